/*
 * Handles the slider response, the first step of the dashboard's loading chain. It shows the
 * slider container and parses the slides into activity.sliderList, and an empty result hides the
 * slider and counts as pending. A flag of "1" on the first slide hands the slides to
 * DashboardSliderCallback through the keyword request. Otherwise only the slides marked for
 * display are kept and the slider is built. After either branch it starts the product request with
 * DashBoardProductCallback, passing on the same user id and token.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.CommunitySlider;

import app.callbacks2.DashboardSliderCallback;
import app.network.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashBoardSliderCallback implements Callback<String> {
    public final DashBoardActivity activity;
    public final String userId;
    public final String token;

    public DashBoardSliderCallback(DashBoardActivity activity, String userId, String token) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Non-success statuses, parse errors and network failures all end the chain by hiding the
        // progress bar.
        if (response.isSuccessful()) {
            try {
                // The container is shown before parsing, so its add/edit icon is reachable even
                // when there are no slides.
                activity.findViewById(R.id.relMainSlider).setVisibility(View.VISIBLE);
                JSONArray slideJson = new JSONArray(response.body());
                // An empty array or a null first element both count as no slides.
                if (slideJson.isNull(0)) {
                    activity.slider.setVisibility(View.GONE);
                    activity.sliderPending = 1;
                    // This count is shared with the product callback, which adds its own empty
                    // section to the same total.
                    activity.pendingCount += 1;
                    ((ImageView) activity.findViewById(R.id.imgMnLiderEdit)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_add_white_24dp));
                } else {
                    activity.slider.setVisibility(View.VISIBLE);
                    ((ImageView) activity.findViewById(R.id.imgMnLiderEdit)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_edit_white));
                    activity.sliderPending = 0;
                    Gson gson1 = new Gson();
                    Type arrayList = new SliderTypeToken().b;
                    // Gson replaces sliderList wholesale. Index 0 exists, since isNull(0) was
                    // false.
                    activity.sliderList = gson1.fromJson(slideJson.toString(), arrayList);
                    // The first slide's flag alone picks the path for the whole list.
                    if (activity.sliderList.get(0).getFlag().equalsIgnoreCase("1")) {
                        ApiClient.getApi().getSliderImageKeyword(userId, activity.brandId, token).enqueue(new DashboardSliderCallback(activity));
                    } else {
                        // Keep only the slider items marked for display
                        ArrayList<CommunitySlider> communitySliderArrayList = new ArrayList<>(activity.sliderList);
                        // The copy is taken before clearing because sliderList is refilled from
                        // it. For example, slides marked "1", "0", "1" leave two entries.
                        activity.sliderList.clear();
                        for (int i = 0; i < communitySliderArrayList.size(); i++) {
                            if (communitySliderArrayList.get(i).getIs_display().equalsIgnoreCase("1")) {
                                activity.sliderList.add(communitySliderArrayList.get(i));
                            }
                        }
                        // setupSlider runs after filtering, so it sees only the displayed slides.
                        DashBoardActivity.setupSlider(activity);
                    }
                }
                // The product request starts in every parsed branch. It does not wait for the
                // keyword request.
                ApiClient.getApi().getSponImageTextImage(userId, activity.brandId, activity.categoryId).enqueue(new DashBoardProductCallback(activity, userId, token));
                // Returning keeps the progress bar visible for the product step.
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
