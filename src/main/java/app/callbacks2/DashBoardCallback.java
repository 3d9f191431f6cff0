/*
 * Loads the dashboard gallery. The reply is parsed as a JSON array and each entry becomes a
 * GalleryImage. Only entries whose is_display field equals "1" (ignoring case) are added to the
 * activity's galleryList, and the gallery pager is set up after that. The detail scroll view is
 * shown as soon as the status is successful, even if parsing later fails. Every outcome hides the
 * progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.beans.GalleryImage;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashBoardCallback implements Callback<String> {
    public final DashBoardActivity activity;

    public DashBoardCallback(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            this.activity.scrollDetail.setVisibility(View.VISIBLE);
            try {
                JSONArray jsonArray = new JSONArray(response.body());
                for (int i = 0; i < jsonArray.length(); i++) {
                    DashBoardActivity dashBoardActivity = this.activity;
                    // Each entry goes through selectedGalleryImage, so after the loop that field
                    // holds the last entry, shown or not. A missing key makes getString throw,
                    // which ends the loop.
                    dashBoardActivity.selectedGalleryImage = new GalleryImage(jsonArray.getJSONObject(i).getString("gallary_img_id"), jsonArray.getJSONObject(i).getString("image"), jsonArray.getJSONObject(i).getString("flag"), jsonArray.getJSONObject(i).getString("is_display"));
                    if (this.activity.selectedGalleryImage.getIsDisplay().equalsIgnoreCase("1")) {
                        this.activity.galleryList.add(this.activity.selectedGalleryImage);
                    }
                }
                // The pager is set up only after every entry has been read. Entries added before a
                // parse error stay in galleryList, but the pager is not set up.
                DashBoardActivity.setupGalleryPager(this.activity);
                this.activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
