/*
 * First step of a chained detail page load: it parses the slider response and keeps only banners
 * marked for display. Depending on the first kept banner's flag, it either requests slider
 * keywords through DetailPageCallback2 or builds the slider at once. Whatever the slider outcome,
 * it then requests sponsor content and hands the rest of the load to DetailPageLoadCallback3. Only
 * a non-success reply, a JSON error or a network failure hides the progress bar here.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.beans.CommunitySlider;

import app.network.ApiClient;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailPageLoadCallback2 implements Callback<String> {
    public final DetailPageActivity activity;
    /**
     * Request parameters kept only to be passed to the follow-up calls.
     */
    public final String userId, categoryId, districtId, brandId;

    public DetailPageLoadCallback2(DetailPageActivity activity, String userId, String categoryId, String districtId, String brandId) {
        this.activity = activity;
        this.userId = userId;
        this.categoryId = categoryId;
        this.districtId = districtId;
        this.brandId = brandId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The slider containers are made visible before parsing and stay visible even if
                // the slider itself is later hidden.
                activity.findViewById(R.id.relMainSlider).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.viewlider1).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.viewlider2).setVisibility(View.VISIBLE);

                JSONArray arr2 = new JSONArray(response.body());
                // isNull(0) is true for an empty array as well as for a null first element; in
                // both cases no banners are built.
                if (arr2.isNull(0)) {
                    activity.slider.setVisibility(View.GONE);
                } else {
                    activity.slider.setVisibility(View.VISIBLE);
                    for (int i = 0; i < arr2.length(); i++) {
                        activity.banner = new CommunitySlider(
                                arr2.getJSONObject(i).getString("comm_slider_id"),
                                arr2.getJSONObject(i).getString("image"),
                                arr2.getJSONObject(i).getString("flag"),
                                arr2.getJSONObject(i).getString("is_display"));
                        // Only entries whose is_display equals 1, ignoring case, join banners, and
                        // they are appended to whatever the list already holds.
                        if (activity.banner.getIs_display().equalsIgnoreCase("1")) {
                            activity.banners.add(activity.banner);
                        }
                    }
                    // The first kept banner's flag picks the path: "1" fetches slider details
                    // first, anything else builds the slider directly. With no kept banner the
                    // slider is hidden.
                    if (activity.banners.isEmpty()) {
                        activity.slider.setVisibility(View.GONE);
                    } else if (activity.banners.get(0).getFlag().equalsIgnoreCase("1")) {
                        ApiClient.getService().getSliderImageKeyword(userId, districtId, categoryId)
                                .enqueue(new DetailPageCallback2(activity));
                    } else {
                        DetailPageActivity.setupBannerSlider(activity);
                    }
                }

                // The arguments here run userId, categoryId, brandId, districtId, an order that
                // differs from this class's own constructor.
                ApiClient.getService().getSponImageTextImage(userId, districtId, brandId)
                        .enqueue(new DetailPageLoadCallback3(activity, userId, categoryId, brandId, districtId));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
