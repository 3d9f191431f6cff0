/*
 * Shows feedback entries for one brand, loaded over the network and shuffled on each load.
 * onCreate reads the brand id from the intent and the district from preferences or the intent,
 * then sets up the list with an empty adapter. It then either starts an interstitial load handled
 * by FeedbackAdLoadCallback (when config entry 36 is displayed) or calls fetchFeedback directly.
 * fetchFeedback replaces feedbackItems and the adapter on success, and may start loadNativeAd for
 * the static nativeAd. Results from launched activities arrive through both resultLauncher and
 * onActivityResult, and each clears the list and refetches when a connection exists.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.TestimonialAdapter;

import crash.nativesession.NativeAdTask;


import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;


import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionDispatchListener;
import app.callbacks2.FeedbackAdLoadCallback;
import app.callbacks2.FeedbackCallback;
import app.callbacks2.FeedbackDialogClickListener;
import app.callbacks2.ViewClickDispatcher;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.TestimonialBean;


import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.nativead.NativeAd;

import app.network.ApiClient;

import app.prefs.PreferenceStore;

import net.NetworkChecker;
import app.callbacks.MediaUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.contract.ActivityResultContracts;

public class FeedbackActivity extends AppCompatActivity {

    public RecyclerView feedbackList;
    public ArrayList<TestimonialBean> feedbackItems = new ArrayList<>();
    public ProgressBar progressBar;
    public String brandId;
    public InterstitialAd interstitialAd;
    /**
     * Set to this in onCreate and used as the context for adapters, dialogs, toasts and config
     * lookups; null until then.
     */
    public FeedbackActivity selfActivity;
    public String districtId;
    public TemplateView adTemplateView;
    /**
     * Created in onCreate; both result handlers check it before refetching.
     */
    public NetworkChecker connectionChecker;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Static, so it outlives the activity. It is disposed in onDestroy.
     */
    public static NativeAd nativeAd;

    /**
     * The second argument supplies the context and the ad unit id from config entry 37, and the
     * first is handed to NativeAdTask. MobileAds.initialize runs on every call before the AdLoader
     * is built.
     */
    public static void loadNativeAd(FeedbackActivity feedbackActivity, FeedbackActivity feedbackActivity1) {
        String nativeAdId = app.callbacks.PreferenceStore.getFbList(feedbackActivity1).get(37).getBannerAdId();
        MediaUtils.registerTestDevice(feedbackActivity1);
        MobileAds.initialize(feedbackActivity1, new ActionDispatchListener(1));
        new AdLoader.Builder(feedbackActivity1, nativeAdId).forNativeAd(new NativeAdTask(2, feedbackActivity)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * On RESULT_OK (-1) it refetches when online and otherwise shows the no-connection dialog;
     * other result codes are ignored.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object obj) {
            ActivityResult result = (ActivityResult) obj;
            if (result.getResultCode() == -1) {
                if (connectionChecker.isConnected()) {
                    feedbackItems.clear();
                    fetchFeedback();
                } else {
                    showNoConnectionDialog();
                }
            }
        }
    });

    public final void fetchFeedback() {
        this.progressBar.setVisibility(View.VISIBLE);
        // brandId goes through Integer.parseInt, so a missing or non-numeric BRAND_ID extra throws
        // NumberFormatException here.
        ApiClient.getService().getDetailsPageFeedback(this.districtId, Integer.parseInt(this.brandId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body());
                        JSONArray jArray = jsonObject.getJSONArray("details_feedback");
                        // The token carries the element type TestimonialBean, so Gson builds
                        // TestimonialBean objects rather than generic maps.
                        Type typeToken = new FeedbackListTypeToken().type;
                        List fromJson = new Gson().fromJson(jArray.toString(), typeToken);
                        // The field is replaced by the list Gson returns; Gson builds an ArrayList
                        // for a List type, which this cast relies on.
                        FeedbackActivity.this.feedbackItems = (ArrayList<TestimonialBean>) fromJson;
                        // Shuffling gives a different display order on each load.
                        Collections.shuffle(FeedbackActivity.this.feedbackItems);
                        // A new adapter with a null listener replaces the one set up in onCreate.
                        TestimonialAdapter fcsTestimonialAdapter = new TestimonialAdapter(FeedbackActivity.this.selfActivity, FeedbackActivity.this.feedbackItems, false, null);
                        FeedbackActivity.this.feedbackList.setAdapter(fcsTestimonialAdapter);
                        // The native ad is requested only when config entry 37 is displayed, and
                        // only after the list is set.
                        if (app.callbacks.PreferenceStore.getFbList(selfActivity).get(37).getIsDisplay().equalsIgnoreCase("1")) {
                            adTemplateView.setVisibility(View.VISIBLE);
                            loadNativeAd(FeedbackActivity.this, selfActivity);
                        }
                        FeedbackActivity.this.progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FeedbackActivity.this.progressBar.setVisibility(View.GONE);
                        Toast.makeText(FeedbackActivity.this.selfActivity, "There is no any data", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    FeedbackActivity.this.progressBar.setVisibility(View.GONE);
                    Toast.makeText(FeedbackActivity.this.selfActivity, "There is no any data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                FeedbackActivity.this.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to MainActivity.fixedCode with RESULT_OK. It also drops the static nativeAd
        // reference before reloading.
        if (requestCode == MainActivity.fixedCode && resultCode == -1) {
            if (connectionChecker.isConnected()) {
                feedbackItems.clear();
                FeedbackActivity.nativeAd = null;
                fetchFeedback();
                return;
            }
            showNoConnectionDialog();
        }
    }

    /**
     * Builds the dialog on selfActivity, so it can only run after onCreate has set that field.
     */
    public final void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.selfActivity);
        builder.setTitle("Connection Not Found");
        builder.setMessage("Internet Connection Require");
        builder.setPositiveButton(17039370, new FeedbackDialogClickListener(0));
        builder.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_testimonial_detail);
        adTemplateView = findViewById(R.id.native_ad_container);
        feedbackList = findViewById(R.id.list_item);
        RelativeLayout relFab = findViewById(R.id.relFab);
        progressBar = findViewById(R.id.progressBar);
        brandId = getIntent().getStringExtra("BRAND_ID");
        selfActivity = FeedbackActivity.this;
        // When the dist-post-from flag is set, the district chosen for posting wins over the
        // dis_id extra.
        districtId = prefs.isDistPostFrom(getApplicationContext()) ? prefs.getDistPost(getApplicationContext()) : getIntent().getStringExtra("dis_id");

        TextView txtTitle = findViewById(R.id.toolbar_title);

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ViewClickDispatcher(11, this));
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            txtTitle.setText(getResources().getString(R.string.guj_feedback));
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            txtTitle.setText(getResources().getString(R.string.eng_feedback));
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            txtTitle.setText(getResources().getString(R.string.hindi_feedback));
        }
        // This reversed vertical manager is replaced a few lines below by a plain vertical one,
        // and that second manager is the one the list keeps.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        linearLayoutManager.setReverseLayout(true);
        feedbackList.setLayoutManager(linearLayoutManager);
        relFab.setOnClickListener(new ActionClickListener2(11, this));
        NoOpStringListener listener = new NoOpStringListener();
        // The first adapter wraps the still-empty list and the no-op listener; fetchFeedback swaps
        // in a new adapter later.
        TestimonialAdapter fcsTestimonialAdapter = new TestimonialAdapter(selfActivity, this.feedbackItems, false, listener);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, 1, false);
        feedbackList.setLayoutManager(linearLayoutManager2);
        feedbackList.setItemAnimator(new DefaultItemAnimator());
        feedbackList.setAdapter(fcsTestimonialAdapter);
        connectionChecker = new NetworkChecker(selfActivity);
        // When config entry 36 is displayed, the spinner shows and an interstitial load starts
        // instead of fetchFeedback, with FeedbackAdLoadCallback receiving this activity.
        if (app.callbacks.PreferenceStore.getFbList(selfActivity).get(36).getIsDisplay().equalsIgnoreCase("1")) {
            MediaUtils.registerTestDevice(selfActivity);
            MobileAds.initialize(selfActivity, new FeedbackCallback());

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            progressBar.setVisibility(View.VISIBLE);
            InterstitialAd.load(this, app.callbacks.PreferenceStore.getFbList(selfActivity).get(36).getBannerAdId(), adRequest, new FeedbackAdLoadCallback(this));

        } else {
            fetchFeedback();
        }
    }

    @Override
    public final void onDestroy() {
        // Destroys the static native ad after super.onDestroy; the static field still holds the
        // reference afterwards.
        super.onDestroy();
        NativeAd logTag = FeedbackActivity.nativeAd;
        if (logTag != null) {
            logTag.destroy();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
