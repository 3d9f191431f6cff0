/*
 * Click listener that opens the view holder's confirmation dialog for one post, passing on the
 * activity, post item and action listener captured at construction.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final Activity activity;
    public final PostBean item;
    public final app.listeners.PostActionListener listener;

    public ItemActionClickListener(PostViewHolder holder, Activity activity, PostBean item, app.listeners.PostActionListener listener) {
        this.holder = holder;
        this.activity = activity;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; the holder's dialog decides what happens next.
        holder.showConfirmDialog(activity, item, listener);
    }
}
