/*
 * Handles a choice in a post's popup menu in PostAdapter2. An item titled Edit, in any case, hands
 * the post to the screen's PostActionHandler for editing. Any other item sends the post's multi ID
 * and the stored status to the server. It refuses status "0" with a toast when the activity's
 * positiveCount plus one equals the number of posts. The adapter's listener must be an
 * AddPositiveWorldActivity.PostActionHandler, or the casts throw ClassCastException.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.network.ApiClient;

import app.callbacks2.AddPositiveWorldCallback;

import ads.SocialMediaItem;

import app.listeners.PositiveWorldCallback;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;

import java.util.List;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final String status;
    public final PostAdapter2 presenter;
    public final int position;

    public PopupMenuItemListener(PostAdapter2 adapter, int position, String status) {
        this.presenter = adapter;
        this.position = position;
        this.status = status;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PostAdapter2 adapter = this.presenter;
        String type = menuItem.getTitle().toString();
        // Because matching uses the visible title, a renamed or translated Edit item would take
        // the status path instead.
        boolean isEdit = type.equalsIgnoreCase("Edit");

        int pos = this.position;

        PositiveWorldCallback callback = adapter.listener;
        List<SocialMediaItem> items = adapter.items;

        if (isEdit) {
            SocialMediaItem socialMediaItem = items.get(pos);
            PositiveWorldCallback positiveWorldCallback = callback;
            ((AddPositiveWorldActivity.PostActionHandler) positiveWorldCallback).onEdit(socialMediaItem);
        } else {
            int positiveCount = items.size();
            String multiId = items.get(pos).getSocialMultiId();

            AddPositiveWorldActivity activity = ((AddPositiveWorldActivity.PostActionHandler) callback).activity;
            // At least one entry has to stay selected
            if (activity.positiveCount + 1 == positiveCount && status.equalsIgnoreCase("0")) {
                Toast.makeText(activity.selfActivity, "One must be selected", Toast.LENGTH_SHORT).show();
            } else {
                // The progress bar is shown first. enqueue runs the request asynchronously, and
                // AddPositiveWorldCallback gets the activity so it can handle the response.
                activity.progressBar.setVisibility(View.VISIBLE);
                String status = this.status;
                ApiClient.getService().setDailyFeedMultiDataYesNo(multiId, status).enqueue(new AddPositiveWorldCallback(activity));
            }
        }

        // Returning true marks the click as handled on every path.
        return true;
    }
}
