/*
 * Handles the related-videos response, the last step of the tourism detail load chain. It reads
 * the tourism_video array and builds a VideoItem2 for each entry, with a video id and thumbnail
 * address. It appends each item to the fragment's videoList and attaches the fragment's adapter.
 * The title and list are hidden when no videos arrive or parsing fails, and every path hides the
 * progress bar.
 */
package ads;

import android.view.View;

import com.elverel.stepupgujarat.R;

import app.callbacks.MediaUtils;

import java.net.MalformedURLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoListCallback implements Callback<String> {

    public final TourismDetailFragment fragment;

    public VideoListCallback(TourismDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // An HTTP error only hides the progress bar; the related-videos title and list keep
        // whatever visibility they had.
        if (!response.isSuccessful()) {
            fragment.progressBar.setVisibility(View.GONE);
            return;
        }
        try {
            // Shown first, then hidden again below if no videos are in the list or the JSON fails
            // to parse.
            fragment.relateTitle.setVisibility(View.VISIBLE);
            fragment.topCategoryRecycler.setVisibility(View.VISIBLE);
            JSONObject obj = new JSONObject(response.body());
            JSONArray array = obj.getJSONArray("tourism_video");
            for (int i = 0; i < array.length(); i++) {
                VideoItem2 item = new VideoItem2(
                        array.getJSONObject(i).getString("video_tour_id"),
                        array.getJSONObject(i).getString("video_link")
                );
                try {
                    // When getFirebaseVersion returns true, every item gets the fixed video_id
                    // string resource; otherwise the id is extracted from the item's own link.
                    String text = fragment.adHelper.getFirebaseVersion(fragment.activity) ? fragment.activity.getString(R.string.video_id) : MediaUtils.extractVideoId(item.getLink());
                    // The thumbnail address is built by placing the id into a fixed YouTube image
                    // pattern.
                    String str2 = "https://img.youtube.com/vi/" + text + "/0.jpg";
                    item.setVideoId(text);
                    item.setImageUrl(str2);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                fragment.videoList.add(item);
            }
            // The size is checked after appending, so entries left from any earlier call also
            // count.
            if (fragment.videoList.size() == 0) {
                fragment.relateTitle.setVisibility(View.GONE);
                fragment.topCategoryRecycler.setVisibility(View.GONE);
            }
            // The adapter was created with videoList in onViewCreated; attaching it after the loop
            // lets the recycler bind the filled list.
            fragment.topCategoryRecycler.setAdapter(fragment.videoAdapter);
            fragment.progressBar.setVisibility(View.GONE);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.progressBar.setVisibility(View.GONE);
        }
        fragment.relateTitle.setVisibility(View.GONE);
        fragment.topCategoryRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        fragment.progressBar.setVisibility(View.GONE);
    }

}
