package app.callbacks2;

import app.actions.ActionCallback;

/**
 * onAction does nothing, so triggering this callback has no effect.
 */
public final class FeedbackCallback implements ActionCallback {

    @Override
    public void onAction() {
        // Nothing to do.
    }
}
