/*
 * Handles the save response from EditAddQuickLinkActivity. A JSON status of 200 sets RESULT_OK and
 * finishes the screen for its caller. Any other status shows the server's message in a toast and
 * keeps the screen open. The progress bar is hidden after a parsed body, an HTTP error, or a
 * network failure.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuickLinkSaveCallback implements Callback<String> {
    public final EditAddQuickLinkActivity activity;

    public QuickLinkSaveCallback(EditAddQuickLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {

            try {
                JSONObject mainObj = new JSONObject(response.body());
                // This status comes from the JSON body, not the HTTP code. For example, HTTP 200
                // with status 400 shows the message and stays open.
                int responseStatus = mainObj.getInt("status");
                if (responseStatus == 200) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    Toast.makeText(activity, mainObj.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Also runs after finish() on success, while the activity is closing.
                activity.progress_bar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.progress_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progress_bar.setVisibility(View.GONE);
    }
}
