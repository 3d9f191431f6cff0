/*
 * Fills PositiveWorldFragment's video list from the server's notification reply. Each entry of the
 * notify array becomes a VideoItem with a video id and thumbnail URL and is appended to the
 * fragment's notifyItems. The adapter is then re-attached so the list redraws. The progress bar is
 * hidden on success, on a bad reply and on a network failure.
 */
package ads;

import android.view.View;

import com.elverel.stepupgujarat.R;

import java.net.MalformedURLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.MediaUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotifyListCallback implements Callback<String> {
    public final PositiveWorldFragment fragment;

    public NotifyListCallback(PositiveWorldFragment positiveWorldFragment) {
        this.fragment = positiveWorldFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body());
                // A missing notify key, or any missing field in an entry, throws JSONException and
                // ends the loop. Items already appended stay in notifyItems, but the adapter is
                // not re-attached.
                JSONArray array = json.getJSONArray("notify");
                fragment.labelInfoLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < array.length(); i++) {
                    final VideoItem item = new VideoItem(array.getJSONObject(i).getString("nofiy_id"),
                            array.getJSONObject(i).getString("title"),
                            array.getJSONObject(i).getString("link"),
                            array.getJSONObject(i).getString("video_link"),
                            array.getJSONObject(i).getString("type"),
                            array.getJSONObject(i).getString("image")
                    );

                    try {

                        String videoId;

                        // When the session flag is set, every item gets the same id from the app's
                        // string resources instead of one parsed from its own link.
                        if (fragment.session.getFirebaseVersion(fragment.hostActivity)) {
                            videoId = fragment.hostActivity.getString(R.string.video_id);
                        } else {
                            videoId = MediaUtils.extractVideoId(item.getVideoLink());
                        }

                        String thumbnailUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";


                        item.setVideoId(videoId);
                        item.setVideoImage(thumbnailUrl);

                    } catch (MalformedURLException e) {
                        // If the link cannot be parsed, the item is still added, only without a
                        // video id or thumbnail.
                        e.printStackTrace();
                    }


                    // The list is appended to, not cleared, so a second reply would add its
                    // entries after those of the first.
                    fragment.notifyItems.add(item);
                }

                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.progressBar.setVisibility(View.GONE);

            } catch (JSONException e) {
                fragment.labelInfoLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
