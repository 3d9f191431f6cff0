/*
 * Clears the busy indicator when a zoom-event request completes. A successful response body is
 * parsed as a JSON object. Invalid JSON and network failures are logged, error responses are not,
 * and the progress bar is hidden on every path.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.ZoomEventActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ZoomEventCallback implements Callback<String> {

    public final ZoomEventActivity activity;

    public ZoomEventCallback(ZoomEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body is only parsed; its content is not used.
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                // A body that is not a JSON object is only logged; the bar is hidden just as on
                // success.
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
