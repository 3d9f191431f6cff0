/*
 * An ActionCallback that holds an index; onAction does nothing, so triggering it has no effect.
 */
package app.callbacks2;

import actions.ActionCallback;

public final class IndexedActionTask implements ActionCallback {

  public final int index;

  public IndexedActionTask(int index){
    this.index =index;
  }

  // No index needs any action.
  @Override
  public void onAction() {
  }
}
