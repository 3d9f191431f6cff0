/*
 * Loads the images already stored for a tour into the add-tourism screen. The reply is a JSON
 * array whose first object holds "tour_des" and "tour_img". Each image entry becomes a TourImage
 * in the activity's youtubeLinks list. When that list is non-empty, an adapter built on it, with
 * the tour id from construction, is set on the uploaded-images view.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.beans.TourImage;

import app.ui.TourismImageAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourismCallback2 implements Callback<String> {
    public final AddTourismActivity activity;
    public final String tourId;

    public TourismCallback2(AddTourismActivity activity, String tourId) {
        this.activity = activity;
        this.tourId = tourId;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        AddTourismActivity instance = this.activity;
        if (response.isSuccessful()) {
            try {
                JSONArray jSONArray = new JSONArray(response.body());
                JSONObject jsonObject = jSONArray.getJSONObject(0);
                JSONArray jSONArray2 = jsonObject.getJSONArray("tour_des");
                // The value is not kept, but an empty "tour_des" array throws JSONException here,
                // which skips image loading entirely.
                jSONArray2.getJSONObject(0);
                JSONArray jsonArray = jsonObject.getJSONArray("tour_img");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry needs both "tour_img_id" and "image" strings. A missing key stops
                    // the loop, and the images added before it stay in the list.
                    TourImage image = new TourImage(jsonArray.getJSONObject(i).getString("tour_img_id"),
                            jsonArray.getJSONObject(i).getString("image"));
                    instance.youtubeLinks.add(image);
                }
                // With zero images no adapter is set, so the view keeps whatever adapter it
                // already had.
                if (instance.youtubeLinks.size() != 0) {
                    instance.detailImageAdapter = new TourismImageAdapter(
                            instance.hostActivity, instance.youtubeLinks, instance.imageActionListener, tourId);
                    instance.uploadedImagesView.setAdapter(instance.detailImageAdapter);
                }
                instance.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        instance.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
