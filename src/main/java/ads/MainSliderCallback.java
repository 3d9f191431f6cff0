/*
 * Receives the main-slider reply and refills HomeFragment.extraMainSliders with SliderButton
 * objects, each converted by Gson from one entry of the "main_slider" array. It then hides the
 * progress bar and calls loadMainSliders with the flag held by the ConnectionStateListener that
 * started the request.
 */
package ads;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.SliderButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainSliderCallback implements Callback<String> {

    public final ConnectionStateListener listener;

    public MainSliderCallback(ConnectionStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        t.printStackTrace();

        // A network failure only hides the spinner, and the slider list is left unchanged.
        HomeFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        ConnectionStateListener listener = this.listener;

        if (response.isSuccessful()) {

            // The list is cleared only on a successful response. An HTTP error leaves the previous
            // sliders in place and the slider view as it was.
            HomeFragment.extraMainSliders.clear();

            HomeFragment.homeSlider.setVisibility(View.VISIBLE);

            JSONArray jsonArray;
            try {
                final JSONObject json = new JSONObject(response.body());
                jsonArray = json.getJSONArray("main_slider");

                for (int i = 0; i < jsonArray.length(); i++) {

                    SliderButton bean = new Gson().fromJson(jsonArray.getJSONObject(i).toString(),
                            SliderButton.class);

                    HomeFragment.extraMainSliders.add(bean);
                }

                HomeFragment.progressBar.setVisibility(View.GONE);

                listener.homeFragment.loadMainSliders(listener.showProgress);

            } catch (JSONException e) {

                // Entries converted before the JSON error stay in the list, and loadMainSliders
                // still runs with them.
                e.printStackTrace();

                HomeFragment.progressBar.setVisibility(View.GONE);

                listener.homeFragment.loadMainSliders(listener.showProgress);
            }

        } else {

            HomeFragment.progressBar.setVisibility(View.GONE);

        }
    }

}
