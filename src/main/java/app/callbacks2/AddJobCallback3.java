/*
 * Handles the reply to a job save request from AddJobActivity. On a successful HTTP response whose
 * body parses as JSON, it sends a job notification for the job being edited and clears a session
 * flag. It then closes any visible job listing screen and replaces the editing screen with a fresh
 * listing opened with FROMPROFILE set. Any other outcome only hides the progress view.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddJobCallback3 implements Callback<String> {
    public final AddJobActivity activity;

    public AddJobCallback3(AddJobActivity addJobActivity) {
        this.activity = addJobActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded; parsing only checks that the body is JSON, and a
                // parse error skips the whole success path.
                new JSONObject(response.body());
                AddJobActivity addJobActivity = this.activity;
                AddJobActivity.sendJobNotification(addJobActivity, addJobActivity.editingJob.getJobId());
                Intent intent = new Intent(this.activity.activityRef, JobListingActivity.class);
                intent.putExtra("FROMPROFILE", true);
                this.activity.sessionStore.setDistPostFrom(this.activity.getApplicationContext(), false);
                // An already visible listing is finished first, so the new listing started below
                // does not stack on top of an older one.
                if (JobListingActivity.isVisible) {
                    JobListingActivity.finishActivity();
                }
                this.activity.finish();
                this.activity.startActivity(intent);
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
