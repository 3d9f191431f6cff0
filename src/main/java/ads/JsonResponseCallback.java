/*
 * Once a request succeeds and its string body parses as a JSON object, this callback asks
 * HomeFragment to reload the home details for the video id it was given.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JsonResponseCallback implements Callback<String> {
    public final String videoId;

    public JsonResponseCallback(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // JSONObject throws JSONException when the body is not a JSON object, and that
                // skips the reload below; transport failures are only printed.
                JSONObject json = new JSONObject(response.body());
                HomeFragment.loadHomeDetails(videoId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
