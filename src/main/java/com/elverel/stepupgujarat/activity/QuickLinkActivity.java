/*
 * Fetches a list of links for a district and brand from the server and shows them in a vertical
 * RecyclerView, with optional interstitial and native ads controlled by flags in the list returned
 * by app.callbacks.PreferenceStore.getFbList. onCreate reads the FROMDB, dis_id and brand_id
 * extras. When entry 36's display flag is "1" it starts an interstitial load and does not fetch
 * the list itself; otherwise it calls loadVideos with "0" when fromDb is set and "1" when not.
 * Each successful fetch builds a new adapter and, when entry 37's flag is "1", loads a native ad
 * into the static nativeAd field that onDestroy releases. A screen launched through resultLauncher
 * that returns RESULT_OK triggers a fresh fetch.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.QuickLink;

import app.ui.QuickLinkAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.callbacks2.ActionCallback2;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.QuickLinkCallback;
import app.callbacks2.QuickLinkLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import net.NetworkChecker;
import app.callbacks.MediaUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickLinkActivity extends AppCompatActivity {

    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Set by the AdLoader callback in loadNativeAd each time a native ad arrives.
     */
    public static NativeAd nativeAd;
    public QuickLinkActivity host;
    public NetworkChecker networkChecker;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView addText;
    public RelativeLayout backButton, addButtonLayout;
    public QuickLinkAdapter adapter;
    public ArrayList<QuickLink> videos;
    public InterstitialAd interstitialAd;
    public TemplateView nativeAdView;

    /**
     * Copied from the FROMDB extra, which is false when absent; it decides both the "0"/"1" flag
     * sent to the server and whether the add controls are shown.
     */
    public boolean fromDb;
    /**
     * Taken from the dis_id and brand_id extras, null if the launching intent left them out, and
     * passed as they are to getDetailsPageLink.
     */
    public String distId,brandId;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. When the launched screen returns RESULT_OK and the device is
     * online, the list is emptied and fetched again with the same fromDb choice.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (networkChecker.isConnected()) {
                // The count is taken before clear so the adapter is told how many rows vanished;
                // with 5 rows it removes positions 0 to 4.
                int size=videos.size();
                videos.clear();
                 adapter.notifyItemRangeRemoved(0, size);
                loadVideos(fromDb ? "0" : "1");
            }

        }
    });

    /**
     * home supplies the TemplateView the ad is bound to and activity supplies the context; the ad
     * unit id comes from entry 37's getBannerAdId, and the loaded ad is also kept in the static
     * nativeAd so onDestroy can destroy it.
     */
    public static void loadNativeAd(QuickLinkActivity home, QuickLinkActivity activity) {
        String nativeAdId = app.callbacks.PreferenceStore.getFbList(activity).get(37).getBannerAdId();
        MediaUtils.registerTestDevice(activity);
        MobileAds.initialize(activity, new QuickLinkCallback());

        new AdLoader.Builder(activity, nativeAdId).forNativeAd(ad -> { nativeAd = ad; home.nativeAdView.setNativeAd(ad); }).build().loadAd(new AdRequest.Builder().build());

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_list);
        host = this;

        nativeAdView = findViewById(R.id.native_ad_container);
        addText = findViewById(R.id.txtAdd);
        addText.setText(getResources().getString(R.string.lbl_web_link));
        backButton = findViewById(R.id.relBack);
        ImageView imgBrand = findViewById(R.id.imgBrand);
        addButtonLayout = findViewById(R.id.relAdd);
        addButtonLayout.setVisibility(View.GONE);
        networkChecker = new NetworkChecker(this);
        recyclerView = findViewById(R.id.list_item);
        TextView txtTitle = findViewById(R.id.txtTitleTop);
        progressBar = findViewById(R.id.progressBar);
        videos = new ArrayList<>();
        // The title text depends on the stored language value: 1, 3 and 2 each pick their own
        // string, and any other value keeps the layout's default text.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            txtTitle.setText(getResources().getString(R.string.lbl_imp_link_guj));
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            txtTitle.setText(getResources().getString(R.string.lbl_imp_link));
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            txtTitle.setText(getResources().getString(R.string.lbl_imp_link_hnd));
        }
        backButton.setOnClickListener(new ClickDispatcher2(11,this));

        fromDb = getIntent().getBooleanExtra("FROMDB", false);
        distId = getIntent().getStringExtra("dis_id");
        brandId = getIntent().getStringExtra("brand_id");


        // Case-insensitive match on "1" for entry 36's display flag; in this branch the progress
        // bar is shown and the list is not fetched here.
        if ((app.callbacks.PreferenceStore.getFbList(this).get(36)).getIsDisplay().equalsIgnoreCase("1")){

            MediaUtils.registerTestDevice(QuickLinkActivity.this);
            MobileAds.initialize(QuickLinkActivity.this, new ActionCallback2(3));


            AdRequest adRequest = new AdRequest.Builder().build();
            progressBar.setVisibility(View.VISIBLE);

            // The interstitial's ad unit id also comes from entry 36, and the load result goes to
            // QuickLinkLoadCallback, which receives this activity.
            InterstitialAd.load(QuickLinkActivity.this,app.callbacks.PreferenceStore.getFbList(this).get(36).getBannerAdId(), adRequest,new QuickLinkLoadCallback(this));

        }else {
            // Only the fromDb mode shows the add button and its label.
            if (fromDb) {
                addButtonLayout.setVisibility(View.VISIBLE);
                addText.setVisibility(View.VISIBLE);
                loadVideos("0");
            } else {
                addText.setVisibility(View.GONE);
                addButtonLayout.setVisibility(View.GONE);
                loadVideos("1");
            }
        }

        // The click listener is attached whichever branch ran, even while the button is hidden.
        addButtonLayout.setOnClickListener(new ActionClickListener(8,this));

    }


    /**
     * fromdb is the "0" or "1" flag forwarded with distId and brandId; the progress bar stays
     * visible until the response or failure handler hides it.
     */
    public final void loadVideos(String fromdb) {

        progressBar.setVisibility(View.VISIBLE);
        Call<String> call = ApiClient.getService().getDetailsPageLink(distId,brandId,fromdb);
        call.enqueue(new LinksCallback() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        final JSONObject obj = new JSONObject(response.body());
                        // getJSONArray throws JSONException when the body has no "recent_video"
                        // array, and so does the JSONObject constructor for a body that is not a
                        // JSON object; both cases reach the catch below.
                        JSONArray array = obj.getJSONArray("recent_video");
                        // Gson parses the array's text using the List<QuickLink> type supplied by
                        // VideoListTypeToken.
                        ArrayList<QuickLink> arrayList = new Gson().fromJson(array.toString(), new VideoListTypeToken().type);
                        // videos now points at the new list, so the adapter built next and the
                        // later clear in resultLauncher both work on it.
                        videos = arrayList;

                        // A new adapter, layout manager and animator are installed on every
                        // successful fetch instead of the old adapter being updated.
                        adapter = new QuickLinkAdapter(QuickLinkActivity.this, videos, fromDb,
                                new ToggleListener() {
                        });
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the
                        // normal, non-reversed order.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(QuickLinkActivity.this, 1, false);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                        // Entry 37's flag decides whether the native ad view is shown and a native
                        // ad requested; each successful fetch requests another one.
                        if ((app.callbacks.PreferenceStore.getFbList(QuickLinkActivity.this.host).get(37)).getIsDisplay().equalsIgnoreCase("1")){
                            nativeAdView.setVisibility(View.VISIBLE);
                            loadNativeAd(QuickLinkActivity.this, QuickLinkActivity.this.host);

                        }
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException ex) {
                        progressBar.setVisibility(View.GONE);
                        ex.printStackTrace();
                        Toast.makeText(QuickLinkActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(QuickLinkActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Throwable localThrowable = t;
                localThrowable.printStackTrace();
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /** The list response; its ToggleListener is the adapter's way back to this screen. */
    public abstract class LinksCallback implements Callback<String> {
        /**
         * Holds the enclosing activity so that nested ToggleListener instances can reach it
         * through parent.
         */
        public final QuickLinkActivity activity = QuickLinkActivity.this;

        public class ToggleListener {
            public final LinksCallback parent = LinksCallback.this;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is static and shared across instances of this screen; the null check covers the
        // case where it was never assigned.
        if(nativeAd != null)
            nativeAd.destroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
