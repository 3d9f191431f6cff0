/*
 * Yes-button handler that flips a post's display flag. It reads the flag at the holder's current
 * position, maps "1" (any case) to "0" and anything else to "1", e.g. "0" or "" becomes "1". It
 * sends the post id and new flag to postActions.onStatusChanged with false, then closes the
 * dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class ToggleStatusDialogClickListener implements DialogInterface.OnClickListener {
  public final PostAdapter adapter;
  public final PostAdapter.PostHolder holder;

  public ToggleStatusDialogClickListener(PostAdapter adapter,
      PostAdapter.PostHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The position is read when Yes is pressed, not when the dialog was built.
    int position = holder.getBindingAdapterPosition();
    String status = adapter.posts.get(position).getIsDisplay();
    String newStatus = status.equalsIgnoreCase("1") ? "0" : "1";
    position = holder.getBindingAdapterPosition();
    String postId = adapter.posts.get(position).getBookId();
    adapter.postActions.onStatusChanged(postId, newStatus, false);
    dialog.dismiss();
  }
}
