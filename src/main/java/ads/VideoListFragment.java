/*
 * Shows a district's recent videos in a list, with an optional interstitial first and an optional
 * native ad. onViewCreated reads the "dis_id", "BRAND_ID" and "FROMDB" arguments. If ad slot 36 is
 * enabled, it loads an interstitial through PageLoadCallback; otherwise it loads the list at once,
 * with flag "0" when FROMDB is set and "1" otherwise. loadVideos fetches the recent videos, builds
 * items with YouTube ids and thumbnail URLs, may request a native ad for slot 37, and attaches the
 * adapter. When an activity started through resultLauncher returns RESULT_OK, the list is cleared
 * and reloaded.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import com.google.android.gms.ads.AdLoader;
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

import app.callbacks.MediaUtils;
import app.callbacks.NoOpAdListener;
import app.callbacks2.StaticFieldResetTask;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import app.listeners.VideoActionListener;
import transport.storage.MultiCallback;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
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
import androidx.activity.result.contract.ActivityResultContracts;

public class VideoListFragment extends Fragment implements FragmentHolder, VideoActionListener {
    /**
     * Static, so it is shared by every instance of this fragment; both onStop and onDestroy
     * destroy whatever ad it holds.
     */
    public static NativeAd activeLoader;
    /**
     * Registered in the instance initializer, which runs during construction, because activity
     * result launchers must be registered before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public FragmentActivity activity;
    public RecyclerView recycler;
    public String disId;
    public String brandId;
    /**
     * Chooses the request flag: "0" when true, "1" when false. It also decides whether the title
     * and add layout stay visible.
     */
    public boolean fromDb;
    public RelativeLayout addLayout;
    public TextView titleView;
    public final ArrayList<VideoItem3> videos = new ArrayList<>();
    public AdsAdapter recentAdapter;
    public TemplateView nativeAdView;
    public InterstitialAd adLoader;
    /**
     * Pixel scale from onAttach, which runs before onViewCreated. For example, at density 2.0 the
     * first row gets an 8 px top gap and every row a 20 px bottom gap.
     */
    public float density;
    public ProgressBar progressBar;
    public final PreferenceStore prefs = PreferenceStore.getInstance();

    {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // loadVideos only appends to videos, so the list is emptied first to avoid
                    // repeating items.
                    videos.clear();
                    loadVideos(fromDb ? "0" : "1");
                }
            }
        });
    }

    // Builds the native ad loader for the configured ad unit and requests an ad.
    public static void loadGoogleAd(VideoListFragment fragment, FragmentActivity activity) {
        // Entry 37 of the stored ad list holds the native ad unit id; the same entry's display
        // flag decides in loadVideos whether this method runs.
        String nativeAdId = ((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(37)).getBannerAdId();
        MediaUtils.registerTestDevice(activity);
        MobileAds.initialize(activity, new NoOpAdListener());
        // MultiCallback receives the loaded native ad along with this fragment.
        MultiCallback callback = new MultiCallback(5, fragment);
        new AdLoader.Builder(activity, nativeAdId).forNativeAd(callback).build().loadAd(new AdRequest.Builder().build());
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
        disId = getArguments().getString("dis_id");
        addLayout = view.findViewById(R.id.relAdd);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only the first adapter position gets a top offset, so the list starts with a
                // small gap and rows are spaced by their bottom offsets.
                if (position == 0) {
                    rect.top = (int) (4.0f * density);
                }
                rect.bottom = (int) (10.0f * density);
            }
        });
        // Repeats the earlier lookup of the same view, so the decoration added above stays on it.
        recycler = view.findViewById(R.id.recyclerView);
        // The orientation value 1 is vertical, with no reversed layout.
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
        recycler.setNestedScrollingEnabled(false);
        fromDb = getArguments().getBoolean("FROMDB", false);
        brandId = getArguments().getString("BRAND_ID");
        // Entry 36 of the stored ad list controls the interstitial; a display value of "1" (case
        // ignored) shows the ad before the list, and anything else loads the list directly.
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(36)).getIsDisplay().equalsIgnoreCase("1")) {
            MediaUtils.registerTestDevice(activity);
            MobileAds.initialize(activity, new StaticFieldResetTask(2));
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            // The spinner is shown while the interstitial loads; the list request starts from the
            // ad callbacks rather than here.
            progressBar.setVisibility(View.VISIBLE);
            InterstitialAd.load(activity, ((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(36)).getBannerAdId(), adRequest, new PageLoadCallback(this));
        } else {
            // With FROMDB set, the title stays visible; otherwise the add layout and the title are
            // hidden.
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
        VideoActionListener listener = this;
        VideoActionListener intentHelper = this;
        // Built after loadVideos is called, yet set on the recycler only in the response. Retrofit
        // delivers that response on the main thread after onViewCreated returns, so recentAdapter
        // exists by then.
        recentAdapter = new AdsAdapter(this, videos, listener, fromDb, intentHelper);
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_list_fragment, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activeLoader != null) activeLoader.destroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (activeLoader != null) activeLoader.destroy();
    }

    /**
     * Sends the district id, brand id and flag to the recent-video endpoint and shows the spinner
     * until the reply arrives. A network failure only hides the spinner, with no message.
     */
    public final void loadVideos(String flag) {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getDetailsRecentVideo(disId, brandId, flag).enqueue(new Callback<String>() {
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
                                // When this preference is true, every item gets the same id from
                                // the string resource instead of one taken from its URL.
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
                            // The item is added even when id extraction threw, in which case it
                            // has no video id or thumbnail set.
                            videos.add(videoItem);
                        }
                        // The native ad is requested only after the list data has parsed, and the
                        // ad container is made visible first.
                        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(37)).getIsDisplay().equalsIgnoreCase("1")) {
                            nativeAdView.setVisibility(View.VISIBLE);
                            loadGoogleAd(VideoListFragment.this, activity);
                        }
                        recycler.setAdapter(recentAdapter);
                        progressBar.setVisibility(View.GONE);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for a non-success status or bad JSON, including a missing "recent_video"
                // array or item field.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "There is no any data", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
