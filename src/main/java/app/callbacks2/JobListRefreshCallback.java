/*
 * Reloads the job list after a successful call whose body parses as a JSON object. It clears
 * secondaryJobs, tells the adapter those rows were removed, then calls
 * JobListingActivity.fetchJobs(activity, true). In every other outcome it only hides the progress
 * bar.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.JobListingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobListRefreshCallback implements Callback<String> {
    public final JobListingActivity activity;

    public JobListRefreshCallback(JobListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {

            try {
                // The parsed object is discarded and only checks that the body is a JSON object;
                // any other body goes to the catch.
                new JSONObject(response.body());
                // The size is taken before clear() because the adapter must be told the old count.
                // For example, 5 jobs notify a removal of 5 items from index 0.
                int size = activity.secondaryJobs.size();
                activity.secondaryJobs.clear();
                activity.secondaryAdapter.notifyItemRangeRemoved(0, size);
                JobListingActivity.fetchJobs(activity, true);

            } catch (JSONException e) {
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
