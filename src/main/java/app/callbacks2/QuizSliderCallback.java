/*
 * Retrofit callback that loads sponsor banners for the quiz screen. The reply is a JSON array
 * whose first object holds a slider_image array. Each entry is mapped to a Banner with Gson and
 * replaces the activity's sliderItems. The list is then saved to preferences and shown through
 * setupSlider when at least one banner arrived. The progress bar is hidden on every path.
 */
package app.callbacks2;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.QuizSponsorActivity;
import com.elverel.stepupgujarat.beans.Banner;

import org.json.JSONArray;
import org.json.JSONException;

import app.callbacks.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizSliderCallback implements Callback<String> {
    public final QuizSponsorActivity activity;

    public QuizSliderCallback(QuizSponsorActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // The list is cleared before parsing, so a malformed body leaves it empty or partly
        // filled, and in that case it is not saved.
        activity.sliderItems.clear();
        try {
            JSONArray bannerArray = new JSONArray(response.body())
                    .getJSONObject(0)
                    .getJSONArray("slider_image");
            for (int i = 0; i < bannerArray.length(); i++) {
                Banner banner = new Gson().fromJson(bannerArray.getJSONObject(i).toString(), Banner.class);
                activity.sliderItems.add(banner);
            }
            // Saving runs even when the list is empty.
            PreferenceStore.saveBannerList(activity.activity, activity.sliderItems);
            if (activity.sliderItems.size() != 0) {
                activity.setupSlider();
            }
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            activity.progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
