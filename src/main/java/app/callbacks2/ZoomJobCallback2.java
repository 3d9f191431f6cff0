/*
 * Retrofit callback that hides the progress bar on every outcome; a 2xx body is parsed only to
 * check that it is JSON, and its content is not read.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.ZoomJobActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ZoomJobCallback2 implements Callback<String> {
    public final ZoomJobActivity activity;

    public ZoomJobCallback2(ZoomJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A parse error falls through to the hide below after its stack trace is printed.
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
