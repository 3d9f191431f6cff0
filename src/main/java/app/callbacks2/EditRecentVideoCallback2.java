/*
 * Handles the reply to saving a recent-video edit. A status of 200 inside the JSON body, not the
 * HTTP code, returns RESULT_OK and closes the screen. Any other status shows the server's message
 * in a toast.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditRecentVideoCallback2 implements Callback<String> {
    public final EditRecentVideoActivity activity;

    public EditRecentVideoCallback2(EditRecentVideoActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject obj = new JSONObject(response.body());
                int status = obj.getInt("status");
                if (status == 200) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    Toast.makeText(activity.thisActivity, obj.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) { e.printStackTrace(); }
            // Runs after either branch and after a JSON error, so a successful HTTP reply always
            // ends with the progress bar hidden.
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
