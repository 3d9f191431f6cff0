/*
 * Flips a post's display flag when a dialog button is clicked, reports the new value with the
 * post's social id to the listener, then dismisses the dialog.
 */
package ads;

import android.content.DialogInterface;

import app.listeners.PostActionListener;

public final class ToggleClickListener implements DialogInterface.OnClickListener {

    public final PostActionListener listener;
    public final PostBean post;

    public ToggleClickListener(PostBean post, PostActionListener listener) {
        this.post = post;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        PostBean post = this.post;
        // A flag of "1" (in any case) becomes "0"; any other value, including "0", becomes "1".
        String s = post.getIsDisplay().equalsIgnoreCase("1") ? "0" : "1";
        String socialId = post.getSocialId();
        listener.onStatusChanged(socialId, s, false);
        dialog.dismiss();
    }
}
