/*
 * Opens AddPositiveWorldActivity in edit mode when a post's edit button is tapped. It passes the
 * post's social id, category id and OTP number as extras. Before starting, it saves the post's
 * category through the adapter's shared PreferenceStore.
 */
package app.postlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ads.PostBean;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;

public final class EditPostListener implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final Activity activity;
    public final PostBean post;

    public EditPostListener(PostListAdapter adapter, Activity activity, PostBean post) {
        this.adapter = adapter;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddPositiveWorldActivity.class);

        intent.putExtra("FROMEDIT", true);
        intent.putExtra("POSTID", post.getSocialId());
        intent.putExtra("CATID", post.getCategoryId());
        intent.putExtra("OTP_PHONE", post.getOtpNumber());
        intent.putExtra("isFromHome", true);
        // Runs before startActivity, so the stored category is already saved when the new screen
        // is created.
        adapter.prefs.setCatPositive(activity.getApplicationContext(), post.getCategoryId());
        activity.startActivity(intent);
    }
}
