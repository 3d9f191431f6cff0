/*
 * Handles the server reply to a job submission from AddJobActivity. When the body parses, it reads
 * the new job's id from the first "add_job" entry and sends a notification for it. It then clears
 * the distPostFrom flag, closes any visible JobListingActivity and this screen, and opens a new
 * listing marked as coming from a profile. An HTTP error, a parse failure or a network failure
 * only hides the progress bar.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddJobCallback6 implements Callback<String> {
    public final AddJobActivity activity;

    public AddJobCallback6(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A missing key or an empty "add_job" array makes getJSONArray, getJSONObject(0)
                // or getString throw JSONException, which leads to the catch below.
                JSONObject json = new JSONObject(response.body());
                JSONArray jobArray = json.getJSONArray("add_job");
                String jobId = jobArray.getJSONObject(0).getString("job_id");

                AddJobActivity.sendJobNotification(activity, jobId);

                Intent intent = new Intent(activity.activityRef, JobListingActivity.class);
                intent.putExtra("FROMPROFILE", true);
                activity.sessionStore.setDistPostFrom(activity.getApplicationContext(), false);

                // The visible listing is closed only when its static flag says it is showing; the
                // new listing intent is started after this screen finishes.
                if (JobListingActivity.isVisible) {
                    JobListingActivity.finishActivity();
                }

                activity.finish();
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
