/*
 * Handles a tap by calling PostViewHolder.sharePost for the activity and post captured at
 * construction, one listener per row.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final Activity activity;
    public final PostBean post;

    public SecondaryClickListener(PostViewHolder holder, Activity activity, PostBean post) {
        this.holder = holder;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        holder.sharePost(activity, post);
    }
}
