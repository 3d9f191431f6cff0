/*
 * Opens a recent post when its row is clicked, choosing the screen by the adapter's showEditButton
 * flag. In edit mode it opens MultiplePostActivity with only the ID. Otherwise it opens
 * RecentPostDetailActivity with the title and the ID. Both launches pass the adapter's selectedId
 * as dis_id.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.MultiplePostActivity;
import com.elverel.stepupgujarat.activity.RecentPostDetailActivity;
import com.elverel.stepupgujarat.beans.RecentPost;

import java.util.ArrayList;

public final class PostClickListener2 implements View.OnClickListener {
    public final RecentPostAdapter holder;
    /**
     * Fixed when the listener is created, then used at click time as an index into the adapter's
     * current items.
     */
    public final int position;

    public PostClickListener2(RecentPostAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        RecentPostAdapter adapter = this.holder;
        boolean showEdit = adapter.showEditButton;
        String districtId = adapter.selectedId;
        ArrayList items = adapter.items;
        Intent intent;
        Context context;
        if (showEdit) {
            // The context is assigned inside the constructor call, so the startActivity below uses
            // the adapter's context in both branches.
            intent = new Intent(context = adapter.context, MultiplePostActivity.class);
            intent.putExtra("ID", ((RecentPost) items.get(this.position)).getId());
        } else {
            intent = new Intent(context = adapter.context, RecentPostDetailActivity.class);
            intent.putExtra("TITLE", ((RecentPost) items.get(this.position)).getTitle());
            intent.putExtra("ID", ((RecentPost) items.get(this.position)).getId());
        }

        intent.putExtra("dis_id", districtId);
        context.startActivity(intent);
    }

}
