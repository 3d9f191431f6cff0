/*
 * Handles the server reply to saving a job from the add-job screen. A successful reply whose body
 * parses as JSON sends a notification for the edited job, closes this screen and any visible job
 * list, and opens a fresh job list. Any other outcome only hides the progress bar.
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

public final class AddJobCallback4 implements Callback<String> {
    public final AddJobActivity activity;

    public AddJobCallback4(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        AddJobActivity instance = this.activity;
        if (response.isSuccessful()) {
            try {
                // Parsed only to make sure the body is valid JSON
                new JSONObject(response.body());
                // Reached only after the parse above succeeded. A malformed body jumps to the
                // catch, so no notification is sent and the screen stays open.
                AddJobActivity.sendJobNotification(instance, instance.editingJob.getJobId());
                Intent intent4 = new Intent(instance.activityRef, JobListingActivity.class);
                intent4.putExtra("FROMPROFILE", true);
                instance.sessionStore.setDistPostFrom(instance.getApplicationContext(), false);
                // isVisible is a static flag on the job list. A list already on screen is finished
                // first, so the one started below is the only instance.
                if (JobListingActivity.isVisible) {
                    JobListingActivity.finishActivity();
                }
                instance.finish();
                instance.startActivity(intent4);
                instance.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        instance.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
