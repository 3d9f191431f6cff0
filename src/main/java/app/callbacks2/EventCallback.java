/*
 * Hides the event screen's progress bar once the request finishes, whatever the outcome. A
 * successful body is only parsed as a JSON object, and its contents are not used.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EventActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EventCallback implements Callback<String> {
    public final EventActivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A body that is not a JSON object throws, and the catch still hides the bar.
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else
            activity.progressBar.setVisibility(View.GONE);
    }

    public EventCallback(EventActivity act) {
        this.activity = act;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
