/*
 * Retrofit callback that loads the tour videos for the tourism screen. The reply is a JSON array
 * whose first object holds the tour_des and tour_video arrays. Each video entry becomes a
 * VideoTour appended to the activity's photoUrls. When that list is not empty, a
 * TourismVideoAdapter built with the extra string is set on the video list. The progress bar is
 * hidden on every path.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.beans.VideoTour;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.TourismVideoAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourismCallback3 implements Callback<String> {
    public final AddTourismActivity activity;
    /**
     * Passed unchanged into the adapter.
     */
    public final String extra;

    public TourismCallback3(AddTourismActivity activityRef, String extra) {
        this.activity = activityRef;
        this.extra = extra;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject tourData = new JSONArray(response.body()).getJSONObject(0);
                // getJSONObject(0) throws on an empty tour_des array, which aborts the video setup
                // before any entry is added.
                JSONArray descriptionArray = tourData.getJSONArray("tour_des");
                JSONObject descriptionObject = descriptionArray.getJSONObject(0);
                JSONArray videoArray = tourData.getJSONArray("tour_video");
                for (int i = 0; i < videoArray.length(); i++) {
                    VideoTour videoTour = new VideoTour(videoArray.getJSONObject(i).getString("video_tour_id"), videoArray.getJSONObject(i).getString("video_link"));
                    // Entries are appended, not replaced, so entries already in photoUrls stay and
                    // count toward the non-empty check.
                    activity.photoUrls.add(videoTour);
                }
                if (activity.photoUrls.size() != 0) {
                    activity.youtubeAdapter = new TourismVideoAdapter(activity.hostActivity, activity.photoUrls, activity.imageActionListener, extra);
                    activity.youtubeView.setAdapter(activity.youtubeAdapter);
                }
                activity.progressBar.setVisibility(View.GONE);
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
