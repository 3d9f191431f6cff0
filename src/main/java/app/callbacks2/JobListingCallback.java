/*
 * Turns each object in the response's job_corner array into a JobPosting, tagged with the
 * activity's regionName, and appends it to activity.secondaryJobs. When the stored banner entry at
 * index 17 is set to display, null slots are woven into that list, which then goes into a new
 * JobListAdapter on allJobsView. Unless fromProfile is true, the district request handled by
 * JobCategoryCallback is queued next, even after a JSON error. A failed or unsuccessful call only
 * hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.JobCategoryCallback;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.JobPosting;

import app.callbacks.PreferenceStore;
import app.network.ApiClient;
import app.ui.JobListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobListingCallback implements Callback<String> {

    public final JobListingActivity activity;
    public final boolean fromProfile;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        boolean originFlag = this.fromProfile;
        if (response.isSuccessful()) {
            try {
                JSONArray postingsArray = new JSONObject(response.body()).getJSONArray("job_corner");
                // Every field is read with getString, so one posting lacking any key throws
                // JSONException, stops the loop with earlier postings already added, and skips the
                // adapter rebuild.
                for (int postingIndex = 0; postingIndex < postingsArray.length(); postingIndex++) {
                    String postId = postingsArray.getJSONObject(postingIndex).getString("job_id");
                    String designation = postingsArray.getJSONObject(postingIndex).getString("post");
                    String experience = postingsArray.getJSONObject(postingIndex).getString("experience");
                    String city = postingsArray.getJSONObject(postingIndex).getString("place");
                    String qualification = postingsArray.getJSONObject(postingIndex).getString("qualification");
                    String skills = postingsArray.getJSONObject(postingIndex).getString("skill_required");
                    String salary = postingsArray.getJSONObject(postingIndex).getString("salary");
                    String note = postingsArray.getJSONObject(postingIndex).getString("note");
                    String website = postingsArray.getJSONObject(postingIndex).getString("web_link");
                    String contactNumber = postingsArray.getJSONObject(postingIndex).getString("phone");
                    String alternateNumber = postingsArray.getJSONObject(postingIndex).getString("otp_number");
                    String email = postingsArray.getJSONObject(postingIndex).getString("email");
                    String companyName = postingsArray.getJSONObject(postingIndex).getString("compny_name");
                    String whatsapp = postingsArray.getJSONObject(postingIndex).getString("whatsapp_no");
                    String companyLogo = postingsArray.getJSONObject(postingIndex).getString("image");
                    String postedDate = postingsArray.getJSONObject(postingIndex).getString("date");
                    String areaId = postingsArray.getJSONObject(postingIndex).getString("dist_id");
                    String visible = postingsArray.getJSONObject(postingIndex).getString("is_display");
                    JobPosting jobEntry = new JobPosting(postId, designation, experience, city, qualification, skills, salary, note, website, contactNumber, alternateNumber, email, companyName, whatsapp, companyLogo, postedDate, areaId, visible);
                    jobEntry.setDistrictName(this.activity.regionName);
                    // Postings are appended, so entries already in secondaryJobs stay ahead of
                    // these.
                    this.activity.secondaryJobs.add(jobEntry);
                }
                ArrayList newList = new ArrayList();
                BannerAd bannerAd = (BannerAd) PreferenceStore.getFbList(JobListingActivity.activeInstance).get(17);
                // Only the banner entry at index 17 decides whether null slots are inserted; its
                // display value is compared to 1 ignoring case.
                if (bannerAd.getIsDisplay().equalsIgnoreCase("1")) {
                    // Put a null entry before every second posting after the first
                    List nonNulls = new ArrayList(this.activity.secondaryJobs);
                    // Trace with postings A to E: counters 0 and 1 add A and B, 2 adds null then
                    // C, 3 adds D, 4 adds null then E, giving A, B, null, C, D, null, E.
                    for (int counter = 0; counter < nonNulls.size(); counter++) {
                        if (counter % 2 != 0 || counter == 0) {
                            newList.add((JobPosting) nonNulls.get(counter));
                        } else {
                            newList.add(null);
                            newList.add((JobPosting) nonNulls.get(counter));
                        }
                    }
                    List mixedList = new ArrayList(newList);
                    // The list is cleared and refilled in place, so anything already holding
                    // secondaryJobs sees the mixed order.
                    this.activity.secondaryJobs.clear();
                    this.activity.secondaryJobs.addAll(mixedList);
                }
                this.activity.isFirstLoad = false;
                JobListingActivity targetView = this.activity;
                // The adapter's profile flag comes from the intent's FROMPROFILE extra, defaulting
                // to false, not from the fromProfile field.
                targetView.secondaryAdapter = new JobListAdapter(JobListingActivity.activeInstance, this.activity.actionHandler, this.activity.secondaryJobs, true, this.activity.getIntent().getBooleanExtra("FROMPROFILE", false));
                targetView.allJobsView.setAdapter(targetView.secondaryAdapter);
                // When fromProfile is true the method ends here with nothing further queued.
                if (!originFlag) {
                    ApiClient.getService().getSateinDistrict().enqueue(new JobCategoryCallback(targetView));
                    return;
                }
            } catch (JSONException error) {
                error.printStackTrace();
                // After a parse error the district request is still chained when not from the
                // profile, so that load goes ahead even though the jobs adapter was not rebuilt.
                if (!originFlag) {
                    JobListingActivity current = JobListingActivity.activeInstance;
                    ApiClient.getService().getSateinDistrict().enqueue(new JobCategoryCallback(this.activity));
                }
            }
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    public JobListingCallback(JobListingActivity activity, boolean fromProfile) {
        this.activity = activity;
        this.fromProfile = fromProfile;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable error) {
        error.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
