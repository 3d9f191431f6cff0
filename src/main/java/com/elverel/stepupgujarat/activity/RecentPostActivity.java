/*
 * Shows a brand's recent posts in a list fetched from the server for the district and brand ids
 * the intent carries, and adds ads when the remote ad settings allow. onCreate reads the extras,
 * wires the views, then either starts an interstitial load or calls loadRecentPosts directly.
 * loadRecentPosts swaps in a new posts list and adapter on each good response. fromDb picks the
 * request flag both at start and when an edit returns through editPostLauncher, so every load asks
 * for the same set.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.RecentPost;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.callbacks.MediaUtils;
import app.callbacks2.AdLoadCallback2;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.RecentPostAdLoadCallback;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.RecentPostAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The brand's recent posts (extras BRAND_ID, dis_id, FROMDB). From the dashboard (FROMDB) the
 * owner sees hidden posts too and can add and edit them.
 */
public class RecentPostActivity extends AppCompatActivity {
    /**
     * Static, so all instances share one native ad reference; onDestroy destroys whatever it
     * holds.
     */
    public static NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    /**
     * Set to this in onCreate so the anonymous Retrofit callback can pass the activity as a
     * Context; inside that callback, this means the callback.
     */
    public RecentPostActivity host;
    public TemplateView nativeAdContainer;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public RelativeLayout addLayout;
    public TextView addText;
    public boolean fromDb;
    public String distId, brandId;
    /**
     * Every successful load replaces this list rather than clearing it, and the adapter is rebuilt
     * around the new one.
     */
    public ArrayList<RecentPost> posts = new ArrayList<>();
    public final PreferenceStore prefs = PreferenceStore.getInstance();

    /**
     * Registered as a field initialiser because the result API needs registration before the
     * activity starts. Only RESULT_OK reloads; a cancelled edit leaves the list as it was.
     */
    public final ActivityResultLauncher<Intent> editPostLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadRecentPosts(fromDb ? "0" : "1");
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        host = this;
        nativeAdContainer = findViewById(R.id.native_ad_container);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.list_item);
        // A RecyclerView draws no rows without a layout manager, so it is set before any adapter
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addLayout = findViewById(R.id.relAdd);
        addText = findViewById(R.id.txtAdd);
        ((TextView) findViewById(R.id.txtTitleTop)).setText("Recent Posts");
        addText.setText("Add Post");
        // A missing extra means false: the add controls stay hidden and the request flag becomes
        // "1".
        fromDb = getIntent().getBooleanExtra("FROMDB", false);
        distId = getIntent().getStringExtra("dis_id");
        brandId = getIntent().getStringExtra("BRAND_ID");
        findViewById(R.id.relBack).setOnClickListener(new ViewClickListener2(11, this));
        addLayout.setOnClickListener(new ClickDispatcher4(11, this));
        addLayout.setVisibility(fromDb ? View.VISIBLE : View.GONE);
        addText.setVisibility(fromDb ? View.VISIBLE : View.GONE);
        // Entry 36 of getFbList decides the interstitial. In that branch onCreate makes no list
        // request itself and leaves the progress bar showing. Otherwise the list loads at once;
        // for example, fromDb true sends "0".
        if (app.callbacks.PreferenceStore.getFbList(this).get(36).getIsDisplay().equalsIgnoreCase("1")) {
            MediaUtils.registerTestDevice(this);
            progressBar.setVisibility(View.VISIBLE);
            InterstitialAd.load(this, app.callbacks.PreferenceStore.getFbList(this).get(36).getBannerAdId(),
                    new AdRequest.Builder().build(), new RecentPostAdLoadCallback(this));
        } else {
            loadRecentPosts(fromDb ? "0" : "1");
        }
    }

    /** flag "0" lists every post of the brand (owner), "1" only the displayed ones. */
    public final void loadRecentPosts(String flag) {
        // Shown on every load, including reloads after an edit; both callback paths hide it again.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getDetailsRecentEvent(distId, brandId, flag).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                // A non-2xx reply keeps the old list and adapter and only shows the not-found
                // toast.
                if (!response.isSuccessful()) {
                    Toast.makeText(host, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Parses the body as a JSON object and hands its recent_event array back to
                    // Gson as a list of RecentPost. A body that is not an object, or that lacks
                    // the key, throws JSONException.
                    posts = new Gson().fromJson(new JSONObject(response.body()).getJSONArray("recent_event").toString(),
                            new TypeToken<ArrayList<RecentPost>>() { }.getType());
                    recyclerView.setAdapter(new RecentPostAdapter(host, posts, fromDb, null, distId));
                    // The native ad is requested only after a successful parse, under entry 37 of
                    // the same list; AdLoadCallback2 built with 1 receives it.
                    if (app.callbacks.PreferenceStore.getFbList(host).get(37).getIsDisplay().equalsIgnoreCase("1")) {
                        nativeAdContainer.setVisibility(View.VISIBLE);
                        MobileAds.initialize(host, status -> { });
                        new AdLoader.Builder(host, app.callbacks.PreferenceStore.getFbList(host).get(37).getBannerAdId())
                                .forNativeAd(new AdLoadCallback2(1, host)).build().loadAd(new AdRequest.Builder().build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(host, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only hides the progress bar: there is no toast, and the shown
                // list stays.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
