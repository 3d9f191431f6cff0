/*
 * Shows job postings in three two-column grids, each with its own list and adapter, and loads them
 * over the network. onCreate wires the views, picks a random stored banner for the header image
 * and sets localized texts, then calls refreshJobs. refreshJobs requests either the signed-in
 * user's jobs or a district's jobs. JobListingCallback fills jobs and then calls fetchJobs for a
 * second request. The static activeInstance is handed to adapters and callbacks; returning with
 * RESULT_OK, or starting while the stored from-OTP flag is set, clears all three lists and reloads
 * them.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.JobListingCallback2;
import app.callbacks2.JobListingCallback3;
import app.callbacks2.JobSpanSizeLookup;
import app.callbacks2.JobListingSpanSizeLookup;
import app.callbacks2.JobListingSpanSizeLookupAlt;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.ViewClickListener2;

import app.prefs.PreferenceStore;
import app.ui.JobListAdapter;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.JobPosting;

import app.network.ApiClient;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;

import transport.storage.MultiCallback;

import java.util.ArrayList;
import java.util.Random;

public class JobListingActivity extends AppCompatActivity {

    /**
     * Static reference to the most recently created instance, set in onCreate; it stays null until
     * the first onCreate runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static JobListingActivity activeInstance;
    /**
     * Set true in onStart and onPause, and false in onDestroy.
     */
    public static boolean isVisible;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public RelativeLayout fabLayout;
    public JobListAdapter jobsAdapter, secondaryAdapter, specificAdapter;
    public RecyclerView jobListView, specificJobsView, allJobsView;
    public GridLayoutManager specificLayoutManager;
    public ProgressBar progressBar;
    public ArrayList<JobPosting> jobs, secondaryJobs, specificJobs;
    /**
     * Holds the district name read from preferences in the language chosen in onCreate, not an id;
     * JobListingCallback stores it on each posting as the district name.
     */
    public String districtId;
    public String regionName;
    public boolean isLoading = false;
    public final ArrayList<JobPosting> allJobs = new ArrayList<>();
    public final ArrayList<JobPosting> pendingJobs = new ArrayList<>();
    public JobListingCallback3 actionHandler;
    public ArrayList<District> filterItems = new ArrayList<>();
    public final ArrayList<District> filterOptionsA = new ArrayList<>();
    public TextView viewAllText;
    public final ArrayList<District> filterOptionsB = new ArrayList<>();
    /**
     * JobListingCallback sets this to false once a district response has been parsed.
     */
    public boolean isFirstLoad = true;
    public String searchQuery = "";
    public NestedScrollView nestedScrollView;
    public final ArrayList<Banner> banners = new ArrayList<>();
    /**
     * The launcher is registered in a field initializer so it exists before the activity is
     * started, which the activity result API requires; on RESULT_OK it performs the same reset and
     * reload as onActivityResult.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                viewAllText.setVisibility(View.VISIBLE);
                // The sizes are captured before clear() because notifyItemsRemoved is given the
                // number of rows that were removed; after clearing, size() would return 0.
                int itemCount = jobs.size();
                int itemCount2 = secondaryJobs.size();
                int itemCount3 = specificJobs.size();
                jobs.clear();
                secondaryJobs.clear();
                specificJobs.clear();
                jobsAdapter.notifyItemsRemoved(itemCount);
                specificAdapter.notifyItemsRemoved(itemCount3);
                secondaryAdapter.notifyItemsRemoved(itemCount2);
                // refreshJobs and its callback append to jobs without clearing it, so the clears
                // above are what keep a reload from duplicating entries.
                refreshJobs(false);
            }
        }
    });

    /**
     * Finishes whichever instance onCreate stored last; if no instance has been created,
     * activeInstance is null and this throws NullPointerException.
     */
    public static void finishActivity() {
        activeInstance.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_activity);
        activeInstance = this;

        String URL = null;

        final SimpleDraweeView imgAbout = findViewById(R.id.imgVisitingCmn);

        banners.addAll(app.callbacks.PreferenceStore.getBannerList(activeInstance));

        Random random = new Random();

        // Picks one banner uniformly at random; for example, with 4 stored banners nextInt(4)
        // returns 0 to 3. An empty stored list makes nextInt throw IllegalArgumentException, so
        // onCreate fails.
        final Banner banner = banners.get(random.nextInt(banners.size()));

        URL = banner.getImageUrl();

        // Picasso loads the image asynchronously and shows the placeholder drawable both while
        // loading and if the load fails; passing a null callback means nothing reacts when the
        // load completes.
        RequestCreator request = Picasso.get().load(URL);
        request.placeholder(R.drawable.placeholder);
        request.error(R.drawable.placeholder);
        request.into(imgAbout, null);

        RelativeLayout visitingLayout = findViewById(R.id.relVst);

        // The listener captures the banner chosen above, so the detail page opens for the same
        // banner that is shown in the header.
        visitingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activeInstance, DetailPageActivity.class);

                // Clearing the district-post flag makes later refreshJobs calls use the regular
                // district id instead of the post district.
                prefs.setDistPostFrom(activeInstance.getApplicationContext(),false);

                intent.putExtra("FROMSTATUS",false);

                // The flag is true only when the banner's mobile number equals the stored OTP
                // phone, ignoring case.
                if (banner.getMobileNumber().equalsIgnoreCase(prefs.getOtpPhone(activeInstance.getApplicationContext()))) {
                    intent.putExtra("isLoginWithNo", true);
                } else {
                    intent.putExtra("isLoginWithNo", false);
                }

                intent.putExtra("DIST_ID",prefs.getDistrictId(activeInstance.getApplicationContext()));
                intent.putExtra("brand_id", banner.getBrandId());
                intent.putExtra("FROMDEEP",false);
                intent.putExtra("ISVERIFIED","1");
                JobListingActivity.this.startActivity(intent);
            }
        });

        viewAllText = findViewById(R.id.txtAll);

        RelativeLayout backBtn = findViewById(R.id.relBack);
        TextView header = findViewById(R.id.txtTitle);

        // Each language code selects the matching header text, underlined view-all text, district
        // name and region name. A code other than 1, 2 or 3 leaves the texts at their layout
        // defaults and leaves districtId and regionName null.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            header.setText(getResources().getString(R.string.job_corner_guj) + "");
            viewAllText.setText(getResources().getString(R.string.job_availtxt_guj) + "");
            viewAllText.setPaintFlags(viewAllText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            districtId = prefs.getDistrictName(getApplicationContext());
            regionName = "ગુજરાત";
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            header.setText(getResources().getString(R.string.job_corner_eng) + "");
            viewAllText.setText(getResources().getString(R.string.job_availtxt_eng) + "");
            viewAllText.setPaintFlags(viewAllText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            districtId = prefs.getDistrictNameEng(getApplicationContext());
            regionName = "Gujarat";
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            header.setText(getResources().getString(R.string.job_corner_hindi) + "");
            viewAllText.setText(getResources().getString(R.string.job_availtxt_hindi) + "");
            viewAllText.setPaintFlags(viewAllText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            districtId = prefs.getDistrictNameHindi(getApplicationContext());
            regionName = "गुजरात";
        }

        RelativeLayout relStatus = findViewById(R.id.relSubmit);

        backBtn.setOnClickListener(new ClickDispatcher4(8, this));
        relStatus.setOnClickListener(new NavigationClickListener(8, this));

        nestedScrollView = (NestedScrollView) findViewById(R.id.nested);
        jobListView = findViewById(R.id.list_item);
        specificJobsView = findViewById(R.id.list_item_specific);
        allJobsView = findViewById(R.id.list_item_all);
        fabLayout = findViewById(R.id.relFab);
        progressBar = findViewById(R.id.progress_bar);

        jobs = new ArrayList<>();
        secondaryJobs = new ArrayList<>();
        specificJobs = new ArrayList<>();

        fabLayout.setOnClickListener(new ClickDispatcher5(10, this));
        // A single handler is shared by all three adapters.
        actionHandler = new JobListingCallback3(this);

        // All three adapters receive the FROMPROFILE extra, and only secondaryAdapter is built
        // with its boolean argument set to true.
        jobsAdapter = new JobListAdapter(JobListingActivity.activeInstance, actionHandler, jobs, false, this.getIntent().getBooleanExtra("FROMPROFILE", false));
        secondaryAdapter = new JobListAdapter(JobListingActivity.activeInstance, actionHandler, secondaryJobs, true, this.getIntent().getBooleanExtra("FROMPROFILE", false));
        specificAdapter = new JobListAdapter(JobListingActivity.activeInstance, actionHandler, specificJobs, false, this.getIntent().getBooleanExtra("FROMPROFILE", false));

        // Each grid has two columns and gets its own span size lookup below, which decides how
        // many of the two columns each item spans.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        RecyclerView.LayoutManager mLayoutManager2 = new GridLayoutManager(this, 2);

        specificLayoutManager = new GridLayoutManager(this, 2);

        jobListView.setLayoutManager(mLayoutManager);
        allJobsView.setLayoutManager(mLayoutManager2);
        specificJobsView.setLayoutManager(specificLayoutManager);

        jobListView.setItemAnimator(new DefaultItemAnimator());
        allJobsView.setItemAnimator(new DefaultItemAnimator());
        specificJobsView.setItemAnimator(new DefaultItemAnimator());

        ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new JobListingSpanSizeLookup(this));
        ((GridLayoutManager) mLayoutManager2).setSpanSizeLookup(new JobListingSpanSizeLookupAlt(this));
        specificLayoutManager.setSpanSizeLookup(new JobSpanSizeLookup(this));

        jobListView.setAdapter(jobsAdapter);

        allJobsView.setAdapter(secondaryAdapter);
        specificJobsView.setAdapter(specificAdapter);

        // The floating button stays hidden while the stored block flag is set.
        if (prefs.isBlock(getApplicationContext())) {
            fabLayout.setVisibility(View.GONE);
        } else {
            fabLayout.setVisibility(View.VISIBLE);
        }

        // Clearing the from-OTP flag right after the first load means the onStart that follows
        // onCreate does not clear the lists and load them a second time.
        refreshJobs(false);
        prefs.setFromOtp(getApplicationContext(), false);

        nestedScrollView.setOnScrollChangeListener(new MultiCallback(4, this));

        LinearLayout relMyPost = findViewById(R.id.relMyPost);

        // The my-posts row is shown only when an OTP phone is stored. The FROMPROFILE check runs
        // afterwards, so in profile mode the row ends up hidden either way.
        if (!prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase(""))
            relMyPost.setVisibility(View.VISIBLE);

        if (this.getIntent().getBooleanExtra("FROMPROFILE", false)) {
            relMyPost.setVisibility(View.GONE);
        }

        relMyPost.setOnClickListener(new ViewClickListener2(8, this));
    }

    /**
     * Marks a load as in progress and requests district jobs with languageCode as the argument;
     * JobListingCallback2 receives the resource id, status and code to handle the reply.
     */
    public final void fetchJobDetails(final String languageCode, final int stringResourceId, final String status) {
        isLoading = true;

        final Call<String> request = ApiClient.getService().getAllDistrictJobs(languageCode);

        request.enqueue(new JobListingCallback2(stringResourceId, this, status, languageCode));

    }

    /**
     * Shows the progress bar and sends one of two requests. JobListingCallback hides the bar on an
     * error response or failure, and otherwise chains to fetchJobs.
     */
    public final void refreshJobs(final boolean x) {

        progressBar.setVisibility(View.VISIBLE);

        final String district_id;

        // The district comes from the post-district preference when its flag is set, and from the
        // regular district id otherwise.
        if (prefs.isDistPostFrom(getApplicationContext())) {
            district_id = prefs.getDistPost(getApplicationContext());
        } else {
            district_id = prefs.getDistrictId(getApplicationContext());
        }

        // In profile mode, the user's own jobs are requested by the stored OTP phone instead of a
        // district's jobs.
        if (this.getIntent().getBooleanExtra("FROMPROFILE", false)) {
            ApiClient.getService().getUserJob(prefs.getOtpPhone(getApplicationContext())).enqueue(new ProfileJobsCallback(this));
        } else {
            ApiClient.getService().getAllDistrictJobs(district_id).enqueue(new JobListingCallback(this, district_id));
        }


    }

    /**
     * Second-stage load chained from JobListingCallback: it requests district jobs with the fixed
     * argument "0" and passes x to app.callbacks2.JobListingCallback, which is a different class
     * from the JobListingCallback in this package.
     */
    public static void fetchJobs(final JobListingActivity activeInstance, final boolean x) {
        activeInstance.progressBar.setVisibility(View.VISIBLE);

        final Call<String> request = ApiClient.getService().getAllDistrictJobs("0");

        request.enqueue(new app.callbacks2.JobListingCallback(activeInstance, x));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Performs the same reset and reload as resultLauncher for results of requests made with
        // MainActivity.fixedCode; results for other request codes are ignored.
        if (requestCode == MainActivity.fixedCode) {
            if (resultCode == RESULT_OK) {
                viewAllText.setVisibility(View.VISIBLE);
                int itemCount = jobs.size();
                int itemCount2 = secondaryJobs.size();
                int itemCount3 = specificJobs.size();
                jobs.clear();
                secondaryJobs.clear();
                specificJobs.clear();
                jobsAdapter.notifyItemsRemoved(itemCount);
                specificAdapter.notifyItemsRemoved(itemCount3);
                secondaryAdapter.notifyItemsRemoved(itemCount2);
                refreshJobs(false);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The adapter's nativeAd is static, so it is released at pause, resume and destroy whenever
        // present.
        if (JobListAdapter.nativeAd != null) {
            JobListAdapter.nativeAd.destroy();
        }
        isVisible = false;
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        isVisible = true;
        if (JobListAdapter.nativeAd != null) {
            JobListAdapter.nativeAd.destroy();
        }
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();

        if (JobListAdapter.nativeAd != null) {
            JobListAdapter.nativeAd.destroy();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        isVisible = true;
        // When the from-OTP flag has been set, the lists are emptied, the adapters are refreshed
        // with notifyDataSetChanged, and the jobs are reloaded. The flag is then cleared so later
        // starts do not repeat this.
        if (prefs.isFromOtp(getApplicationContext())) {
            jobs.clear();
            specificJobs.clear();
            secondaryJobs.clear();
            jobsAdapter.notifyDataSetChanged();
            specificAdapter.notifyDataSetChanged();
            secondaryAdapter.notifyDataSetChanged();
            refreshJobs(false);
            prefs.setFromOtp(getApplicationContext(),false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
