/*
 * Click listener that, for any view it is attached to, asks the stored post holder to show its
 * add-status dialog for the stored activity and post, the same call as mode 0 of
 * ActionClickListener.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final Activity activity;
    public final PostBean post;
    
    public ItemClickListener(PostViewHolder postViewHolder, Activity activity, PostBean postBean) {
        this.holder = postViewHolder;
        this.activity = activity;
        this.post = postBean;
    }

    @Override
    public final void onClick(View view) {
        holder.showAddStatusDialog(activity, post);
    }
}
