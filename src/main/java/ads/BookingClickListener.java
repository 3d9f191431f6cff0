/*
 * Handles a tap by calling PostViewHolder.showConfirmDialog for the post captured at construction.
 * The activity and PostActionListener stored with it are passed to the holder unchanged, so one
 * listener instance is tied to one post and one action listener.
 */
package ads;

import android.app.Activity;
import android.view.View;

import app.listeners.PostActionListener;

public final class BookingClickListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final Activity activity;
    public final PostBean post;
    public final PostActionListener listener;

    public BookingClickListener(PostViewHolder holder, Activity activity, PostBean post, PostActionListener listener) {
        this.holder = holder;
        this.activity = activity;
        this.post = post;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        holder.showConfirmDialog(activity, post, listener);
    }

}
