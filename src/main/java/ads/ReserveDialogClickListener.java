/*
 * Handles a tap by calling PostViewHolder.sharePost with the activity and post captured when the
 * listener was created, so each row shares its own post.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class ReserveDialogClickListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final Activity activity;
    public final PostBean post;

    public ReserveDialogClickListener(PostViewHolder holder, Activity activity, PostBean post) {
        this.holder = holder;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        holder.sharePost(activity, post);
    }
}
