/*
 * Closes ZoomJobActivity with RESULT_OK once the job request gets a 2xx reply whose body parses as
 * a JSON object. A non-2xx reply, a body that does not parse, or a network failure only hides the
 * progress bar and keeps the screen open.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.ZoomJobActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ZoomJobResultCallback implements Callback<String> {
    public final ZoomJobActivity activity;

    public ZoomJobResultCallback(ZoomJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Parsing decides whether the activity finishes: text that is not a JSON object
                // throws before setResult.
                JSONObject jsonObject = new JSONObject(response.body());
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-2xx reply or a parse error.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
