/*
 * Loads the dashboard gallery for DashBoardActivity from a JSON array reply. An empty reply marks
 * the gallery as pending and shows an add icon. Otherwise it shows an edit icon, collects the
 * entries with is_display 1 into the activity's gallery list, and then takes one of two routes
 * depending on the first shown entry's flag. One route requests keyword gallery images with the
 * stored user id and auth key; the other builds the gallery pager directly. The callback writes
 * the activity's galleryPending, pendingCount, selectedGalleryImage and galleryList fields.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import app.network.ApiClient;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.beans.GalleryImage;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardGalleryCallback implements Callback<String> {
    public final DashBoardActivity activity;
    /**
     * userId and authKey are kept only to pass on to the follow-up keyword gallery request.
     */
    public final String authKey;
    public final String userId;

    public DashboardGalleryCallback(DashBoardActivity dashBoardActivity, String userId, String authKey) {
        this.activity = dashBoardActivity;
        this.userId = userId;
        this.authKey = authKey;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            this.activity.scrollDetail.setVisibility(View.VISIBLE);
            try {
                JSONArray array = new JSONArray(response.body());
                // isNull(0) is true both for an empty array and for a first element that is JSON
                // null; either case counts as no gallery.
                if (array.isNull(0)) {
                    this.activity.galleryPending = 1;
                    // pendingCount is incremented, not set, so each empty reply adds one more to
                    // the activity's count.
                    this.activity.pendingCount++;
                    ((ImageView) this.activity.findViewById(R.id.imgGalrEdit)).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_add_white_24dp));
                } else {
                    ((ImageView) this.activity.findViewById(R.id.imgGalrEdit)).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_edit_white));
                    this.activity.galleryPending = 0;
                    int i = 0;
                    while (i < array.length()) {
                        DashBoardActivity dashBoardActivity = this.activity;
                        // selectedGalleryImage is overwritten on each pass, so after the loop it
                        // holds the last array entry, whether or not that entry was displayed.
                        dashBoardActivity.selectedGalleryImage = new GalleryImage(array.getJSONObject(i).getString("gallary_img_id"), array.getJSONObject(i).getString("image"), array.getJSONObject(i).getString("flag"), array.getJSONObject(i).getString("is_display"));
                        if (this.activity.selectedGalleryImage.getIsDisplay().equalsIgnoreCase("1")) {
                            this.activity.galleryList.add(this.activity.selectedGalleryImage);
                        }
                        i++;
                    }
                    if (this.activity.galleryList.isEmpty()) {
                        // No entry is marked for display, so there is nothing to show.
                    } else if (this.activity.galleryList.get(0).getFlag().equalsIgnoreCase("1")) {
                        ApiClient.getApiService().getKeywordGalleryImages(this.userId, this.activity.brandId, this.authKey).enqueue(new DashBoardCallback(this.activity));
                    } else {
                        DashBoardActivity.setupGalleryPager(this.activity);
                    }
                }
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for a non-2xx code or a JSON error. After a JSON error the scroll view has
        // already been made visible.
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
