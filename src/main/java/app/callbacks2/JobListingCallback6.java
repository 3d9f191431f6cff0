/*
 * Handles a Retrofit string reply for the job listing screen. A successful body that parses as a
 * JSON object empties all three job lists, tells each adapter which rows were removed, and asks
 * the screen to reload them. Any other outcome only hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.JobListingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobListingCallback6
implements Callback<String> {
    public final JobListingActivity activity;

    public JobListingCallback6(JobListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded. Parsing serves only as a check, and a body that
                // is not a JSON object skips the reset through the catch.
                new JSONObject(response.body());
                // The sizes are captured before clearing, because the removal notices need the old
                // counts. For example, 5 jobs give notifyItemRangeRemoved(0, 5).
                int n = this.activity.jobs.size();
                int n2 = this.activity.secondaryJobs.size();
                int n3 = this.activity.specificJobs.size();
                this.activity.jobs.clear();
                this.activity.secondaryJobs.clear();
                this.activity.specificJobs.clear();
                this.activity.jobsAdapter.notifyItemRangeRemoved(0, n);
                this.activity.specificAdapter.notifyItemRangeRemoved(0, n3);
                this.activity.secondaryAdapter.notifyItemRangeRemoved(0, n2);
                // Returns early, so the progress bar line below runs only after an HTTP error or a
                // parse failure.
                this.activity.refreshJobs(false);
                return;
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
