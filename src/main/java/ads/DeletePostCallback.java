/*
 * Handles the server reply to a change in a post's display state for the category list. A
 * successful JSON reply empties the shared static post list, reports the change when the post was
 * hidden, and reloads posts. Every outcome, including a parse error and a network failure, ends by
 * hiding the shared progress bar.
 */
package ads;

import android.view.View;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeletePostCallback implements Callback<String> {
    public final CategoryListFragment fragment;
    public final String postId;
    public final String postType;

    public DeletePostCallback(CategoryListFragment fragment, String postId, String postType) {
        this.fragment = fragment;
        this.postId = postId;
        this.postType = postType;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object only checks that the body is JSON. A non-JSON body throws
                // before the list is touched, so the old posts stay on screen.
                JSONObject json = new JSONObject(response.body());
                ArrayList<PostBean> postList = CategoryListFragment.postList;
                // The count is taken before clear() so the adapter learns how many rows went. For
                // example, 12 posts gives notifyItemRangeRemoved(0, 12), while reading the size
                // after clearing would report 0.
                int size = postList.size();
                postList.clear();
                CategoryListFragment.adapter.notifyItemRangeRemoved(0, size);

                PreferenceStore session = CategoryListFragment.prefs;
                // postId carries the new display flag: only a hide ("0") is reported.
                if ("0".equals(postId))
                MediaUtils.submitDistrictData(session.getDistrictId(CategoryListFragment.hostActivity.getApplicationContext()), "Positive World Deleted by " + session.getOtpPostedBy(CategoryListFragment.hostActivity.getApplicationContext()) + " in " + session.getDistrictName(CategoryListFragment.hostActivity.getApplicationContext()), "66", session.getOtpPhone(CategoryListFragment.hostActivity.getApplicationContext()), session.getDistrictName(CategoryListFragment.hostActivity.getApplicationContext()), postType);
                // The fragment's FROMKANO argument picks which static loader refills the now empty
                // list.
                if (fragment.getArguments().getBoolean("FROMKANO", false)) {
                    CategoryListFragment.loadMorePosts();
                } else
                    CategoryListFragment.loadPosts();
                CategoryListFragment.progressBar.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
                CategoryListFragment.progressBar.setVisibility(View.GONE);
            }
        } else {
            CategoryListFragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        CategoryListFragment.progressBar.setVisibility(View.GONE);
    }
}
