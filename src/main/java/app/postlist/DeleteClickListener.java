/*
 * Shows a yes/no confirmation dialog when its view is clicked. Yes passes the owner adapter, post,
 * activity and holder to a ShareDialogClickListener with mode 1, and No goes to a
 * DismissOrCancelListener with mode 1. All four fields are set in the constructor and only read in
 * onClick.
 */
package app.postlist;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.DismissOrCancelListener;
import app.callbacks2.ShareDialogClickListener;

import ads.PostBean;

public final class DeleteClickListener implements View.OnClickListener {
    public final PostListAdapter owner;
    public final Activity activity;
    public final PostBean post;
    public final PostViewHolder holder;

    @Override
    public final void onClick(View it) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Are you sure you want to add status?");
            // With cancelable off, the back key and touches outside do not close the dialog, so
            // only Yes or No ends it.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new ShareDialogClickListener(owner, post, activity, holder, 1));
            builder.setNegativeButton("No", new DismissOrCancelListener(1));
            builder.create().show();

    }

    public DeleteClickListener(PostListAdapter owner, Activity activity, PostBean post, PostViewHolder holder) {
        super();
        this.owner=owner;
        this.activity = activity;
        this.post = post;
        this.holder = holder;
    }
}
