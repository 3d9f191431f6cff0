/*
 * Shows event listings in three two-column grids inside one NestedScrollView, filled through
 * Retrofit. onCreate picks localized titles and a district name from PreferenceStore and shows a
 * random promo banner. It then builds one EventListAdapter per list and calls fetchEvents.
 * fetchEvents loads either the user's own events (when the FROMPROFILE extra is set) or the
 * current district's events into eventItems. On a successful district load it chains
 * fetchEventCount, a second request that EventListCallback handles. onStart and refreshLauncher
 * empty all three lists and notify their adapters before refetching, because fetchEvents appends
 * rather than replaces.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.EventItem;

import app.ui.EventListAdapter;

import app.callbacks2.ActionClickListener8;
import app.callbacks2.ActivityScrollRefreshListener;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.EventListCallback;
import app.callbacks2.EventLoadCallback;
import app.callbacks2.EventNotifications;
import app.callbacks2.EventSpanSizeLookup;
import app.callbacks2.EventSpanSizeLookup2;
import app.callbacks2.EventSpanSizeLookup3;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.SwitchClickListener2;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.gms.ads.nativead.NativeAd;

import app.network.ApiClient;

import app.prefs.PreferenceStore;


import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.activity.result.contract.ActivityResultContracts;

public class EventActivity extends AppCompatActivity {

    /**
     * Set in onCreate and passed as the context to the adapters and to
     * app.callbacks.PreferenceStore lookups; it holds whichever EventActivity was created last.
     */
    @SuppressLint("StaticFieldLeak")
    public static EventActivity instance;
    /**
     * Set true in onStart and onPause and false in onDestroy.
     */
    public static boolean isActive;
    /**
     * Backs mainAdapter; after a district load it may contain null slots (see fetchEvents). The
     * field is replaced in onCreate before the adapters are built, so the adapters get that new
     * list.
     */
    public ArrayList<EventItem> eventItems = new ArrayList<>();
    /**
     * Backs allAdapter; emptied together with the other two lists in onStart and refreshLauncher.
     */
    public ArrayList<EventItem> allEventItems = new ArrayList<>();
    public ArrayList<EventItem> specificEventItems = new ArrayList<>();
    public final ArrayList<EventItem> pinnedEvents = new ArrayList<>();
    public final ArrayList<EventItem> cachedEvents = new ArrayList<>();
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public boolean isFirstLoad = true;
    public ArrayList<District> bannerItems = new ArrayList<>();
    public final ArrayList<District> bannerCache = new ArrayList<>();
    public String filterText = "";
    public NestedScrollView nestedScrollView;
    /**
     * District name in the chosen UI language, copied onto each parsed EventItem; stays null when
     * the language setting is not 1, 2 or 3.
     */
    public String language;
    /**
     * State-name text for the chosen language, set next to language in onCreate.
     */
    public String languageName;
    public EventListAdapter mainAdapter;
    public TextView showAllText;
    public RelativeLayout fabLayout;
    public EventListAdapter allAdapter;
    public EventListAdapter specificAdapter;
    public RecyclerView mainList;
    public EventNotifications adapterListener;
    public RecyclerView specificList;
    public RecyclerView allList;
    public ProgressBar progressBar;

    /**
     * Asks for district "0" and leaves parsing and progress handling to EventListCallback, passing
     * refresh through; being static, it takes the activity explicitly.
     */
    public static void fetchEventCount(EventActivity eventActivity, boolean refresh) {
        eventActivity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getAllDistrictEvents("0").enqueue(new EventListCallback(eventActivity, refresh));
    }

    /**
     * Appends to eventItems without clearing it, so any caller that reloads must empty the lists
     * first, as onStart and refreshLauncher do.
     */
    public final void fetchEvents() {
        progressBar.setVisibility(View.VISIBLE);
        // When the dist-post-from flag is set, the district chosen for posting overrides the saved
        // home district.
        String district_id = prefs.isDistPostFrom(getApplicationContext()) ? prefs.getDistPost(getApplicationContext()) : prefs.getDistrictId(getApplicationContext());
        // Profile mode lists the user's own events by their OTP phone; EventCallback handles that
        // response and the district branch below is skipped.
        if (getIntent().getBooleanExtra("FROMPROFILE",false)) {
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getService().getUserEvents(prefs.getOtpPhone(getApplicationContext())).enqueue(new EventCallback(this));
        } else {
            ApiClient.getService().getAllDistrictEvents(district_id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit delivers this callback on the main thread, so views are updated
                    // directly.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws JSONException on any missing key, which ends the
                            // loop early; items already appended stay in eventItems.
                            JSONArray jArray = jsonObject.getJSONArray("event");
                            for (int i = 0; i < jArray.length(); i++) {
                                String videoLink = jArray.getJSONObject(i).getString("video_link");
                                String is_display = jArray.getJSONObject(i).getString("is_display");
                                EventItem eventItem = new EventItem(jArray.getJSONObject(i).getString("eve_id"), jArray.getJSONObject(i).getString("event_nam_vill"), jArray.getJSONObject(i).getString("image"), videoLink, jArray.getJSONObject(i).getString("whatsapp_no"), jArray.getJSONObject(i).getString("otp_number"), jArray.getJSONObject(i).getString("dist_id"), jArray.getJSONObject(i).getString("end_date"), is_display);

                                eventItem.setDistrictName(language);
                                eventItems.add(eventItem);
                            }

                            ArrayList<EventItem> bannerOrder = new ArrayList<>();
                            // Runs only when the config entry at index 15 has is_display "1".
                            // Example with items A to E: i=2 and i=4 each add a null first, giving
                            // A, B, null, C, D, null, E, so a null follows every second real item.
                            if (app.callbacks.PreferenceStore.getFbList(instance).get(15).getIsDisplay().equalsIgnoreCase("1")) {
                                ArrayList<EventItem> tempBannerList = new ArrayList<>(eventItems);
                                // Insert an empty slot before every even-indexed item after the first
                                for (int i = 0; i < tempBannerList.size(); i++) {
                                    if (i % 2 == 0 && i!=0) {
                                    bannerOrder.add(null);
                                    bannerOrder.add(tempBannerList.get(i));
                                }else{
                                        bannerOrder.add(tempBannerList.get(i));
                                }
                                }
                                // The rebuilt order is copied back into the same eventItems object
                                // instead of replacing the field.
                                ArrayList<EventItem> tempBannerList1 = new ArrayList<>(bannerOrder);
                                eventItems.clear();
                                eventItems.addAll(tempBannerList1);
                            }



                            // A fresh adapter replaces the one built in onCreate, so later
                            // notifyRemoved calls in onStart and refreshLauncher go to this one.
                            mainAdapter = new EventListAdapter(getIntent().getBooleanExtra("FROMPROFILE",false),instance, eventItems, adapterListener, false);
                            mainList.setAdapter(mainAdapter);
                            showAllText.setVisibility(View.VISIBLE);
                            // The follow-up request starts only after this response is handled; an
                            // unsuccessful status or a network failure ends the load with just the
                            // spinner hidden.
                            fetchEventCount(EventActivity.this, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showAllText.setVisibility(View.VISIBLE);
                            fetchEventCount(EventActivity.this, false);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_activity);
        // Assigned before any adapter or preference lookup below, since they all pass instance as
        // their context.
        instance =this;
        showAllText = findViewById(R.id.txtAll);
        RelativeLayout  backLayout = findViewById(R.id.relBack);
        TextView languageText = findViewById(R.id.txtTitle);


        // Values 1, 3 and 2 each pick a title, link text and district-name variant; any other
        // value leaves the layout's texts and leaves language null.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            languageText.setText("" + getResources().getString(R.string.gujju_event));
            showAllText.setText("" + getResources().getString(R.string.event_availtxt_guj));
            showAllText.setPaintFlags(showAllText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            language = prefs.getDistrictName(getApplicationContext());
            languageName = "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4";
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            languageText.setText("" + getResources().getString(R.string.event_week_corner));
            showAllText.setText("" + getResources().getString(R.string.event_availtxt_eng));
            language = prefs.getDistrictNameEng(getApplicationContext());
            languageName = "Gujarat";

            showAllText.setPaintFlags(showAllText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            languageText.setText("" + getResources().getString(R.string.hindi_event));
            showAllText.setText("" + getResources().getString(R.string.event_availtxt_hindi));
            language = prefs.getDistrictNameHindi(getApplicationContext());

            showAllText.setPaintFlags(showAllText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            languageName = "\u0917\u0941\u091c\u0930\u093e\u0924";
        }
        RelativeLayout relSubmit = findViewById(R.id.relSubmit);
        backLayout.setOnClickListener(new SwitchClickListener2(7, this));
        relSubmit.setOnClickListener(new ActionClickListener8(8, this));

        SimpleDraweeView visitingImage = findViewById(R.id.imgVisitingCmn);
        // A banner is picked uniformly at random; nextInt throws IllegalArgumentException on an
        // empty list, so the stored banner list must hold at least one entry.
        Random random = new Random();
        Banner banner = app.callbacks.PreferenceStore.getBannerList(instance).get(random.nextInt(app.callbacks.PreferenceStore.getBannerList(instance).size()));

        // Picasso shows the placeholder drawable while loading and again on error.
        RequestCreator request1 = Picasso.get().load(banner.getImageUrl());
        request1.placeholder(R.drawable.placeholder);
        request1.error(R.drawable.placeholder);
        request1.into(visitingImage, null);

        RelativeLayout relativeLayout = findViewById(R.id.relVst);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(instance, DetailPageActivity.class);
                // Clears the dist-post-from flag before opening details, so later district lookups
                // fall back to the home district.
                prefs.setDistPostFrom(instance.getApplicationContext(), false);
                intent.putExtra("FROMSTATUS", false);
                // isLoginWithNo is true only when the banner's mobile number equals the stored OTP
                // phone, ignoring case.
                if (banner.getMobileNumber().equalsIgnoreCase(prefs.getOtpPhone(instance.getApplicationContext()))) {
                    intent.putExtra("isLoginWithNo", true);
                } else {
                    intent.putExtra("isLoginWithNo", false);
                }
                intent.putExtra("DIST_ID", prefs.getDistrictId(instance.getApplicationContext()));
                intent.putExtra("brand_id", banner.getBrandId());
                intent.putExtra("FROMDEEP", false);
                intent.putExtra("ISVERIFIED", "1");
                startActivity(intent);
            }
        });

        nestedScrollView = findViewById(R.id.nested);
        mainList = findViewById(R.id.list_item);
        specificList = findViewById(R.id.list_item_specific);
        allList = findViewById(R.id.list_item_all);


        // Nested scrolling is off for each list so the outer NestedScrollView scrolls them
        // together as one page.
        mainList.setNestedScrollingEnabled(false);
        specificList.setNestedScrollingEnabled(false);
        allList.setNestedScrollingEnabled(false);

        fabLayout = findViewById(R.id.relFab);
        progressBar = findViewById(R.id.progress_bar);
        // New lists are made here, before the adapters below are built around them; the lists from
        // the field initializers are dropped.
        eventItems = new ArrayList<>();
        allEventItems = new ArrayList<>();
        specificEventItems = new ArrayList<>();

        fabLayout.setOnClickListener(new SwitchClickListener(6, this));

        adapterListener = new EventNotifications(this);
        // All three adapters share adapterListener; only allAdapter gets true as its last
        // argument.
        mainAdapter = new EventListAdapter(getIntent().getBooleanExtra("FROMPROFILE",false),instance, eventItems, adapterListener, false);
        allAdapter = new EventListAdapter(getIntent().getBooleanExtra("FROMPROFILE",false),instance, allEventItems, adapterListener, true);
        specificAdapter = new EventListAdapter(getIntent().getBooleanExtra("FROMPROFILE",false),instance, specificEventItems, adapterListener, false);

        // Each grid has two columns, and each list's own span lookup decides how many of them a
        // position spans.
        GridLayoutManager mainGrid = new GridLayoutManager(this, 2);
        GridLayoutManager allGrid = new GridLayoutManager(this, 2);
        GridLayoutManager specificGrid = new GridLayoutManager(this, 2);
        mainGrid.setSpanSizeLookup(new EventSpanSizeLookup(this));
        allGrid.setSpanSizeLookup(new EventSpanSizeLookup2(this));
        specificGrid.setSpanSizeLookup(new EventSpanSizeLookup3(this));
        mainList.setLayoutManager(mainGrid);
        allList.setLayoutManager(allGrid);
        specificList.setLayoutManager(specificGrid);
        mainList.setItemAnimator(new DefaultItemAnimator());
        allList.setItemAnimator(new DefaultItemAnimator());
        specificList.setItemAnimator(new DefaultItemAnimator());
        mainList.setAdapter(mainAdapter);
        allList.setAdapter(allAdapter);
        specificList.setAdapter(specificAdapter);

        // The floating action layout is hidden while the block flag is set.
        fabLayout.setVisibility(prefs.isBlock(getApplicationContext()) ? View.GONE : View.VISIBLE);

        // The OTP flag is cleared right after the first load so the onStart that follows onCreate
        // does not clear and reload a second time.
        fetchEvents();
        prefs.setFromOtp(getApplicationContext(), false);

        // Of the three layout managers, only specificGrid is handed to the scroll listener.
        nestedScrollView.setOnScrollChangeListener(new ActivityScrollRefreshListener(this,specificGrid));

        LinearLayout myPost = findViewById(R.id.relMyPost);

        // My-posts is shown only when an OTP phone is stored; profile mode hides it again even
        // then.
        if(!prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase(""))
            myPost.setVisibility(View.VISIBLE);
        myPost.setOnClickListener(new ClickDispatcher5(9, this));

        if (getIntent().getBooleanExtra("FROMPROFILE",false)) {
            myPost.setVisibility(View.GONE);
        }
    }


    /**
     * Loads one district's events; EventLoadCallback gets the index, the district id and the label
     * to handle the response.
     */
    public final void fetchFilteredEvents(String districtId, int index, String label) {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getAllDistrictEvents(districtId).enqueue(new EventLoadCallback(index, this, districtId, label));
    }

    /**
     * Marks the screen inactive and disposes the adapter's current NativeAd before the activity is
     * torn down.
     */
    @Override
    public final void onDestroy() {
        EventActivity.isActive = false;
        NativeAd logTag = EventListAdapter.nativeAd;
        if (logTag != null) {
            logTag.destroy();
        }
        super.onDestroy();
    }

    /**
     * The adapter's NativeAd is disposed on every pause, and isActive is set true here.
     */
    @Override
    public final void onPause() {
        EventActivity.isActive = true;
        NativeAd logTag = EventListAdapter.nativeAd;
        if (logTag != null) {
            logTag.destroy();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Any NativeAd still held is disposed again each time the screen resumes.
        super.onResume();
        NativeAd logTag = EventListAdapter.nativeAd;
        if (logTag != null) {
            logTag.destroy();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        EventActivity.isActive = true;
        if (prefs.isFromOtp(getApplicationContext())) {
            // Runs only after an OTP flow. Counts are taken before clearing because notifyRemoved
            // needs the old sizes, and the lists are emptied because fetchEvents appends; the flag
            // is then cleared so the next start does not reload.
            int previousMainCount = eventItems.size();
            int previousAllCount = allEventItems.size();
            int previousSpecificCount = specificEventItems.size();
            eventItems.clear();
            specificEventItems.clear();
            allEventItems.clear();
            mainAdapter.notifyRemoved(previousMainCount);
            specificAdapter.notifyRemoved(previousSpecificCount);
            allAdapter.notifyRemoved(previousAllCount);
            fetchEvents();
            prefs.setFromOtp(getApplicationContext(), false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Registered as a field initializer, which runs before onCreate, as the Activity Result API
     * requires registration before the activity is started.
     */
    public final ActivityResultLauncher<Intent> refreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object obj) {
            // -1 is Activity.RESULT_OK; any other result leaves the lists untouched.
            if (((ActivityResult) obj).getResultCode() != -1) {
                return;
            }
            // Unlike onStart, this path also shows the show-all link and leaves the OTP flag
            // alone.
            showAllText.setVisibility(View.VISIBLE);
            int previousMainCount = eventItems.size();
            int previousAllCount = allEventItems.size();
            int previousSpecificCount = specificEventItems.size();
            eventItems.clear();
            allEventItems.clear();
            specificEventItems.clear();
            mainAdapter.notifyRemoved(previousMainCount);
            specificAdapter.notifyRemoved(previousSpecificCount);
            allAdapter.notifyRemoved(previousAllCount);
            fetchEvents();
        }
    });
}
