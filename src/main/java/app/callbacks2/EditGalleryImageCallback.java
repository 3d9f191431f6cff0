/*
 * Handles the reply to a gallery image edit. When the JSON "status" field is 200, it sets
 * RESULT_OK and finishes EditGalleryImageActivity; otherwise it shows the server's "message" as a
 * toast. The progress bar is hidden after either branch and on network failure.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditGalleryImageCallback implements Callback<String> {
    public final EditGalleryImageActivity activity;

    public EditGalleryImageCallback(EditGalleryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body());
                // Success is judged by the status field in the body, not the HTTP code, so an HTTP
                // 200 reply can still take the error branch.
                int status = json.getInt("status");

                if (status == 200) {
                    activity.setResult(EditGalleryImageActivity.RESULT_OK);
                    activity.finish();
                } else {
                    Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
                }

                // Runs after the status branch, including after finish() has been called.
                activity.progress_bar.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progress_bar.setVisibility(View.GONE);
    }
}
