/*
 * Handles the tour-detail response started in TourismDetailFragment.onViewCreated. It parses the
 * images for the slider, loads the HTML description into the WebView and stores the coordinates.
 * It then shows or hides TourismActivity's map button and calls setupSlider and loadVideos, which
 * continues the load chain in VideoListCallback. An HTTP error or network failure ends the chain
 * by hiding the progress bar.
 */
package ads;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.binder.TourismActivity;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourDetailCallback implements Callback<String> {
    public final TourismDetailFragment fragment;

    public TourDetailCallback(TourismDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            fragment.progressBar.setVisibility(View.GONE);
            return;
        }
        // Cleared before parsing, so if the JSON is malformed before the Gson step, tourImages is
        // left empty.
        fragment.tourImages.clear();
        try {
            JSONArray array = new JSONArray(response.body());
            // Expects a top-level array; if it is empty, getJSONObject(0) throws and control moves
            // to the catch block.
            JSONObject obj = array.getJSONObject(0);
            JSONArray imgArray = obj.getJSONArray("tour_img");
            Gson gson = new Gson();
            // The Type taken from this token is what Gson uses to build the List<TourImage> from
            // the tour_img array.
            Type listType = new TourImageListType().b;
            fragment.tourImages = gson.fromJson(imgArray.toString(), listType);

            JSONArray descArray = obj.getJSONArray("tour_des");

            // Colour 0 is fully transparent, so the layout behind shows through the HTML.
            fragment.descWebView.setBackgroundColor(0);
            fragment.descWebView.loadData(descArray.getJSONObject(0).getString("desc"), "text/html; charset=UTF-8", "UTF-8");
            fragment.descWebView.setOnLongClickListener(new ConsumeLongClickListener());
            fragment.latitude = descArray.getJSONObject(0).getString("latitude");
            fragment.longitude = descArray.getJSONObject(0).getString("longitude");
            // Only latitude is checked: an empty value keeps the map button invisible, and any
            // other value shows it.
            if (fragment.latitude.equalsIgnoreCase("")) {
                TourismActivity.locationImage.setVisibility(View.INVISIBLE);
            } else {
                TourismActivity.locationImage.setVisibility(View.VISIBLE);
            }
            // The slider is built only after a full parse. loadVideos then starts the video
            // request, whose callback hides the progress bar.
            fragment.setupSlider();
            TourismDetailFragment.loadVideos(fragment);
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.progressBar.setVisibility(View.GONE);

            // Videos still load after a parse error, although no slides are added.
            TourismDetailFragment.loadVideos(fragment);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
