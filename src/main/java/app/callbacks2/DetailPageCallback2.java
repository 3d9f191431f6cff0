/*
 * Retrofit callback that turns a top-level JSON array into CommunitySlider banners for
 * DetailPageActivity. It keeps only the banners flagged for display and then asks the activity to
 * build its banner slider. The error and failure paths hide the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.beans.CommunitySlider;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailPageCallback2 implements Callback<String> {
    public final DetailPageActivity activity;

    public DetailPageCallback2(DetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        DetailPageActivity activity = this.activity;
        if (response.isSuccessful()) {
            try {
                JSONArray json = new JSONArray(response.body());

                for (int i = 0; i < json.length(); i++) {
                    // activity.banner is overwritten on each pass, so it ends up holding the last
                    // element, whether that element is displayed or not.
                    activity.banner = new CommunitySlider(
                            json.getJSONObject(i).getString("comm_slider_id"),
                            json.getJSONObject(i).getString("image"),
                            json.getJSONObject(i).getString("flag"),
                            json.getJSONObject(i).getString("is_display")
                    );
                    String display = activity.banner.getIs_display();
                    // Only is_display "1" counts, so elements marked "1", "0", "1" add two
                    // banners. A missing key throws before setupBannerSlider runs, leaving the
                    // earlier banners in the list.
                    if (display.equalsIgnoreCase("1")) {
                        activity.banners.add(activity.banner);
                    }
                }

                DetailPageActivity.setupBannerSlider(activity);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {

            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
