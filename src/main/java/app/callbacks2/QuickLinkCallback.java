package app.callbacks2;

import actions.ActionCallback;

/**
 * Serves as an ActionCallback where one is required but nothing should follow.
 */
public final class QuickLinkCallback implements ActionCallback {
  // No action is needed here.
  @Override
  public void onAction() {
  }
}
