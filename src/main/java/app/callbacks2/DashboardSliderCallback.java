/*
 * Handles a Retrofit response whose body is a JSON array of slider entries. Each element becomes a
 * CommunitySlider, and only entries with is_display "1" are appended to the activity's sliderList.
 * DashBoardActivity.setupSlider then builds the slider. On an HTTP error, a parse error or a
 * network failure, the progress bar is hidden instead.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.beans.CommunitySlider;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardSliderCallback implements Callback<String> {
    public final DashBoardActivity activity;

    public DashboardSliderCallback(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {

            try {
                // A missing key in any element throws JSONException and aborts the loop. Entries
                // added before it stay in sliderList, and setupSlider is skipped.
                JSONArray jsonArray = new JSONArray(response.body());
                for (int i = 0; i < jsonArray.length(); i++) {
                    final CommunitySlider mainData = new CommunitySlider(
                            jsonArray.getJSONObject(i).getString("comm_slider_id"),
                            jsonArray.getJSONObject(i).getString("image"),
                            jsonArray.getJSONObject(i).getString("flag"),
                            jsonArray.getJSONObject(i).getString("is_display")
                    );

                    // For example, "1" is kept, while "0" or any other value is skipped. The list
                    // is appended to, never cleared here.
                    if (mainData.getIs_display().equalsIgnoreCase("1")) {
                        activity.sliderList.add(mainData);
                    }

                }
                // Runs once after the loop, even when no entry passed the filter.
                DashBoardActivity.setupSlider(activity);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
