/*
 * Turns the job-list reply into JobPosting objects on JobListingActivity, sorts them, and builds a
 * fresh JobListAdapter. It then switches between the add button and a limit note in the user's
 * language, depending on how many jobs are held. All state lives on the activity: jobs,
 * jobsAdapter, jobListView, fabLayout, prefs and progressBar are read or written here. A parse
 * error falls through to a second block that applies the same limit rule to whatever was parsed,
 * and every path ends with the progress bar hidden.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.JobPosting;

import app.callbacks2.JobListingCallback3;

import app.prefs.PreferenceStore;

import app.ui.JobListAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the job list from the "job_corner" array, sorts it, and switches between the add button
 * and the post-limit note. At three or more jobs the add button is hidden; below three the note is
 * hidden.
 */
public final class ProfileJobsCallback implements Callback<String> {
    /**
     * The activity whose fields this callback fills; it is held for as long as the call is
     * pending.
     */
    public final JobListingActivity jobListingActivity;

    public ProfileJobsCallback(JobListingActivity jobListingActivity) {
        this.jobListingActivity = jobListingActivity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // Read once here for the language and phone checks in the success branch.
            PreferenceStore prefs = jobListingActivity.prefs;
            try {
                String body = response.body();
                // A missing "job_corner" key, or a missing field in any entry, throws
                // JSONException. Entries parsed before that point stay in jobs, and the fallback
                // block below runs.
                JSONArray jSONArray = new JSONObject(body).getJSONArray("job_corner");
                // Entries are appended to the existing jobs list, which is not cleared here, so
                // each response adds to what earlier responses left.
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Every field is read with getString in constructor order; getJSONObject(i) is
                    // fetched again for each field but always returns the same entry.
                    String string = jSONArray.getJSONObject(i).getString("job_id");
                    String string2 = jSONArray.getJSONObject(i).getString("post");
                    String string3 = jSONArray.getJSONObject(i).getString("experience");
                    String string4 = jSONArray.getJSONObject(i).getString("place");
                    String string5 = jSONArray.getJSONObject(i).getString("qualification");
                    String string6 = jSONArray.getJSONObject(i).getString("skill_required");
                    String string7 = jSONArray.getJSONObject(i).getString("salary");
                    String string8 = jSONArray.getJSONObject(i).getString("note");
                    String string9 = jSONArray.getJSONObject(i).getString("web_link");
                    String string10 = jSONArray.getJSONObject(i).getString("phone");
                    String string11 = jSONArray.getJSONObject(i).getString("otp_number");
                    String string12 = jSONArray.getJSONObject(i).getString("email");
                    String string13 = jSONArray.getJSONObject(i).getString("compny_name");
                    String string14 = jSONArray.getJSONObject(i).getString("whatsapp_no");
                    String string15 = jSONArray.getJSONObject(i).getString("image");
                    String string16 = jSONArray.getJSONObject(i).getString("date");
                    String string17 = jSONArray.getJSONObject(i).getString("dist_id");
                    String string18 = jSONArray.getJSONObject(i).getString("is_display");
                    // The argument order follows the reads above, from job_id first to is_display
                    // last.
                    JobPosting jobPosting = new JobPosting(
                        string,
                        string2,
                        string3,
                        string4,
                        string5,
                        string6,
                        string7,
                        string8,
                        string9,
                        string10,
                        string11,
                        string12,
                        string13,
                        string14,
                        string15,
                        string16,
                        string17,
                        string18
                    );
                    // "dist_nm" is set apart from the constructor, but it is read with getString,
                    // so it is required too.
                    jobPosting.setDistrictName(jSONArray.getJSONObject(i).getString("dist_nm"));
                    // A posting is added only after all its fields parsed, so an entry that fails
                    // halfway is never added.
                    jobListingActivity.jobs.add(jobPosting);
                }
                // Sorting happens before the adapter is built, so the list shows the highest
                // "is_display" first. Collections.sort is stable, so entries with equal values
                // keep their response order.
                Collections.sort(jobListingActivity.jobs, new JobPostComparator());
                // The adapter gets the static activeInstance, while the list, the action handler
                // and the views come from the activity this callback holds.
                JobListingActivity jobListingActivity2 = JobListingActivity.activeInstance;
                ArrayList<JobPosting> jobs = jobListingActivity.jobs;
                // Passed to the adapter so that row actions are handled there.
                JobListingCallback3 actionHandler = jobListingActivity.actionHandler;
                // The extra defaults to false when the starting intent does not carry it.
                boolean fromProfile = jobListingActivity.getIntent().getBooleanExtra("FROMPROFILE", false);
                // A new adapter replaces any earlier one on each successful response.
                JobListAdapter jobListAdapter = jobListingActivity.jobsAdapter = new JobListAdapter(jobListingActivity2, actionHandler, jobs, false, fromProfile);
                // setAdapter replaces whatever list was shown before.
                jobListingActivity.jobListView.setAdapter(jobListAdapter);
                // Counted after merging with entries left by earlier replies; 2 earlier jobs plus
                // 2 new ones give 4, which shows the note.
                int size = jobListingActivity.jobs.size();
                // Three is the post limit. For example, 2 jobs show the add button, while 3 or 4
                // show the note instead.
                if (size >= 3) {
                    // 8 is View.GONE. The add button is hidden for every user at the limit; only
                    // the note depends on the phone number.
                    jobListingActivity.fabLayout.setVisibility(View.GONE);
                    // Post limit reached: build the note in the user's language
                    String str2;
                    // Language 3 selects the English note, 1 the Gujarati one, and any other value
                    // the Hindi one.
                    if (prefs.getLanguage(jobListingActivity.getApplicationContext()) == 3) {
                        // The 3 is joined in as text, giving "maximum 3 posts" in the note.
                        str2 = "Here is a limit of maximum " + 3 + " posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. ";
                    } else if (prefs.getLanguage(jobListingActivity.getApplicationContext()) == 1) {
                        str2 = "અહીં તમે મહત્તમ " + 3 + " પોસ્ટ મૂકી શકો છો. તમારી જૂની પોસ્ટ ઉપર આવેલા Edit બટન ઉપર ક્લિક કરીને તેની જગ્યાએ નવી પોસ્ટ મુકવા વિંનતી...ધન્યવાદ.";
                    } else {
                        str2 = "यहां आप अधिकतम " + 3 + " पोस्ट डाल सकते हैं।\nकृपया अपनी पुरानी पोस्ट पे दिए गए हुए Edit बटन पर क्लिक करके उसके स्थान नई पोस्ट डाले। धन्यवाद।";
                    }
                    String str3 = str2;
                    // The note is not shown for this one phone number
                    if (!prefs.getOtpPhone(jobListingActivity.getApplicationContext()).equalsIgnoreCase("5550123456")) {
                        ((TextView) jobListingActivity.findViewById(R.id.txtNote)).setText(str3);
                        jobListingActivity.fabLayout.setVisibility(View.GONE);
                        jobListingActivity.findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                    }
                } else {
                    jobListingActivity.findViewById(R.id.txtNote).setVisibility(View.GONE);
                    // Below the limit the note is hidden and the add button shown, whatever the
                    // phone number.
                    jobListingActivity.fabLayout.setVisibility(View.VISIBLE);
                }
                // The return skips the fallback block below, which runs only after a
                // JSONException.
                jobListingActivity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            // On a parse error, the note still reflects the jobs loaded so far
            int size = jobListingActivity.jobs.size();
            if (size >= 3) {
                Context applicationContext = jobListingActivity.getApplicationContext();
                PreferenceStore currentPrefs = jobListingActivity.prefs;
                // The same choice as above: language 3 gives English, 1 gives Gujarati, and
                // anything else gives Hindi.
                String note = currentPrefs.getLanguage(applicationContext) == 3
                        ? "Here is a limit of maximum 3 posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. "
                        : currentPrefs.getLanguage(jobListingActivity.getApplicationContext()) == 1
                        ? "અહીં તમે મહત્તમ 3 પોસ્ટ મૂકી શકો છો. તમારી જૂની પોસ્ટ ઉપર આવેલા Edit બટન ઉપર ક્લિક કરીને તેની જગ્યાએ નવી પોસ્ટ મુકવા વિંનતી...ધન્યવાદ."
                        : "यहां आप अधिकतम 3 पोस्ट डाल सकते हैं।\nकृपया अपनी पुरानी पोस्ट पे दिए गए हुए Edit बटन पर क्लिक करके उसके स्थान नई पोस्ट डाले। धन्यवाद।";
                // The same phone-number exception as in the success branch.
                if (!currentPrefs.getOtpPhone(jobListingActivity.getApplicationContext()).equalsIgnoreCase("5550123456")) {
                    ((TextView) jobListingActivity.findViewById(R.id.txtNote)).setText(note);
                    jobListingActivity.fabLayout.setVisibility(View.GONE);
                    jobListingActivity.findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                }
            } else {
                // Below three jobs the add button returns even after a parse error.
                jobListingActivity.findViewById(R.id.txtNote).setVisibility(View.GONE);
                jobListingActivity.fabLayout.setVisibility(View.VISIBLE);
            }
        }
        // Also reached for a non-successful response, where the note and the add button are left
        // as they were.
        jobListingActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // The error is only logged.
        th.printStackTrace();
        // A failed call only hides the progress bar; the list, the note and the add button keep
        // their state.
        jobListingActivity.progressBar.setVisibility(View.GONE);
    }
}
