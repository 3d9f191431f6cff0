/*
 * Click listener that captures a view holder, activity, post and action listener, and on each
 * click hands them to the holder's confirmation dialog.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final PostViewHolder holder;
    public final Activity activity;
    public final PostBean item;
    public final app.listeners.PostActionListener listener;

    public ItemClickListener2(PostViewHolder holder, Activity activity, PostBean item, app.listeners.PostActionListener listener) {
        this.holder = holder;
        this.activity = activity;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Behaves the same as ItemActionClickListener; the view argument is not used.
        holder.showConfirmDialog(activity, item, listener);
    }
}
