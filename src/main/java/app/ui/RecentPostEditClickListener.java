/*
 * Opens the edit screen for one recent post. It passes the post's ID, title, image and flag, plus
 * the district id taken from the hosting activity's own intent. The launch goes through the
 * activity's editPostLauncher, so any result returns to that activity, not to this listener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.EditRecentPostActivity;
import com.elverel.stepupgujarat.activity.RecentPostActivity;
import com.elverel.stepupgujarat.beans.RecentPost;

import java.util.ArrayList;

public final class RecentPostEditClickListener implements View.OnClickListener {
    public final RecentPostAdapter holder;
    public final int position;

    public RecentPostEditClickListener(RecentPostAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position is the index captured when the listener was created, applied to the
        // adapter's items at click time.
        ArrayList items = this.holder.items;
        String id = ((RecentPost) items.get(this.position)).getId();
        String title = ((RecentPost) items.get(this.position)).getTitle();
        String image = ((RecentPost) items.get(this.position)).getImage();
        String flag = ((RecentPost) items.get(this.position)).getFlag();
        // RECENT_ID carries the same getId value as ID.
        String recentId = ((RecentPost) items.get(this.position)).getId();
        // The adapter's context must be a RecentPostActivity, otherwise this cast throws when the
        // view is clicked.
        RecentPostActivity activity = (RecentPostActivity) this.holder.context;

        Intent intent = new Intent(activity, EditRecentPostActivity.class);
        intent.putExtra("ISEDIT", true);
        intent.putExtra("ID", id);
        intent.putExtra("NAME", title);
        intent.putExtra("IMAGE", image);
        intent.putExtra("FLAG", flag);
        intent.putExtra("dis_id", activity.getIntent().getStringExtra("dis_id"));
        intent.putExtra("RECENT_ID", recentId);
        activity.editPostLauncher.launch(intent);
    }
}
