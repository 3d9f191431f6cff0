package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdConfigLoader;
import app.callbacks.MediaUtils;
import app.callbacks2.AppState;
import app.callbacks2.StaticFieldResetTask;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import be.AdapterListener;
import listeners.ActivityListener;
import transport.storage.MultiCallback;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.f10;
import com.google.android.gms.internal.ads.in_;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.u30;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.yn;
import com.google.android.gms.internal.ads.zq;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;

import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists recent videos for the district in the "dis_id" argument and the brand in "BRAND_ID". When
 * ad slot 36 is enabled, the list loads only after that ad is dismissed.
 */
public class VideoListFragment extends Fragment implements FragmentHolder {
    /**
     * Static, so it is shared by every instance. onStop and onDestroy call a() on it when it is
     * set.
     */
    public static c7.b_2 activeLoader;
    public final ActivityResultLauncher<Intent> resultLauncher;
    public FragmentActivity activity;
    public RecyclerView recycler;
    public String disId;
    public String brandId;
    public boolean fromDb;
    public RelativeLayout addLayout;
    public TextView titleView;
    public final ArrayList<VideoItem3> videos = new ArrayList<>();
    public AdsAdapter recentAdapter;
    public TemplateView nativeAdView;
    public y6.a_2 adLoader;
    public float density;
    public ProgressBar progressBar;
    public final PreferenceStore prefs = PreferenceStore.getInstance();

