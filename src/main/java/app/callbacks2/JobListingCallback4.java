/*
 * Retrofit callback for a job listing request that only manages the progress bar. A failure prints
 * the error and hides the bar. A successful response has its body parsed as JSON before the bar is
 * hidden; a parse error or a non-success response ends at the final hide.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.JobListingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobListingCallback4 implements Callback<String> {

    public final JobListingActivity activity;

    public JobListingCallback4(JobListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
                // Returning here skips the final hide, which would only repeat it.
                return;
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
