/*
 * Completion callback for an event request that only hides the activity's progress bar, whatever
 * the outcome. On success the body is parsed as a JSON object. Parsing decides only whether the
 * bar is hidden inside the try before returning, or after a logged JSONException. A non-success
 * status and a transport failure also hide it.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EventActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EventCallback2 implements Callback<String> {
    public final EventActivity activity;

    public EventCallback2(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