    {
        // Registered in the instance initializer because registerForActivityResult must run before
        // the fragment reaches the created state.
        resultLauncher = registerForActivityResult(new e.c_2(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                // The list is emptied before reloading because loadVideos appends to it.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    videos.clear();
                    loadVideos(fromDb ? "0" : "1");
                }
            }
        });
    }

    // Builds the native ad loader for the configured ad unit and requests an ad.
    public static void loadGoogleAd(VideoListFragment fragment, FragmentActivity activity) {
        // Slot 37 of the ad config list gives the native ad unit id. get throws if the list holds
        // fewer than 38 entries.
        String nativeAdId = ((BannerAd) AdConfigLoader.getFbList(activity).get(37)).getBannerAdId();
        MediaUtils.registerTestDevice(activity);
        q6.l_2.a(activity, new AppState(2));
        bo nativeAdsConfig = do_.f.b;
        f10 requestConfiguration = af.k_2.c(nativeAdsConfig);
        yn builder = new yn(nativeAdsConfig, activity, nativeAdId, requestConfiguration);
        uo nativeAd = (uo) builder.d(activity, false);
        MultiCallback callback = new MultiCallback(5, fragment);
        // A listener registration failure is only logged, and loading continues.
        try {
            nativeAd.S1(new u30(callback));
        } catch (RemoteException e) {
            x6.h1_2.k("Failed to add google native ad listener", e);
        }
        q6.d_2 loader;
        try {
            loader = new q6.d_2(activity, nativeAd.c());
        } catch (RemoteException e) {
            ar error = com.google.ads.mediation.a_2.d("Failed to build AdLoader.", e);
            loader = new q6.d_2(activity, new zq(error));
        }
        nq adRequest = af.e_2.f("YOUR_TEST_DEVICE_ID");
        oq adRequest2 = new oq(adRequest);
        try {
            loader.c.J2(in_.a(loader.b, adRequest2));
        } catch (RemoteException e) {
            x6.h1_2.h("Failed to load ad.", e);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        nativeAdView = view.findViewById(R.id.native_ad_container);
        recycler = view.findViewById(R.id.recyclerView);
        RelativeLayout relVideo = view.findViewById(R.id.relVideo);
        progressBar = view.findViewById(R.id.progress_bar);
        NestedScrollView scrollView = view.findViewById(R.id.scroll);
        titleView = view.findViewById(R.id.txtAdd);
        titleView.setText(getResources().getString(R.string.lbl_recent_video));
        // The fragment must be created with arguments, or this line throws.
        disId = getArguments().getString("dis_id");
        addLayout = view.findViewById(R.id.relAdd);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = RecyclerView.I(view);
                // Only the first item gets a 4dp top gap, while every item gets 10dp below. With
                // density 2.0 that is 8px and 20px.
                if (position == 0) {
                    rect.top = (int) (4.0f * density);
                }
                rect.bottom = (int) (10.0f * density);
            }
        });
        recycler = view.findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(1));
        // Nested scrolling is off so the enclosing NestedScrollView does the scrolling.
        recycler.setNestedScrollingEnabled(false);
        fromDb = getArguments().getBoolean("FROMDB", false);
        brandId = getArguments().getString("BRAND_ID");
        // When slot 36 is enabled, no videos are loaded here. AdCallback.d loads them after the ad
        // is dismissed.
        if (((BannerAd) AdConfigLoader.getFbList(activity).get(36)).getIsDisplay().equalsIgnoreCase("1")) {
            MediaUtils.registerTestDevice(activity);
            q6.l_2.a(activity, new StaticFieldResetTask(2));
            q6.e_2.a_2 builder = new q6.e_2.a_2();
            q6.e_2 adRequest = new q6.e_2(builder);
            progressBar.setVisibility(View.VISIBLE);
            y6.a_2.a(activity, ((BannerAd) AdConfigLoader.getFbList(activity).get(36)).getBannerAdId(), adRequest, new PageLoadCallback(this));
        } else {
            // fromDb lists keep the title visible. Other lists hide both the title and the add
            // layout.
            int titleVisibility = View.VISIBLE;
            if (fromDb) loadVideos("0");
            else {
                loadVideos("1");
                titleVisibility = View.GONE;
                addLayout.setVisibility(View.GONE);
            }
            titleView.setVisibility(titleVisibility);
        }
        addLayout.setOnClickListener(new ViewClickListener2(16, this));
        ActivityListener listener = new ActivityListener(this);
        AdapterListener intentHelper = new AdapterListener() {};
        // The adapter is created here but attached to the recycler only after a successful load.
        recentAdapter = new AdsAdapter(this, videos, listener, fromDb, intentHelper);
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // density is read here, before onViewCreated, so item offsets can use it.
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_list_fragment, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activeLoader != null) activeLoader.a();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (activeLoader != null) activeLoader.a();
    }

    /**
     * flag is "0" for fromDb lists and "1" otherwise. Results are appended to videos.
     */
    public final void loadVideos(String flag) {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getRecentVideos(disId, brandId, flag).enqueue(new Callback<String>() {
            @Override
            public final void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public final void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject root = new JSONObject(response.body());
                        JSONArray array = root.getJSONArray("recent_video");
                        for (int i = 0; i < array.length(); i++) {
                            VideoItem3 videoItem = new VideoItem3(array.getJSONObject(i).getString("rec_video_id"),
                                    array.getJSONObject(i).getString("text"), array.getJSONObject(i).getString("url"), array.getJSONObject(i).getString("flag"));
                            try {
                                String url = "";
                                // When getFirebaseVersion is true, every item gets the same id
                                // from R.string.video_id instead of one parsed from its url.
                                if (prefs.getFirebaseVersion(activity)) {
                                    url = activity.getString(R.string.video_id);
                                } else {
                                    url = MediaUtils.extractVideoId(videoItem.getUrl());
                                }
                                String iFrameUrl = "https://img.youtube.com/vi/" + url + "/0.jpg";
                                videoItem.setVideoId(url);
                                videoItem.setThumbnailUrl(iFrameUrl);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            videos.add(videoItem);
                        }
                        // The native ad from slot 37 is requested again after every successful
                        // load.
                        if (((BannerAd) AdConfigLoader.getFbList(activity).get(37)).getIsDisplay().equalsIgnoreCase("1")) {
                            nativeAdView.setVisibility(View.VISIBLE);
                            loadGoogleAd(VideoListFragment.this, activity);
                        }
                        recycler.setAdapter(recentAdapter);
                        progressBar.setVisibility(View.GONE);
                        return;
                    } catch (JSONException e) {
                        // A failure partway through keeps the items already added and shows the
                        // toast below.
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "There is no any data", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
