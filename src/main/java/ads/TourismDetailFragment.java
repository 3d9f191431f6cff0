/*
 * Shows one tourist place: an image slider, an HTML description, a map button and a list of
 * related videos, with an optional native ad. onAttach reads the screen density, and onCreateView
 * inflates the layout. onViewCreated then wires the views and starts a request chain:
 * TourDetailCallback fills the images, description and coordinates, calls setupSlider, and then
 * calls loadVideos. VideoListCallback fills videoList and attaches the adapter. Those callbacks
 * write straight into this fragment's public fields. Slider auto-cycling follows the lifecycle,
 * starting in onStart and onResume and stopping in onStop.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.gms.ads.AdLoader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.sliderView.Animations.DescriptionAnimation;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.TourImage;
import com.elverel.stepupgujarat.binder.TourismActivity;
import com.elverel.stepupgujarat.sliderView.SliderLayout;

import app.callbacks.MediaUtils;
import handlers.AdEventHandler;
import app.network.ApiClient;
import app.callbacks2.ActionOptionListener;
import com.elverel.stepupgujarat.sliderView.Tricks.ViewPagerEx;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.sliderView.SliderTypes.DefaultSliderView;
import com.elverel.stepupgujarat.sliderView.SliderTypes.BaseSliderView;

import java.util.ArrayList;

public class TourismDetailFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    public static NativeAd sharedHelper;
    /**
     * Set in onAttach; the item decoration multiplies its dp values by it, so it must be set
     * before the recycler lays out.
     */
    public float density;
    public RecyclerView topCategoryRecycler;
    /**
     * Replaced wholesale by TourDetailCallback with the parsed list, then read by setupSlider to
     * build one slide per image.
     */
    public ArrayList<TourImage> tourImages = new ArrayList<>();
    public VideoDetailAdapter videoAdapter;
    public ProgressBar progressBar;
    public SliderLayout slider;
    public View rootView;
    public WebView descWebView;
    public FragmentActivity activity;
    public final PreferenceStore adHelper = PreferenceStore.getInstance();
    /**
     * The list given to VideoDetailAdapter in onViewCreated; VideoListCallback appends to it and
     * only then attaches the adapter.
     */
    public final ArrayList<VideoItem2> videoList = new ArrayList<>();
    public TextView relateTitle;
    /**
     * Filled by TourDetailCallback from the tour description; while latitude is empty the map
     * button stays hidden.
     */
    public String latitude = "", longitude = "";
    public TemplateView nativeAdContainer;

    /**
     * Second request of the load chain, called by TourDetailCallback after both a full parse and a
     * JSON error. It needs DIST_ID and TOUR_ID in the arguments bundle, the same keys
     * onViewCreated reads.
     */
    public static void loadVideos(TourismDetailFragment fragment) {
        String districtId = fragment.getArguments().getString("DIST_ID");
        String tourId = fragment.getArguments().getString("TOUR_ID");
        ApiClient.getService().getTourismVideoLink(districtId, tourId).enqueue(new VideoListCallback(fragment));
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        activity = getActivity();
        progressBar = view.findViewById(R.id.progress_bar);
        NestedScrollView scrollView = view.findViewById(R.id.scroll);
        rootView = view;
        nativeAdContainer = view.findViewById(R.id.native_ad_container);
        if (adHelper.isDistPostFrom(activity.getApplicationContext())) {
            adHelper.getDistPost(activity.getApplicationContext());
        } else {
            adHelper.getDistrictId(activity.getApplicationContext());
        }
        relateTitle = view.findViewById(R.id.txtRelate);
        topCategoryRecycler = view.findViewById(R.id.scrollerTopCategory);
        topCategoryRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The first row gets 4dp of top space and every row gets 10dp of bottom space; at
                // density 3 that is 12 px and 30 px.
                if (position == 0)
                    outRect.top = (int) (4 * density);

                outRect.bottom = (int) (10 * density);

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        topCategoryRecycler.setLayoutManager(manager);
        // Nested scrolling is turned off so the list moves with the surrounding NestedScrollView
        // instead of scrolling on its own.
        topCategoryRecycler.setNestedScrollingEnabled(false);
        videoAdapter = new VideoDetailAdapter(videoList, activity);
        slider = view.findViewById(R.id.slider);
        descWebView = view.findViewById(R.id.txtDesc);
        // Shown here and hidden by whichever callback ends the chain: TourDetailCallback on an
        // HTTP or network failure, otherwise VideoListCallback.
        progressBar.setVisibility(View.VISIBLE);
        String languageId = "";
        // Language codes 1 to 3 become the strings "1" to "3"; any other code leaves languageId
        // empty, and it is sent that way.
        if (adHelper.getLanguage(activity.getApplicationContext()) == 1) {
            languageId = "1";
        } else if (adHelper.getLanguage(activity.getApplicationContext()) == 2) {
            languageId = "2";
        } else if (adHelper.getLanguage(activity.getApplicationContext()) == 3) {
            languageId = "3";
        }

        String districtId = getArguments().getString("DIST_ID");
        String tourId = getArguments().getString("TOUR_ID");
        // Starts the load chain. TourDetailCallback receives the reply and calls setupSlider and
        // loadVideos in turn.
        ApiClient.getService().getTourismImage(districtId, tourId, languageId).enqueue(new TourDetailCallback(this));

        // Entry 16 of the stored list decides this screen's native ad. An isDisplay value of "1"
        // shows the container and loads an ad with that entry's ad id, and any other value hides
        // it.
        String isAdDisplay = app.callbacks.PreferenceStore.getFbList(activity).get(16).getIsDisplay();

        if (isAdDisplay.equalsIgnoreCase("1")) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            String nativeID = app.callbacks.PreferenceStore.getFbList(activity).get(16).getBannerAdId();

            if (app.callbacks.PreferenceStore.getFbList(activity).get(16).getIsDisplay().equalsIgnoreCase("1")) {
                MediaUtils.registerTestDevice(activity);
                MobileAds.initialize(activity, new ActionOptionListener(1));

                // Builds the native ad loader and requests an ad into the template view
                FragmentActivity context = activity;
                // AdEventHandler, built with code 3 and this fragment, is the listener that
                // forNativeAd hands the loaded native ad to.
                AdEventHandler nativeAdListener = new AdEventHandler(3, this);
                new AdLoader.Builder(context, nativeID).forNativeAd(nativeAdListener).build().loadAd(new AdRequest.Builder().build());
            }
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
        // The map button starts hidden and is shown by TourDetailCallback once a non-empty
        // latitude arrives. The click handler below reads latitude and longitude at tap time, not
        // at setup.
        TourismActivity.locationImage.setVisibility(View.INVISIBLE);
        TourismActivity.locationImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String geoUri = "http://maps.google.com/maps?q=loc:" + Float.valueOf(latitude) + "," + Float.valueOf(longitude) + " (" + "Label which you want" + ")";
                TourismDetailFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(geoUri)));
            }
        });

    }

    public void setupSlider() {
        // Looked up again from rootView, so onViewCreated must have run before TourDetailCallback
        // calls this.
        slider = rootView.findViewById(R.id.slider);
        for (int i = 0; i < tourImages.size(); i++) {
            BaseSliderView sliderView = new DefaultSliderView(activity);
            sliderView.imageUrl = tourImages.get(i).getImage();
            sliderView.onSliderClickListener = this;
            sliderView.bundle = new Bundle();
            sliderView.bundle.putBoolean("ISSLIDER", true);
            slider.addSlider(sliderView);
        }
        // A single slide has nothing to cycle to, so auto-cycling is stopped; slides change every
        // 4500 ms otherwise.
        if (tourImages.size() == 1)
            slider.stopAutoCycle();
        slider.setPresetTransformer(SliderLayout.Transformer.ZoomIn);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4500);
        slider.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read here because onAttach runs before onViewCreated installs the decoration that uses
        // it.
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tourism_detail, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onStart and onResume restart cycling, and onStop halts it. slider is first assigned
        // in onViewCreated, which runs before these callbacks.
        slider.startAutoCycle();
    }

    @Override
    public void onStart() {
        super.onStart();
        slider.startAutoCycle();
    }

    @Override
    public void onStop() {
        slider.stopAutoCycle();
        super.onStop();
    }

}
