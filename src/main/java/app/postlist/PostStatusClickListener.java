/*
 * Opens an alert dialog asking to confirm hiding or showing the captured post. An isDisplay of "1"
 * picks the owner adapter's hide title and description, and any other value picks the show ones.
 * Yes hands the post to DialogActionListener with mode 1 and the callback; No goes to
 * DialogButtonListener with mode 2.
 */
package app.postlist;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.DialogActionListener;
import app.callbacks2.DialogButtonListener;

import ads.PostBean;

import app.listeners.PostActionListener;

public final class PostStatusClickListener implements View.OnClickListener {
    public final PostListAdapter owner;
    public final PostBean post;
    public final Activity activity;
    public final PostActionListener callback;

    @Override
    public final void onClick(View it) {
        PostListAdapter layout = owner;
        PostBean postDetails = post;
        String dialogMessage = "";
        String dialogTitle = "";
        // The texts are read from the owner at click time, so the dialog uses whatever label and
        // description values the adapter holds at that moment.
        if (postDetails.getIsDisplay().equalsIgnoreCase("1")) {
            dialogMessage = layout.hideDescription;
            dialogTitle = layout.hideLabel;
        } else {
            dialogMessage = layout.showDescription;
            dialogTitle = layout.showLabel;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(dialogTitle);
        builder.setMessage(dialogMessage);

            builder.setPositiveButton("Yes", new DialogActionListener(post, 1, callback));
            builder.setNegativeButton("No", new DialogButtonListener(2));
            builder.show();

    }

    public PostStatusClickListener(PostListAdapter owner, PostBean post, Activity activity, PostActionListener callback) {
        super();
        this.owner=owner;
        this.post = post;
        this.activity = activity;
        this.callback = callback;
    }
}
