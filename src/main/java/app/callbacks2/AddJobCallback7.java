/*
 * Retrofit callback that parses a job_corner list from the server into JobPosting objects, appends
 * them to the activity's jobList and then picks the next screen. When the list holds three or more
 * postings, the user is sent to JobListingActivity with FROMPROFILE set, after any visible listing
 * and this activity are closed. Otherwise the district list loads for the selected district and
 * the form becomes visible. A JSON error applies the same choice to whatever was added before the
 * error, and the progress bar is hidden on every path.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.beans.JobPosting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddJobCallback7 implements Callback<String> {
    public final AddJobActivity activity;

    public AddJobCallback7(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());

                JSONArray jsonArray = jsonObject.getJSONArray("job_corner");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry is also stored in activity.editingJob, so after the loop
                    // editingJob holds the last posting parsed; getString throws JSONException if
                    // any listed key is missing.
                    JobPosting featureGalleryObject = activity.editingJob = new JobPosting(
                            jsonArray.getJSONObject(i).getString("job_id"),
                            jsonArray.getJSONObject(i).getString("post"),
                            jsonArray.getJSONObject(i).getString("experience"), jsonArray.getJSONObject(i).getString("place"),
                            jsonArray.getJSONObject(i).getString("qualification"), jsonArray.getJSONObject(i).getString("skill_required"),
                            jsonArray.getJSONObject(i).getString("salary"), jsonArray.getJSONObject(i).getString("note"),
                            jsonArray.getJSONObject(i).getString("web_link"), jsonArray.getJSONObject(i).getString("phone"),
                            jsonArray.getJSONObject(i).getString("otp_number"), jsonArray.getJSONObject(i).getString("email"),
                            jsonArray.getJSONObject(i).getString("compny_name"), jsonArray.getJSONObject(i).getString("whatsapp_no"),
                            jsonArray.getJSONObject(i).getString("image"), jsonArray.getJSONObject(i).getString("date"),
                            jsonArray.getJSONObject(i).getString("dist_id"), jsonArray.getJSONObject(i).getString("is_display")
                    );

                    // jobList is not cleared here, so entries already in it count toward the
                    // threshold below.
                    activity.jobList.add(featureGalleryObject);
                }
                // Example: two postings already present plus one parsed gives size 3, so the
                // listing opens; with two in total the form is shown instead.
                if (activity.jobList.size() >= 3) {
                    Intent intent = new Intent(activity.activityRef, JobListingActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    if (JobListingActivity.isVisible) {
                        // Closing a visible listing first means only the newly started one
                        // remains.
                        JobListingActivity.finishActivity();
                    }
                    activity.finish();
                    // finish() only schedules the close, so startActivity on the same activity
                    // still launches the listing.
                    activity.startActivity(intent);
                } else {
                    activity.loadDistricts(activity.selectedDistrictCode);
                    activity.scrollContainer.setVisibility(View.VISIBLE);
                }
                activity.progressBar.setVisibility(View.GONE);
                // Returning skips the shared hide at the end, which has already run above.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error midway leaves the postings added so far in jobList, and the
                // threshold is tested on those.
                if (activity.jobList.size() >= 3) {
                    Intent intent = new Intent(activity.activityRef, JobListingActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    if (JobListingActivity.isVisible) {
                        JobListingActivity.finishActivity();
                    }
                    activity.finish();
                    activity.startActivity(intent);
                } else {
                    activity.loadDistricts(activity.selectedDistrictCode);
                    activity.scrollContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached on a non-2xx response and after the catch block.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
