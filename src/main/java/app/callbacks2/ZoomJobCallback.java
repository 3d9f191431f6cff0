/*
 * Retrofit callback for the zoom job screen. It hides the progress bar on a network failure, a
 * non-2xx reply, a body that parses as JSON and one that does not.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.ZoomJobActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ZoomJobCallback implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded. A parse failure is logged and then falls through
                // to the same hide call below.
                new JSONObject(response.body());
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }

    public final ZoomJobActivity activity;

    public ZoomJobCallback(ZoomJobActivity zoomJobActivity) {
        this.activity = zoomJobActivity;
    }
}
