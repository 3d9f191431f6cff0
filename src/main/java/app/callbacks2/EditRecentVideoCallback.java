/*
 * Handles the reply to an edit-video request by reading the numeric "status" field of the JSON
 * body. A status of 200 returns RESULT_OK to the caller and closes the screen. Any other status
 * keeps the screen open and shows the body's "message" text as a toast.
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

public final class EditRecentVideoCallback implements Callback<String> {
    public final EditRecentVideoActivity activity;

    public EditRecentVideoCallback(EditRecentVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // org.json getInt also accepts a numeric string such as "200"; a missing or
                // non-numeric field throws JSONException and skips everything below.
                int statusCode = jsonObject.getInt("status");
                if (statusCode == 200) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                else {
                    Toast.makeText(activity.thisActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Runs after both branches, including after finish has been requested.
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
