/*
 * Shows job postings in a full-screen pager. onCreate stores view references, sets a title by
 * language code and calls setupJobPager. That method reads the job list stored as JSON under
 * ARRAY_JOB, builds a JobCornerPagerAdapter with a listener for its actions, and opens the page of
 * the job whose id matches the POSITION extra. The listener either shows notification dialogs or
 * sends job update requests whose replies go to ZoomJobResultCallback. onStart rebuilds the pager
 * once each time the from-OTP preference flag is set, then clears it.
 */
package com.elverel.stepupgujarat.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.JobPosting;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import listeners.JobListingListener;

import app.callbacks.MediaUtils;
import app.callbacks.WorkListToken;

import app.callbacks2.ClickDispatcher5;
import app.callbacks2.ConfirmAddStatusListener;
import app.callbacks2.DialogClickListener;
import app.callbacks2.DialogClickListener2;
import app.callbacks2.DialogClickListener3;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.ZoomJobResultCallback;

import app.network.ApiClient;

import app.prefs.PreferenceStore;

import app.ui.JobCornerPagerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ZoomJobActivity
extends AppCompatActivity {
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public ProgressBar progressBar;
    public ArrayList<JobPosting> jobs;
    public ViewPager pager;
    public WormDotsIndicator dotsIndicator;
    public static final int DEFAULT_INDEX = 0;
    public boolean fromProfile;
    public String cityName;
    public ZoomJobActivity activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zoom_product_detail);
        // activity must be set before setupJobPager runs, since the preference lookup, the adapter
        // and every listener callback go through it.
        activity = this;
        fromProfile = getIntent().getBooleanExtra("fromProfile",false);
        MediaUtils.checkWriteStoragePermission(activity);
        RelativeLayout submitLayout = (RelativeLayout) findViewById(R.id.relSubmit);
        submitLayout.setOnClickListener(new ClickDispatcher5(14, this));
       RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.relBack);
        dotsIndicator = (WormDotsIndicator) findViewById(R.id.spring_dots_indicator);
        // This empty list holds only until setupJobPager assigns the parsed list.
        jobs = new ArrayList<>();
         backLayout.setOnClickListener(new SwitchClickListener2(11, this));
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        pager = (ViewPager) findViewById(R.id.pager);


        TextView titleText = (TextView) findViewById(R.id.txtTitle);
        // Codes 1, 2 and 3 pick the title text; any other code leaves the layout's own title.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            titleText.setText(R.string.job_corner_guj);
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            titleText.setText(R.string.job_corner_eng);
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            titleText.setText(R.string.job_corner_hindi);
        }
        setupJobPager();
        // cityName is computed after the pager is built; onUpdateJob takes its own cityName
        // parameter, which hides this field inside that method.
        cityName = this.prefs.isDistPostFrom(getApplicationContext()) ? this.prefs.getDistPost(getApplicationContext()) : this.prefs.getDistrictId(getApplicationContext());
    }

    public void setupJobPager() {
        ZoomJobActivity activity1 = activity;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity1);
        Gson gson = new Gson();
        String json = preferences.getString("ARRAY_JOB", "");
        Type type = new WorkListToken().b;
        // Each call replaces jobs with a freshly parsed list, so a rebuild from onStart picks up
        // any list stored since the last build.
        jobs = (ArrayList) gson.fromJson(json, type);
        JobListingListener listener = new JobListingListener() {
            @Override
            public void onNotifyAll(String notifyId, String message) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final EditText noticeMessage = new EditText(activity);
                builder.setMessage("Enter Your Message");
                builder.setTitle("Enter Your Title");
                builder.setView(noticeMessage);
                // The field is prefilled with the job message, and the field itself, not a string,
                // is handed to the OK handler together with notifyId.
                noticeMessage.setText("New Job Posted : " + message);
                builder.setPositiveButton("Ok", new ConfirmAddStatusListener(ZoomJobActivity.this, noticeMessage, notifyId, 1));
                builder.setNegativeButton("Cancel", new DialogClickListener(2));
                builder.show();

            }

            @Override
            public void onNotifyCity(String notifyId, String message) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final EditText noticeMessage = new EditText(activity);
                builder.setMessage("Enter Your Message");
                builder.setTitle("Enter Your Title");
                builder.setView(noticeMessage);
                // Same dialog as onNotifyAll, differing only in the prefilled wording and in the
                // OK and Cancel handlers.
                noticeMessage.setText("New Job Posted in your City : " + message);
                builder.setPositiveButton("Ok", new DialogClickListener2(ZoomJobActivity.this, noticeMessage, notifyId, 1));
                builder.setNegativeButton("Cancel", new DialogClickListener3(1));
                builder.show();

            }

            @Override
            public void onUpdateJob(String cityName, String jobId) {
                // Both requests send the number from getOtpPhone and share ZoomJobResultCallback;
                // nothing in this class hides the progress bar after either reply.
                activity.progressBar.setVisibility(View.VISIBLE);
                ApiClient.getApi().setJobYesNo(cityName, jobId, ZoomJobActivity.this.prefs.getOtpPhone(getApplicationContext())).enqueue(new ZoomJobResultCallback(activity));
            }

            @Override
            public void onRemoveJob(final String jobId) {
                activity.progressBar.setVisibility(View.VISIBLE);
                ApiClient.getApi().setJobDistrictYesNo(jobId, ZoomJobActivity.this.prefs.getOtpPhone(getApplicationContext()), "0").enqueue(new ZoomJobResultCallback(activity));
            }
        };
        // adminData defaults to false when the intent lacks it; fromProfile was read in onCreate.
        JobCornerPagerAdapter pagerAdapter = new JobCornerPagerAdapter(activity, listener, jobs, this.fromProfile, getIntent().getBooleanExtra("adminData", false));
        pager.setAdapter(pagerAdapter);
        dotsIndicator.setViewPager(pager);
        // open the page of the requested job
        int pos = 1;
        // A missing POSITION extra, or an id not in the list, leaves the pager at index 1, and the
        // last matching id wins.
        for (int i = 0; i < jobs.size(); ++i) {
            if (!jobs.get(i).getJobId().equalsIgnoreCase(getIntent().getStringExtra("POSITION"))) continue;
            pos = i;
        }
        pager.setCurrentItem(pos);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, so if the flag is already set at launch the
        // pager is built twice; clearing the flag stops later restarts from rebuilding until it is
        // set again.
        if (prefs.isFromOtp(getApplicationContext())) {
            setupJobPager();
            prefs.setFromOtp(getApplicationContext(), false);
        }
    }
}
