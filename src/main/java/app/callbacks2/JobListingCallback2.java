/*
 * Loads one page of job listings for JobListingActivity. The "job_corner" array of a successful
 * reply becomes JobPosting objects, which are appended to specificJobs, behind a null placeholder
 * row when the stored banner entry is enabled. Page 0 gets a new adapter and later pages refresh
 * the existing one. It then prunes filterOptionsA and, if few jobs came back, requests the next
 * remaining district in the user's language. A parse failure prunes and moves on the same way, or
 * reports "Data Not Found" when every list is empty.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.JobPosting;

import app.callbacks.PreferenceStore;
import app.ui.JobListAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobListingCallback2 implements Callback<String> {
    public final JobListingActivity activity;
    /**
     * Stored on every parsed job through setDistrictName.
     */
    public final String userId;
    public final int page;
    public final String filter;

    /**
     * Page 0 marks the first request, the one that creates the adapter. filter is the district id
     * whose jobs this reply holds, used to prune filterOptionsA.
     */
    public JobListingCallback2(int page, JobListingActivity activity, String userId, String filter) {
        this.activity = activity;
        this.userId = userId;
        this.page = page;
        this.filter = filter;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // allJobs and pendingJobs hold only this reply's jobs, while specificJobs keeps
                // growing across pages.
                activity.allJobs.clear();
                activity.pendingJobs.clear();

                JSONObject jsonResponse = new JSONObject(response.body());
                JSONArray jobArray = jsonResponse.getJSONArray("job_corner");

                // Every field is read with getString. A missing key in any job throws to the
                // catch, leaving the jobs parsed so far in pendingJobs and allJobs but not in
                // specificJobs.
                for (int i = 0; i < jobArray.length(); i++) {
                    JobPosting job = new JobPosting(
                            jobArray.getJSONObject(i).getString("job_id"),
                            jobArray.getJSONObject(i).getString("post"),
                            jobArray.getJSONObject(i).getString("experience"),
                            jobArray.getJSONObject(i).getString("place"),
                            jobArray.getJSONObject(i).getString("qualification"),
                            jobArray.getJSONObject(i).getString("skill_required"),
                            jobArray.getJSONObject(i).getString("salary"),
                            jobArray.getJSONObject(i).getString("note"),
                            jobArray.getJSONObject(i).getString("web_link"),
                            jobArray.getJSONObject(i).getString("phone"),
                            jobArray.getJSONObject(i).getString("otp_number"),
                            jobArray.getJSONObject(i).getString("email"),
                            jobArray.getJSONObject(i).getString("compny_name"),
                            jobArray.getJSONObject(i).getString("whatsapp_no"),
                            jobArray.getJSONObject(i).getString("image"),
                            jobArray.getJSONObject(i).getString("date"),
                            jobArray.getJSONObject(i).getString("dist_id"),
                            jobArray.getJSONObject(i).getString("is_display")
                    );

                    job.setDistrictName(userId);
                    activity.pendingJobs.add(job);
                    activity.allJobs.add(job);
                }

                activity.isLoading = false;
                // The entry at index 17 of the stored list is cast to BannerAd, and its isDisplay
                // value "1" decides whether a placeholder row is inserted.
                BannerAd bannerAd = (BannerAd) PreferenceStore.getFbList(JobListingActivity.activeInstance).get(17);

                if (bannerAd.getIsDisplay().equalsIgnoreCase("1")) {
                    // The null heads this page's block. For example, three jobs are appended as
                    // [null, j1, j2, j3], so the adapter receives a null item at that position.
                    ArrayList<JobPosting> tempList = new ArrayList<>();
                    tempList.add(null);
                    tempList.addAll(activity.pendingJobs);
                    activity.specificJobs.addAll(tempList);
                } else {
                    activity.specificJobs.addAll(activity.pendingJobs);
                }

                activity.isFirstLoad = false;

                // Page 0 builds the adapter with the FROMPROFILE extra of the launching intent.
                // Later pages reuse the adapter made for page 0 and only notify it of the change.
                if (page == 0) {
                    activity.specificAdapter = new JobListAdapter(
                            JobListingActivity.activeInstance,
                            activity.actionHandler, activity.specificJobs,
                            false,
                            activity.getIntent().getBooleanExtra("FROMPROFILE", false)
                    );
                    activity.specificJobsView.setAdapter(activity.specificAdapter);
                } else {
                    activity.specificAdapter.notifyDataSetChanged();
                }

                activity.searchQuery = filter;

                // Removes the user's own district and the district just loaded from
                // filterOptionsA. The i-- after each removal re-checks the index the next element
                // shifted into. For example, [own, A, filter, B] becomes [A, B].
                for (int i = 0; i < activity.filterOptionsA.size(); i++) {
                    if (!(activity.prefs.getDistrictId(activity.getApplicationContext())
                            .equalsIgnoreCase(activity.filterOptionsA.get(i).getDistId()))) {
                        if ((activity.filterOptionsA.get(i).getDistId()).equalsIgnoreCase(filter)) {
                            activity.filterOptionsA.remove(activity.filterOptionsA.get(i--));
                        }
                    } else {
                        activity.filterOptionsA.remove(activity.filterOptionsA.get(i--));
                    }
                }

                // When districts remain and this reply gave 5 or fewer jobs, the first remaining
                // district is fetched. The call passes its id, the current specificJobs size and
                // its name in the user's language: langName for 1, name for 3, hinName for 2. Any
                // other language value fetches nothing. For example, 3 jobs with options [A, B]
                // fetches district A.
                if (activity.filterOptionsA.size() != 0) {
                    activity.allJobs.size();
                    if (activity.allJobs.size() <= 5) {
                        int language = activity.prefs.getLanguage(activity.getApplicationContext());
                        if (language == 1) {
                            activity.fetchJobDetails(activity.filterOptionsA.get(0).getDistId(),
                                    activity.specificJobs.size(), activity.filterOptionsA.get(0).getLangName());
                        } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 3) {
                            activity.fetchJobDetails(activity.filterOptionsA.get(0).getDistId(),
                                    activity.specificJobs.size(), activity.filterOptionsA.get(0).getName());
                        } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 2) {
                            activity.fetchJobDetails(activity.filterOptionsA.get(0).getDistId(),
                                    activity.specificJobs.size(), activity.filterOptionsA.get(0).getHinName());
                        }
                    }
                }

                // The success path hides the bar and returns here, so the shared line at the end
                // of the method runs only for HTTP errors and the catch path.
                activity.progressBar.setVisibility(View.GONE);
                activity.isFirstLoad = false;
                return;

            } catch (JSONException e) {
                // A parse failure, such as a reply without "job_corner", counts as no jobs from
                // this district. Only the filter district is removed here; the user's own district
                // is not checked.
                e.printStackTrace();
                activity.isLoading = false;
                activity.searchQuery = filter;

                for (int i = 0; i < activity.filterOptionsA.size(); i++) {
                    if ((activity.filterOptionsA.get(i).getDistId()).equalsIgnoreCase(filter)) {
                        activity.filterOptionsA.remove(activity.filterOptionsA.get(i--));
                    }
                }

                activity.isFirstLoad = false;

                // Same language mapping as above. Returning skips the empty-state checks, since
                // another district is still being requested.
                if (activity.filterOptionsA.size() != 0) {
                    Context applicationContext = activity.getApplicationContext();
                    int language = activity.prefs.getLanguage(applicationContext);
                    if (language == 1) {
                        activity.fetchJobDetails(activity.filterOptionsA.get(0).getDistId(),
                                activity.specificJobs.size(), activity.filterOptionsA.get(0).getLangName());
                    } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 3) {
                        activity.fetchJobDetails(activity.filterOptionsA.get(0).getDistId(),
                                activity.specificJobs.size(), activity.filterOptionsA.get(0).getName());
                    } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 2) {
                        activity.fetchJobDetails(activity.filterOptionsA.get(0).getDistId(),
                                activity.specificJobs.size(), activity.filterOptionsA.get(0).getHinName());
                    }
                    return;
                }

                // Uses the non-short-circuit &, so every size is read. The link is hidden when
                // both secondaryJobs and specificJobs are empty, and the toast also needs jobs to
                // be empty.
                boolean isDataNotFound = activity.secondaryJobs.size() == 0
                        & activity.specificJobs.size() == 0;

                if (isDataNotFound) {
                    activity.viewAllText.setVisibility(View.GONE);
                }

                if ((activity.jobs.size() == 0) & (activity.secondaryJobs.size() == 0)
                        & (activity.specificJobs.size() == 0)) {
                    activity.viewAllText.setVisibility(View.GONE);
                    Toast.makeText(JobListingActivity.activeInstance, "Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Reached after an unsuccessful HTTP reply, and after the catch when no district is left
        // to fetch.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
