/*
 * Parses a district job response into JobPosting objects, appends them to the activity's jobs
 * list, and may interleave null entries among them. It then replaces the job adapter and chains to
 * JobListingActivity.fetchJobs for a second request. A JSON error still shows the view-all text
 * and chains the second request. An unsuccessful response or a network failure only hides the
 * progress bar.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import app.ui.JobListAdapter;

import app.callbacks.PreferenceStore;

import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.JobPosting;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobListingCallback implements Callback<String> {

    public final JobListingActivity activity;
    public final String districtId;
    /**
     * The only constructor sets this to false, so onResponse always builds a new adapter.
     */
    public final boolean refreshOnly;

    public JobListingCallback(JobListingActivity activity, String districtId) {
        this.activity = activity;
        this.districtId = districtId;
        this.refreshOnly = false;
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jObj = new JSONObject(response.body());
                // A missing job_corner array, or a missing key in any entry, throws JSONException
                // and jumps to the catch; postings added before the failing entry stay in the
                // list.
                JSONArray jsonArray = jObj.getJSONArray("job_corner");
                for (int i = 0; i < jsonArray.length(); i++) {
                    final String job_id = jsonArray.getJSONObject(i).getString("job_id");
                    final String post = jsonArray.getJSONObject(i).getString("post");
                    final String experience = jsonArray.getJSONObject(i).getString("experience");
                    final String place = jsonArray.getJSONObject(i).getString("place");
                    final String qualification = jsonArray.getJSONObject(i).getString("qualification");
                    final String skill_required = jsonArray.getJSONObject(i).getString("skill_required");
                    final String salary = jsonArray.getJSONObject(i).getString("salary");
                    final String note = jsonArray.getJSONObject(i).getString("note");
                    final String web_link = jsonArray.getJSONObject(i).getString("web_link");
                    final String phone = jsonArray.getJSONObject(i).getString("phone");
                    final String otp_number = jsonArray.getJSONObject(i).getString("otp_number");
                    final String email_add = jsonArray.getJSONObject(i).getString("email");
                    final String compny_name = jsonArray.getJSONObject(i).getString("compny_name");
                    final String whatsap_no = jsonArray.getJSONObject(i).getString("whatsapp_no");
                    final String img_url = jsonArray.getJSONObject(i).getString("image");
                    final String date = jsonArray.getJSONObject(i).getString("date");
                    final String district_id = jsonArray.getJSONObject(i).getString("dist_id");
                    final String status_down = jsonArray.getJSONObject(i).getString("is_display");
                    final JobPosting posting = new JobPosting(job_id, post, experience, place, qualification, skill_required, salary, note, web_link, phone, otp_number, email_add, compny_name, whatsap_no, img_url, date, district_id, status_down);
                    // Through these setters, every posting also gets the requested district id and
                    // the activity's localized district name.
                    posting.setDistId(this.districtId);
                    posting.setDistrictName(activity.districtId);
                    // Entries are appended, so callers must clear jobs before requesting again.
                    activity.jobs.add(posting);
                }

                ArrayList<JobPosting> finalList = new ArrayList<>();

                // Interleaving runs only when the stored entry at index 17 has the display flag
                // "1". A stored list shorter than 18 entries throws IndexOutOfBoundsException,
                // which the JSONException catch below does not catch.
                if (((BannerAd) PreferenceStore.getFbList(JobListingActivity.activeInstance).get(17)).getIsDisplay().equalsIgnoreCase("1")) {
                    ArrayList<JobPosting> shuffledlist;

                    // A copy is needed because jobs is cleared and then refilled from finalList.
                    final ArrayList<JobPosting> list = new ArrayList<>(this.activity.jobs);

                    // A null entry is inserted before every even position after the first
                    for (int i = 0; i < list.size(); i++) {
                        // For five postings a to e, the loop yields a, b, null, c, d, null, e.
                        if (i % 2 == 0 && i != 0) {
                            finalList.add(null);

                            finalList.add(list.get(i));
                        } else {
                            finalList.add(list.get(i));
                        }
                    }
                        shuffledlist = new ArrayList<>(finalList);
                        this.activity.jobs.clear();
                        this.activity.jobs.addAll(shuffledlist);
                }

                activity.isFirstLoad = false;
                if (this.refreshOnly) {
                    this.activity.jobsAdapter.refreshItems();
                } else {
                    // The new adapter wraps the current jobs list, including any null entries, and
                    // replaces the adapter that onCreate set on jobListView.
                    this.activity.jobsAdapter = new JobListAdapter(JobListingActivity.activeInstance, this.activity.actionHandler, this.activity.jobs, false, activity.getIntent().getBooleanExtra("FROMPROFILE", false));
                    this.activity.jobListView.setAdapter(this.activity.jobsAdapter);
                }
                activity.viewAllText.setVisibility(View.VISIBLE);
                // Chains the second request, which shows the progress bar again.
                JobListingActivity.fetchJobs(this.activity, false);
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.viewAllText.setVisibility(View.VISIBLE);
                JobListingActivity.fetchJobs(this.activity, false);
            }
        } else {
            // No second request follows an unsuccessful response, so the other two lists keep
            // whatever they held before.
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable error) {
        error.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
