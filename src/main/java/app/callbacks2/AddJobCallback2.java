/*
 * Completes a job post. Once the server reply parses as a JSON object, it sends a job notification
 * for the edited job's id, closes any job listing screen that is visible, finishes the add screen
 * and opens a new job listing marked as coming from the profile. A network failure, an
 * unsuccessful status or a parse error only hides the progress bar.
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

public final class AddJobCallback2 implements Callback<String> {
    public final AddJobActivity activity;

    public AddJobCallback2(AddJobActivity addJobActivity) {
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
                new JSONObject(response.body());
                AddJobActivity.sendJobNotification(this.activity, this.activity.editingJob.getJobId());
                Intent intent = new Intent(this.activity.activityRef, JobListingActivity.class);
                intent.putExtra("FROMPROFILE", true);
                this.activity.sessionStore.setDistPostFrom(this.activity.getApplicationContext(), false);
                // Closing a visible listing first leaves only the newly started one.
                if (JobListingActivity.isVisible) {
                    JobListingActivity.finishActivity();
                }
                this.activity.finish();
                this.activity.startActivity(intent);
                // Returning here skips the progress-bar hide that the other paths reach.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
