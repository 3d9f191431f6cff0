/*
 * Handles the server reply to adding a job. On a successful HTTP response it reads the new job id
 * from the first add_job entry, sends a notification for it, and replaces the current screen with
 * a fresh job listing. The progress bar is hidden on every path: success, HTTP error, parse error
 * or call failure.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AddJobCallback5 implements retrofit2.Callback<String>   {

    public final AddJobActivity activity;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        AddJobActivity self = this.activity;
        if (response.isSuccessful()) {
            try {
                // The id is read before sendJobNotification runs, so a reply without
                // add_job[0].job_id throws JSONException and no notification or navigation
                // happens.
                AddJobActivity.sendJobNotification(self,
                        new JSONObject(response.body()).getJSONArray("add_job").getJSONObject(0).getString("job_id"));
                Intent intent = new Intent(self.activityRef, JobListingActivity.class);
                intent.putExtra("FROMPROFILE", true);
                self.sessionStore.setNotiJob(self.getApplicationContext(), false);
                // Any job listing still on screen is finished first, so only the newly started
                // listing remains.
                if (JobListingActivity.isVisible) {
                    JobListingActivity.finishActivity();
                }
                self.finish();
                self.startActivity(intent);
                self.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        self.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    public AddJobCallback5(AddJobActivity activity) {
        this.activity = activity;
    }
}
