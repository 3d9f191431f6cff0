/*
 * Fills HomeFragment.defaultSliders from the main_slider array of a response, one SliderButton per
 * JSON object. It then asks the StatusCheckListener's owning fragment to load the main sliders
 * with that listener's flag. Only a successful response clears the list and shows homeSlider;
 * unsuccessful responses and failures just hide the progress bar.
 */
package app.feed;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.SliderButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderResponseCallback
        implements Callback<String> {
    public final StatusCheckListener statusListener;

    public SliderResponseCallback(StatusCheckListener listener) {
        this.statusListener = listener;
    }

    @Override
    public final void onResponse(Call<String> call,
                                 Response<String> response) {
        StatusCheckListener listener = statusListener;
        if (response.isSuccessful()) {
            HomeFragment.defaultSliders.clear();
            HomeFragment.homeSlider.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jsonArray = jsonObject.getJSONArray("main_slider");
                // If an element fails to parse, the buttons added before it stay in the list, and
                // the catch block still calls loadMainSliders with that partial list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    SliderButton button = new Gson().fromJson(jsonArray.getJSONObject(i).
                            toString(), SliderButton.class);
                    HomeFragment.defaultSliders.add(button);
                }
                HomeFragment.progressBar.setVisibility(View.GONE);
                listener.owner.loadMainSliders(listener.flag);
            } catch (JSONException e) {
                e.printStackTrace();
                HomeFragment.progressBar.setVisibility(View.GONE);
                listener.owner.loadMainSliders(listener.flag);
            }
        } else {
            HomeFragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<String> call,
                                Throwable t) {
        t.printStackTrace();
        HomeFragment.progressBar.setVisibility(View.GONE);
    }
}
