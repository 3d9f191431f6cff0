/*
 * Ends a JobListingActivity request by hiding its progress bar in every outcome: failure, success,
 * or a body that is not valid JSON. Nothing from the response is read or shown.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.JobListingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobListingCallback5 implements Callback<String> {

    public final JobListingActivity activity;

    public JobListingCallback5(JobListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The failure is only logged, and the bar is still hidden so the screen does not stay in a
        // loading state.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // the body is only parsed to check that it is valid JSON
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for non-2xx responses and for bodies that fail JSON parsing.
        activity.progressBar.setVisibility(View.GONE);
    }
}
