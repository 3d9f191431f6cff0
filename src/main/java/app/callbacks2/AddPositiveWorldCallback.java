/*
 * Refreshes the positive-world screen after an upload succeeds. It empties the picked images and
 * every cached list, tells the adapter how many rows vanished, then reloads the post by postId. A
 * network failure only hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddPositiveWorldCallback implements Callback<String> {
    public final AddPositiveWorldActivity activity;

    public AddPositiveWorldCallback(AddPositiveWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            activity.selectedImages.clear();
            // The row count is read before clearing because notifyItemRangeRemoved needs it; posts
            // must hold at least one entry here.
            int oldCount = activity.posts.get(0).subItems.size();
            activity.posts.get(0).subItems.clear();
            activity.posts.clear();
            activity.uploadedImagesAdapter.notifyItemRangeRemoved(0, oldCount);
            activity.categoryItems.clear();
            activity.pendingCategories.clear();
            activity.categories.clear();
            activity.loadPost(activity.postId);
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
