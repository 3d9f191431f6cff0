/*
 * Handles a tap on a post row by passing it to PostViewHolder.openEditScreen. The activity and
 * post are captured when the listener is created, so each row's listener acts on its own post.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final PostViewHolder holder;
    public final Activity activity;
    public final PostBean post;

    public ActionClickListener2(PostViewHolder holder, Activity activity, PostBean post) {
        this.holder = holder;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        holder.openEditScreen(activity, post);
    }
}
