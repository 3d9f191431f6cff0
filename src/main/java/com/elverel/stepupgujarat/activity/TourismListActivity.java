/*
 * Shows the tourism places of the user's district in a two-column grid and, below it, places from
 * other districts, loaded from the server through ApiClient. onCreate sets up the views, adapters
 * and optional banner ad, then calls loadTourismList. That method fills tourismItems and chains a
 * state-in-district request, while loadMoreTourism appends another district's places to
 * specificItems. The addPostLauncher result, and onStart when the OTP flag is set, clear the lists
 * and reload. Static helpers take the activity explicitly and send status, post-detail and share
 * requests whose replies go to separate callback classes.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.TourItem;

import app.callbacks.MediaUtils;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.DialogClickListener;
import app.callbacks2.EnquirySubmitListener;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.TourismDeleteCallback;
import app.callbacks2.TourismListBridge;
import app.callbacks2.TourismListener;
import app.callbacks2.TourismScrollAdListener;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.BookAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class TourismListActivity extends AppCompatActivity {

    public RelativeLayout fabLayout;
    /**
     * True from onStart until onDestroy; onPause also sets it to true, so only destroying the
     * activity clears it.
     */
    public static boolean isActive = false;
    public ProgressBar progressBar;
    public RecyclerView gridView, specificList;
    public ArrayList<TourItem> tourismItems;
    /**
     * Places of other districts, appended by loadMoreTourism and shown in specificList; kept
     * separate from tourismItems so each list has its own adapter.
     */
    public final ArrayList<TourItem> specificItems = new ArrayList<>();
    public ArrayList<District> categories = new ArrayList<>();
    public final PreferenceStore preferenceHelper = PreferenceStore.getInstance();
    public BookAdapter tourismAdapter, specificAdapter;
    public boolean canLoadMore = true;
    public NestedScrollView nestedScrollView;
    /**
     * userType starts as an empty string and keeps its last value when the stored language is not
     * 1, 2 or 3.
     */
    public String district, currentCategory, userType = "";
    public String fromMain;

    @SuppressLint("StaticFieldLeak")
    public static TourismListActivity instance;
    public StaggeredGridLayoutManager specificLayoutManager;
    /**
     * Districts whose entries are dropped here by loadMoreTourism once that district's places have
     * loaded.
     */
    public final ArrayList<District> removedCategories = new ArrayList<>();

    // Reloads both lists when the launched screen returns RESULT_OK
    public final ActivityResultLauncher<Intent> addPostLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            ActivityResult result = (ActivityResult) o;
            if (result.getResultCode() == -1) {
                // Sizes are read before clearing, because notifyItemRangeRemoved needs the old
                // counts; with 8 grid items it removes positions 0 to 7.
                int count = tourismItems.size();
                int count2 = specificItems.size();
                tourismItems.clear();
                specificItems.clear();
                tourismAdapter.notifyItemRangeRemoved(0, count);
                specificAdapter.notifyItemRangeRemoved(0, count2);
                loadTourismList();
            }
        }
    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism);
        // Set before the banner check below, which passes instance to getFbList.
        instance = TourismListActivity.this;

        RelativeLayout backButton = findViewById(R.id.relBack);
        TextView header = findViewById(R.id.txtTitle);
        // Language code 1, 3 or 2 picks the header string, the label above the other-district list
        // and which stored district name to use; any other code leaves district null.
        if (preferenceHelper.getLanguage(getApplicationContext()) == 1) {
            header.setText(getResources().getString(R.string.my_kutch_guj) + "");
            ((TextView) findViewById(R.id.txtAll)).setText("\u0a85\u0aa8\u0acd\u0aaf \u0a9c\u0abf\u0ab2\u0acd\u0ab2\u0abe\u0aa8\u0abe \u0aaa\u0ab0\u0acd\u0aaf\u0a9f\u0aa8 \u0ab8\u0acd\u0aa5\u0ab3\u0acb:");

            district = preferenceHelper.getDistrictName(getApplicationContext());
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 3) {
            header.setText(getResources().getString(R.string.my_kutch_eng) + "");
            ((TextView) findViewById(R.id.txtAll)).setText("Tourism Placed in Other District :");

            district = preferenceHelper.getDistrictNameEng(getApplicationContext());
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 2) {
            header.setText(getResources().getString(R.string.my_kutch_hindi) + "");

            ((TextView) findViewById(R.id.txtAll)).setText("\u0905\u0928\u094d\u092f \u091c\u093f\u0932\u0947 \u0915\u0947 \u092a\u0930\u094d\u092f\u091f\u0928 \u0938\u094d\u0925\u0932: ");
            district = preferenceHelper.getDistrictNameHindi(getApplicationContext());
        }

        ((TextView) findViewById(R.id.txtAll)).setPaintFlags(((TextView) findViewById(R.id.txtAll)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        RelativeLayout submitButton = findViewById(R.id.relSubmit);

        backButton.setOnClickListener(new ClickDispatcher5(13, this));
        submitButton.setOnClickListener(new SwitchClickListener2(9, this));

        // The banner is shown only when the second ad entry is enabled
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(instance).get(1)).getIsDisplay().equalsIgnoreCase("1")) {
            MediaUtils.registerTestDevice(TourismListActivity.this);
            MobileAds.initialize(TourismListActivity.this, new TourismListener());
            View adContainer = findViewById(R.id.relAdv);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(((BannerAd) app.callbacks.PreferenceStore.getFbList(instance).get(1)).getBannerAdId());
            ((RelativeLayout) adContainer).addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }


        nestedScrollView = findViewById(R.id.nested);
        gridView = findViewById(R.id.gridview);
        specificList = findViewById(R.id.list_item_specific);
        fabLayout = findViewById(R.id.relFab);
        progressBar = findViewById(R.id.progress_bar);
        // Sets district again from the same language rule used above.
        if (preferenceHelper.getLanguage(getApplicationContext()) == 1) {
            district = preferenceHelper.getDistrictName(getApplicationContext());
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 3) {
            district = preferenceHelper.getDistrictNameEng(getApplicationContext());
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 2) {
            district = preferenceHelper.getDistrictNameHindi(getApplicationContext());
        }
        tourismItems = new ArrayList<>();
        fabLayout.setOnClickListener(new ClickDispatcher4(12, this));

        TourismListBridge callback = new TourismListBridge(this);
        // Both adapters share one bridge callback and receive the FROMPROFILE flag, so items in
        // either list behave the same way.
        this.tourismAdapter = new BookAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), TourismListActivity.this, tourismItems, callback);
        this.specificAdapter = new BookAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), TourismListActivity.this, specificItems, callback);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridView.setLayoutManager(layoutManager);
        // Nested scrolling is off on both grids so the outer NestedScrollView does all scrolling;
        // its scroll listener is registered below.
        gridView.setNestedScrollingEnabled(false);
        gridView.setItemAnimator(new DefaultItemAnimator());
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        specificList.setLayoutManager(layoutManager2);
        this.specificLayoutManager = layoutManager2;

        specificList.setNestedScrollingEnabled(false);
        specificList.setItemAnimator(new DefaultItemAnimator());

        // The add button is hidden for blocked users.
        if (preferenceHelper.isBlock(getApplicationContext())) {
            fabLayout.setVisibility(View.GONE);
        } else {
            fabLayout.setVisibility(View.VISIBLE);
        }
        // Loads first, then clears the OTP flag, so onStart, which runs after onCreate, does not
        // start a second reload.
        loadTourismList();
        preferenceHelper.setFromOtp(getApplicationContext(), false);

        this.nestedScrollView.setOnScrollChangeListener(new TourismScrollAdListener(3, this));
        final LinearLayout myPost = (LinearLayout) findViewById(R.id.relMyPost);
        // My Post is shown only when an OTP phone is stored, and the FROMPROFILE check after this
        // always hides it.
        if (!preferenceHelper.getOtpPhone(getApplicationContext()).equalsIgnoreCase("")) {
            myPost.setVisibility(View.VISIBLE);
        }

        if (getIntent().getBooleanExtra("FROMPROFILE", false)){
            myPost.setVisibility(View.GONE);
        }

        myPost.setOnClickListener(new ViewClickListener2(12, this));
    }


    /**
     * Appends to tourismItems without clearing it, so callers that reload must clear the list
     * first, as addPostLauncher and onStart do.
     */
    public final void loadTourismList() {
        progressBar.setVisibility(View.VISIBLE);
        if (preferenceHelper.getLanguage(getApplicationContext()) == 1) {
            userType = "1";
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 2) {
            userType = "2";
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 3) {
            userType = "3";
        }
        String districtId;
        // A stored post district, when flagged, takes the place of the user's own district id.
        if (preferenceHelper.isDistPostFrom(getApplicationContext())) {
            districtId = preferenceHelper.getDistPost(getApplicationContext());
        } else {
            districtId = preferenceHelper.getDistrictId(getApplicationContext());
        }
        // From the profile only the state-in-district request is sent; the district's own tourism
        // list is skipped.
        if (getIntent().getBooleanExtra("FROMPROFILE", false)){
            String finalUserType = userType;
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getApi().getSateinDistrict().enqueue(new TourismImageCallback(TourismListActivity.this, finalUserType));
        }else {
            String finalUserType = userType;
            ApiClient.getApi().getTourismList(districtId, finalUserType).enqueue(new Callback<String>() {
                JSONArray tourismArray = null;

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jObj = new JSONObject(response.body());
                            tourismArray = jObj.getJSONArray("tourism_list");
                            // Each entry needs tour_id, name, image, otp_number and is_display; a
                            // missing key throws JSONException and stops the loop, leaving earlier
                            // items in the list.
                            for (int i = 0; i < tourismArray.length(); i++) {
                                TourItem pets = null;
                                pets = new TourItem(tourismArray.getJSONObject(i).getString("tour_id"),
                                        tourismArray.getJSONObject(i).getString("name"),
                                        tourismArray.getJSONObject(i).getString("image"), tourismArray.getJSONObject(i).getString("otp_number"), tourismArray.getJSONObject(i).getString("is_display"));
                                // Items are tagged with the request's district id and the
                                // localized district name so later actions know which district
                                // they belong to.
                                pets.setDistId(districtId);
                                pets.setDistName(district);
                                tourismItems.add(pets);
                            }
                            // The adapter is attached only after all items are added, then the
                            // state-in-district request is chained.
                            gridView.setAdapter(tourismAdapter);
                            ApiClient.getApi().getSateinDistrict().enqueue(new TourismListCallback2(TourismListActivity.this, userType));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The follow-up request is still sent after a parse error, so the
                            // second stage runs even when the first list is malformed.
                            ApiClient.getApi().getSateinDistrict().enqueue(new TourismListCallback2(TourismListActivity.this, userType));
                        }
                    } else {
                        // An unsuccessful HTTP response ends loading here without the follow-up
                        // request.
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    TourismListActivity.this.progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Loads one other district's places into specificItems; stateChange 0 marks the first load,
     * which attaches the adapter, and any other value refreshes the already attached adapter.
     */
    public final void loadMoreTourism(int stateChange, String distId, String userType, String distName) {
        ApiClient.getApi().getTourismList(distId, userType).enqueue(new Callback<String>() {
            JSONArray tourismArray = null;

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObj = new JSONObject(response.body());
                        tourismArray = jObj.getJSONArray("tourism_list");
                        for (int i = 0; i < tourismArray.length(); i++) {
                            TourItem pets = null;
                            pets = new TourItem(tourismArray.getJSONObject(i).getString("tour_id"),
                                    tourismArray.getJSONObject(i).getString("name"),
                                    tourismArray.getJSONObject(i).getString("image"), tourismArray.getJSONObject(i).getString("otp_number"), tourismArray.getJSONObject(i).getString("is_display"));
                            // distId and distName come from the caller, not from the stored user
                            // district used by loadTourismList.
                            pets.setDistId(distId);
                            pets.setDistName(distName);
                            specificItems.add(pets);
                        }

                        if (stateChange != 0) {
                            specificAdapter.notifyDataSetChanged();
                        } else {
                            specificList.setAdapter(specificAdapter);
                        }

                        // Records the district just loaded before dropping it from
                        // removedCategories.
                        currentCategory = distId;

                        for (int i = 0; i < removedCategories.size(); i++) {
                            if (removedCategories.get(i).getDistId().equalsIgnoreCase(distId)) {
                                removedCategories.remove(removedCategories.get(i));
                            }
                        }
                        // Cleared only after a successful parse; the progress bar is hidden on
                        // every outcome.
                        canLoadMore = false;
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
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

    public AdView adView;

    @Override
    public final void onDestroy() {
        // adView is created only when the banner is enabled, so it may be null here.
        if (adView != null)
            adView.destroy();
        isActive = false;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        isActive = true;
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;
        // The OTP flag forces a full reload of the main list when the activity comes back;
        // clearing it prevents repeated reloads on later starts.
        if (preferenceHelper.isFromOtp(getApplicationContext())) {
            tourismItems.clear();
            loadTourismList();
            preferenceHelper.setFromOtp(getApplicationContext(), false);
        }
    }

    /**
     * Shows the progress bar and sends the tour's display value and list position;
     * TourismDeleteCallback gets the same values to handle the reply.
     */
    public static void updateTourismStatus(TourismListActivity activity, String tourId, String districtId, String display, String position) {
        activity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApi().setTourismYesNo(districtId, tourId, display, position).enqueue(new TourismDeleteCallback(activity, position, districtId, display, tourId));
    }

    public static void fetchPostDetails(int position, TourismListActivity activity, final String tourId, String otpNumber, String tourName) {
        // The request also carries the stored OTP phone of the current user, and the item position
        // and tour name go to the callback.
        ApiClient.getApi().getUserTourismList(tourId, otpNumber, activity.preferenceHelper.getOtpPhone(activity.getApplicationContext())).enqueue(new TourismListCallback(position, activity, tourId, tourName, otpNumber));
    }


    public static void showShareDialog(TourismListActivity activity, final String tourId, String tourName, final String districtId) {

        // The builder and edit text use the static instance, not the activity parameter, which is
        // passed only to the OK listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        EditText editText = new EditText(instance);
        builder.setMessage("Enter Your Message");
        builder.setTitle("Enter Your Title");
        builder.setView(editText);
        // The message is prefilled with the tour name and can be edited before OK passes the edit
        // text, district id and tour id to EnquirySubmitListener.
        editText.setText("New Tourism Available : " + tourName);
        builder.setPositiveButton("Ok", new EnquirySubmitListener(activity, editText, districtId, tourId));
        builder.setNegativeButton("Cancel", new DialogClickListener(1));
        builder.show();
    }


}
