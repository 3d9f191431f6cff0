/*
 * Stores a post holder, an activity and a post, and on each click calls the holder's
 * openEditScreen with that activity and post, as AdCallClickListener does.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class AdOpenClickListener implements View.OnClickListener {
    public final Activity activity;
    public final PostBean item;
    public final PostViewHolder owner;

    public AdOpenClickListener(PostViewHolder owner, Activity act, PostBean item) {
        this.owner = owner;
        this.activity = act;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.owner.openEditScreen(this.activity, this.item);
    }

}
