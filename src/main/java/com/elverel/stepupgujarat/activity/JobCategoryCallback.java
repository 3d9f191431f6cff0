/*
 * Builds the job screen's district filter and loads jobs for its first entry. The "pro_img" array
 * is parsed into filterItems, and every district whose id differs, ignoring case, from the user's
 * stored district is copied into filterOptionsA. The first copied option is then passed with its
 * language-specific name to fetchJobDetails. The progress bar is hidden when no option remains, on
 * an unsuccessful response, on a JSON error or on a network failure.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;

import com.elverel.stepupgujarat.beans.District;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobCategoryCallback implements Callback<String> {
    public final JobListingActivity jobListingActivity;

    public JobCategoryCallback(JobListingActivity jobListingActivity) {
        this.jobListingActivity = jobListingActivity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jSONArray = new JSONObject(response.body()).getJSONArray("pro_img");
                Object c = new Gson().fromJson(jSONArray.toString(), new JobCategoryTypeToken().type);
                jobListingActivity.filterItems = (ArrayList<District>) c;
                // Every district except the user's own one becomes a filter option
                for (int i2 = 0; i2 < jobListingActivity.filterItems.size(); i2++) {
                    // Example: stored district "5" and ids "4", "5", "6" give options "4" and "6",
                    // and jobs for "4" are fetched.
                    if (!jobListingActivity.prefs.getDistrictId(jobListingActivity.getApplicationContext()).equalsIgnoreCase(jobListingActivity.filterItems.get(i2).getDistId())) {
                        // Each option is a new District built from the six fields of the parsed
                        // one; filterOptionsA is appended to, not cleared first.
                        jobListingActivity.filterOptionsA.add(new District(jobListingActivity.filterItems.get(i2).getDistId(), jobListingActivity.filterItems.get(i2).getName(), jobListingActivity.filterItems.get(i2).getLangName(), jobListingActivity.filterItems.get(i2).getHinName(), jobListingActivity.filterItems.get(i2).getIsData(), jobListingActivity.filterItems.get(i2).getStateId()));
                    }
                }
                // Only the language-1 branch uses this value; the later branches read the
                // preference again.
                int language = jobListingActivity.prefs.getLanguage(jobListingActivity.getApplicationContext());
                String str2;
                String str;
                // get(0) reads the first filter option; with none left, the progress bar is
                // hidden. Language 1 uses the local-language name, 3 the plain name and 2 the
                // Hindi name.
                if (jobListingActivity.filterOptionsA.isEmpty()) {
                    jobListingActivity.progressBar.setVisibility(View.GONE);
                    return;
                } else if (language == 1) {
                    str2 = jobListingActivity.filterOptionsA.get(0).getDistId();
                    str = jobListingActivity.filterOptionsA.get(0).getLangName();
                } else if (jobListingActivity.prefs.getLanguage(jobListingActivity.getApplicationContext()) == 3) {
                    str2 = jobListingActivity.filterOptionsA.get(0).getDistId();
                    str = jobListingActivity.filterOptionsA.get(0).getName();
                } else if (jobListingActivity.prefs.getLanguage(jobListingActivity.getApplicationContext()) == 2) {
                    str2 = jobListingActivity.filterOptionsA.get(0).getDistId();
                    str = jobListingActivity.filterOptionsA.get(0).getHinName();
                } else {
                    // A language value other than 1, 2 or 3 returns without fetching jobs and
                    // leaves the progress bar as it was.
                    return;
                }
                jobListingActivity.fetchJobDetails(str2, 0, str);
                return;
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
        // Reached for non-success responses and JSON errors.
        jobListingActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // Network failures are only logged before the bar is hidden.
        th.printStackTrace();
        jobListingActivity.progressBar.setVisibility(View.GONE);
    }
}
