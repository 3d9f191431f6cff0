/*
 * Runs the home screen: onCreateView inflates the layout, binds views into fields, applies labels
 * for the stored language code and starts loadHomeData, which paints cached preferences first and
 * then refreshes over Retrofit. Views and lists are static so the static loaders and the outside
 * listener classes can reach the live screen, which means onCreateView must have run before any of
 * them is called. When offline, checkAppVersion goes straight to loadMainSliders, which chains
 * loadTopCategories, loadBrandSliders and loadBottomCategories, ending in the visiting-card or
 * brand-detail lookups. Positive categories load once their header scrolls into view, through
 * onOffsetChanged.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.internal.ads.rr0;
import com.google.android.gms.internal.ads.yd_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.YouTubeAPIActivity;
import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;
import com.elverel.stepupgujarat.autolooper.VideoPlayerRecyclerView;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.beans.CategoryBean;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.SliderButton;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.beans.SubCategoryParcel;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.sliderView.Indicators.PagerIndicator;
import com.elverel.stepupgujarat.sliderView.SliderLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.ui.CategoryAdapter;
import app.ui.CategoryAdapter3;
import com.google.android.gms.ads.AdView;
import callbacks.EmptyCallback;
import cards.SliderListeners;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ActionClickListener3;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.ClickListener;
import listeners.DismissClickListener;
import listeners.EmergencyClickListener;
import app.callbacks2.MultiClickListener;
import app.callbacks2.NavigationClickListener;
import listeners.OfflineClickListener;
import listeners.ShareClickListener;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import app.network.ApiService;
import pager.SliderViewPager;
import app.postlist.PostListAdapter;
import app.prefs.PreferenceStore;
import slider.BaseSliderView;
import slider.BrandSliderView;
import slider.UrlSliderView;
import swipe.RefreshListener;
import net.NetworkChecker;
import app.callbacks.FbListCallback;
import app.callbacks.MediaUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class HomeFragment extends Fragment implements BaseSliderView.OnSliderClickListener, SliderViewPager.PageChangeListener, FragmentHolder, AppBarLayout.OnOffsetChangedListener {
    /**
     * Static so loadDailyFeed and the other static loaders can reach it; each onCreateView
     * replaces it, so it refers to the view inflated by the most recent fragment instance.
     */
    public static VideoPlayerRecyclerView videoRecycler;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout videoContainer;
    @SuppressLint("StaticFieldLeak")
    public static TextView positiveText;
    @SuppressLint("StaticFieldLeak")
    public static TextView movingLine;
    public static RecyclerView positiveRecycler;
    @SuppressLint("StaticFieldLeak")
    public static View rootView;
    public static boolean scrollFlag;
    public static String pendingText = "";
    public static ImageView visitImage;
    public static WebView videoWebView;
    public static View skyView;
    public static String videoId;
    public static LinearLayout visitLayout;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout shareAppLayout;
    /**
     * Built in onCreateView with this fragment and handed to every CategoryAdapter of the
     * positive-category grid, so it must be set before loadPositiveCategories or the offline
     * branch of loadHomeData runs.
     */
    public static SliderListeners cardListener;
    public static String brandAddress;
    public static AppBarLayout appBarLayout;
    public static View statusView;
    public static String brandRegNo;
    public static CardView circleCard;
    @SuppressLint("StaticFieldLeak")
    public static ProgressBar progressBar;
    /**
     * Created in onCreateView; every loader asks it isConnected and takes either the network path
     * or the cached-preference path, so it must exist before loadHomeData is first called.
     */
    public static NetworkChecker networkChecker;
    public static SliderLayout homeSlider;
    public static SliderLayout festiveSlider;
    public static CardView festivalCard;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout quizLayout;
    @SuppressLint("StaticFieldLeak")
    public static FragmentActivity activity;
    @SuppressLint("StaticFieldLeak")
    public static String districtName;
    @SuppressLint("StaticFieldLeak")
    public static String brandId;
    @SuppressLint("StaticFieldLeak")
    public static String homeSliderImage;
    @SuppressLint("StaticFieldLeak")
    public static String districtId;
    @SuppressLint("StaticFieldLeak")
    public static String subCategoryName;
    @SuppressLint("StaticFieldLeak")
    public static String brandName;
    @SuppressLint("StaticFieldLeak")
    public static String districtEnglishName;
    @SuppressLint("StaticFieldLeak")
    public static String subCategoryId;
    @SuppressLint("StaticFieldLeak")
    public static String sliderImageId;
    @SuppressLint("StaticFieldLeak")
    public static PostListAdapter postAdapter;
    /**
     * Singleton holding per-user values such as the language code, district id, OTP phone and
     * moving text; its public editor field is also reassigned by the slider page listeners when
     * they save the current page.
     */
    public static final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Read at index 0 by showProducts and loadVideoWebView, so both need at least one entry here.
     */
    public static final ArrayList<Sponsor> sponsorAds = new ArrayList<>();
    /** The user's own advert id (AdsLoadCallback), "" when there is none. */
    public static String sponsorAdvId = "";
    public static final ArrayList<Sponsor> sponsorBanners = new ArrayList<>();
    public static String cityVillageId = "";
    /**
     * Not final because loadHomeData and the offline path of loadMainSliders replace it with the
     * list read from cache; setupSliders splits it into topSliderItems and bottomSliderItems and
     * may remove video entries from it.
     */
    public static ArrayList<SliderButton> mainSliderItems = new ArrayList<>();
    public static final ArrayList<SliderButton> topSliderItems = new ArrayList<>();
    public static final ArrayList<SliderButton> bottomSliderItems = new ArrayList<>();
    /**
     * Gets one empty Sponsor per parsed feed post, inserted at that post's index.
     */
    public static final ArrayList<Sponsor> feedSponsorItems = new ArrayList<>();
    /**
     * Sponsors parsed by loadSponsorAds; loadDailyFeed puts its first entry into the header item
     * of the feed.
     */
    public static final ArrayList<Sponsor> sponsorAdList = new ArrayList<>();
    public static final ArrayList<Sponsor> sponsorSlots = new ArrayList<>();
    public static final ArrayList<Sponsor> sponsorCache = new ArrayList<>();
    /**
     * True only after loadSponsorAds parses a non-empty sponsor list; loadDailyFeed copies it into
     * each post through setAdminAdData.
     */
    public static boolean hasSponsorAds = false;
    /**
     * Set by loadHomeData when there is no connection; while true, onOffsetChanged does not start
     * the positive-category load.
     */
    public static boolean isOffline = false;
    /**
     * Appended after the server sliders in loadMainSliders, also when parsing fails, so its
     * entries are shown and cached even when the server list is empty.
     */
    public static final ArrayList<SliderButton> defaultMainSliders = new ArrayList<>();
    /**
     * Replaced wholesale by loadPromoImages with the Gson result; brandImages holds copies built
     * from it.
     */
    public static ArrayList<District> promoImages = new ArrayList<>();
    /**
     * Work queue for checkVisitingCard: it checks the first district, removes districts without a
     * brand and recurses until a brand turns up or the queue is empty.
     */
    public static final ArrayList<District> brandImages = new ArrayList<>();
    public static final int spanCount = 2;
    /**
     * Passed as the delay of every UrlSliderView built in setupSliders.
     */
    public static final int sliderDelay = 5;
    /**
     * The list behind the video feed, passed to PostListAdapter in onCreateView and to
     * videoRecycler.setMediaObjects. It is final, so loaders clear and refill this same object
     * instead of assigning a new one.
     */
    public static final ArrayList<PostBean> videoMediaList = new ArrayList<>();
    /**
     * Working list for the online feed: one header PostBean followed by all dailyFeedItems, which
     * is then copied into videoMediaList.
     */
    public static final ArrayList<PostBean> videoItems = new ArrayList<>();
    /**
     * Posts parsed from the latest feed response in server order; cached as JSON under DailyFeed
     * in the default SharedPreferences.
     */
    public static final ArrayList<PostBean> dailyFeedItems = new ArrayList<>();
    public static final ArrayList<CategoryBean> positiveCategories = new ArrayList<>();
    /**
     * Starts true and is set false once a feed response has been parsed.
     */
    public static boolean isFirstLoad = true;
    /**
     * One-shot latch for the scroll-triggered load in onOffsetChanged; loadHomeData resets it so a
     * reload can fire it again.
     */
    public static boolean hasLoadedFeed = false;

    public String headerText;
    public ProgressBar loadingBar;
    public String subHeaderText;
    public Button btnPromoteSpo;
    public String linkText;
    /**
     * Created in onCreateView and handed to FbListCallback; onPause and onStop pause it, onResume
     * resumes it and onDestroy destroys it.
     */
    public AdView adBanner;
    public String footerText;
    /**
     * Enabled only while statusView is on screen, as decided in onOffsetChanged.
     */
    public SwipeRefreshLayout refreshLayout;
    public String visitingCardTitle;
    public RelativeLayout jobCornerLayout;
    public RelativeLayout eventWeekLayout;
    public RelativeLayout postQueryLayout;
    public RelativeLayout placementLayout;
    public RelativeLayout tourismLayout;
    public RelativeLayout buySellLayout;
    public TextView shareLabel;
    public SliderLayout mainSlider;
    public RelativeLayout videoViewLayout;
    public ViewGroup homeLayout;
    public View emptySlider;
    public RelativeLayout categoryLayout;
    public TextView eventLabel;
    public TextView newsLabel;
    public TextView touristLabel;
    public TextView jobLabel;
    public TextView buySellLabel;
    public TextView postQueryLabel;
    public CardView searchCard;
    public LinearLayout topLayout;
    public TextView nameLabel;
    public TextView searchBox;
    public TextView emergencyLabel;
    public Context context;
    public RelativeLayout notiFab;
    public LinearLayout discountLayout;
    public LinearLayoutManager topLayoutManager;
    public LinearLayoutManager bottomLayoutManager;
    public RecyclerView topScroller;
    public RecyclerView bottomScroller;
    public RelativeLayout positiveLayout;
    public View separatorView;
    public RelativeLayout detailVerifyLayout;
    public TextView viewLabel2;
    public RelativeLayout fabLayout;
    public ImageView playIcon;
    public ImageView festiveIcon;
    public ImageView offerIcon;
    public ImageView eventIcon;
    public TextView viewCountText;
    public ImageView jobIcon;
    public ImageView tourIcon;
    public ImageView bookIcon;
    public ImageView newsIcon;
    public ImageView govtIcon;
    /**
     * Items bound to the top category strip, taken from the cache in loadHomeData or from the
     * server in loadTopCategories.
     */
    public final ArrayList<SubCategoryParcel> topCategories = new ArrayList<>();
    /**
     * Staging list for loadTopCategories: server entries are parsed here, an empty
     * SubCategoryParcel is put at index 0, and the result is copied into topCategories.
     */
    public final ArrayList<SubCategoryParcel> topCategories2 = new ArrayList<>();
    /**
     * Filled only by the online path of loadBottomCategories; loadHomeData and the offline path
     * bind the cached list directly instead.
     */
    public final ArrayList<SubCategoryParcel> bottomCategories = new ArrayList<>();
    /**
     * Banners for mainSlider; setupAdSlider turns each into one BrandSliderView, and
     * loadBrandSliders caches the list through saveBannerList.
     */
    public final ArrayList<Banner> sliderBrands = new ArrayList<>();
    public String fragmentIndex = "0";
    public String fragmentPosition = "0";
    /**
     * Language code as text, set by loadHomeData to 1, 2 or 3; for any other code it keeps its
     * previous value, initially empty. It is sent with getHomeService and getTopCategory and used
     * as the category argument of loadBrandSliders.
     */
    public String userType = "";
    // Opens the search screen with the first result of a speech recognition
    public final ActivityResultLauncher<Intent> speechResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
        @Override
        public final void onActivityResult(ActivityResult result) {
            // A cancelled or failed recognition returns a code other than RESULT_OK and opens
            // nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                ArrayList<String> results = result.getData().getStringArrayListExtra("android.speech.extra.RESULTS");
                // An empty result list also opens nothing; otherwise the first entry, the
                // recognizer's top candidate, becomes the search text.
                if (!results.isEmpty()) {
                    String searchText = results.get(0);
                    Intent intent = new Intent(HomeFragment.activity, SearchActivity.class);
                    intent.putExtra("SearchText", searchText);
                    // Flags the SearchActivity launch as started from this voice search.
                    intent.putExtra("FROMHOMEMIKE", true);
                    HomeFragment.this.startActivity(intent);
                }
            }
        }
    });

    /**
     * Binds views into the static and instance fields, wires click listeners and applies the
     * language labels before any data loads. Order matters: the label setters read fields such as
     * searchBox and positiveText, which are bound above them, and networkChecker must exist before
     * loadHomeData runs. Users with a stored OTP phone who are online first send a block check;
     * everyone else goes straight to loadHomeData.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself; kept static so static loaders can find child views by id.
        rootView = layoutInflater.inflate(R.layout.fragment_home_auto_play_video, viewGroup, false);
        context = getContext();

        // Captured statically; every static method uses it for resources, preferences and starting
        // activities.
        activity = getActivity();

        videoViewLayout = rootView.findViewById(R.id.relVide);

        ImageView shareView = rootView.findViewById(R.id.imgShareTop);
        ImageView notiView = rootView.findViewById(R.id.imgNotiTop);
        ImageView imgEdit = rootView.findViewById(R.id.imgEditTop);
        TextView txxPostedBy = rootView.findViewById(R.id.txtPostedByTop);
        TextView txtPositiveFeedTitle = rootView.findViewById(R.id.txtPostTitleTop);
        ImageView imgToday = rootView.findViewById(R.id.imgTodayTop);
        LinearLayout lineImgCat = rootView.findViewById(R.id.lineImgTop);
        LinearLayout mainCatLayout = rootView.findViewById(R.id.lineCatTop);
        WormDotsIndicator dotsIndicator = rootView.findViewById(R.id.spring_dots_indicatorTop);
        ViewPager mainLayout = rootView.findViewById(R.id.view_pagerTop);
        LinearLayout subLayout = rootView.findViewById(R.id.lineViewPagerTop);
        TextView txtVer = rootView.findViewById(R.id.txtTitleTop);
        RelativeLayout mainRel = rootView.findViewById(R.id.relTextTop);
        RelativeLayout relMain = rootView.findViewById(R.id.relMainTop);
        TextView txtDesc = rootView.findViewById(R.id.txtCatTop);
        CircularImageView imgTop = rootView.findViewById(R.id.imgTop);
        ImageView imgDelete = rootView.findViewById(R.id.imgDeleteTop);
        CardView statusCard = rootView.findViewById(R.id.imgStatusTop);
        LinearLayout topLayout2 = rootView.findViewById(R.id.lineTop2);
        // Probe view for onOffsetChanged: pull-to-refresh is enabled only while part of it is
        // visible.
        statusView = rootView.findViewById(R.id.view);
        visitImage = rootView.findViewById(R.id.imgVisit);
        ProgressBar progressView = rootView.findViewById(R.id.progress_barSS);
        CardView wed = rootView.findViewById(R.id.txtWed);
        CardView date = rootView.findViewById(R.id.txtDate);
        CardView day = rootView.findViewById(R.id.txtDayCard);
        CardView event = rootView.findViewById(R.id.txtEventName);
        CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar);
        refreshLayout = rootView.findViewById(R.id.pullToRefresh);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);

        // Handles the pull-to-refresh gesture on refreshLayout.
        refreshLayout.setOnRefreshListener(new RefreshListener(2, this));

        // Created before any loader runs so every CategoryAdapter built later receives a non-null
        // listener.
        cardListener = new SliderListeners(this);

        viewLabel2 = rootView.findViewById(R.id.txtViewLbl);

        TextView name = rootView.findViewById(R.id.txtUname);
        // Concatenating with an empty string turns a null name into the text null instead of
        // throwing.
        name.setText("" + prefs.getOtpPostedBy(activity.getApplicationContext()));

        visitLayout = rootView.findViewById(R.id.lineVisit);

        btnPromoteSpo = rootView.findViewById(R.id.btnPromoteSpo);

        RelativeLayout reeFresh = rootView.findViewById(R.id.relRefresh);

        homeLayout = rootView.findViewById(R.id.relHome);

        ProgressDialog progressDialog = new ProgressDialog(context);

        progressDialog.setMessage("please wait.");

        LinearLayout lineCOunt = rootView.findViewById(R.id.lineCount);

        discountLayout = rootView.findViewById(R.id.lineDisCount);

        playIcon = rootView.findViewById(R.id.imgPLay);

        festiveIcon = rootView.findViewById(R.id.imgFestiveIcon);

        TextView searchTop = rootView.findViewById(R.id.txtSearch);

        loadingBar = rootView.findViewById(R.id.progress);
        searchBox = rootView.findViewById(R.id.txtSearchMain);

        offerIcon = rootView.findViewById(R.id.imgNotiOffer);

        govtIcon = rootView.findViewById(R.id.imgNotiGovt);

        newsIcon = rootView.findViewById(R.id.imgNotiNews);

        eventIcon = rootView.findViewById(R.id.imgNotiEvent);

        jobIcon = rootView.findViewById(R.id.imgNotiJob);

        tourIcon = rootView.findViewById(R.id.imgNotiTour);

        bookIcon = rootView.findViewById(R.id.imgNotiBook);

        categoryLayout = rootView.findViewById(R.id.relCategory);

        notiFab = rootView.findViewById(R.id.relFabNoti);

        festivalCard = rootView.findViewById(R.id.cardFestival);

        emptySlider = rootView.findViewById(R.id.viewSLider);
        skyView = rootView.findViewById(R.id.viewSky);

        circleCard = rootView.findViewById(R.id.cardCircle);
        videoWebView = rootView.findViewById(R.id.webViewCommon);
        ImageView zommImg = rootView.findViewById(R.id.imgZoom);
        // Opens the YouTube player screen with videoId, which only loadVideoWebView sets; before
        // that has run, the extra holds null.
        zommImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(HomeFragment.activity, YouTubeAPIActivity.class);
                intent.putExtra("VIDEOID", videoId);
                HomeFragment.this.startActivity(intent);
            }
        });

        // Both count requests are enqueued without waiting; their callbacks deal with the results
        // on their own.
        ApiClient.getService().getHomePageCount().enqueue(new rr0());

        ApiClient.getService().getDistrictAppCount(prefs.getDistrictId(activity.getApplicationContext())).enqueue(new com.google.gson.internal.c_2());

        View adv = rootView.findViewById(R.id.relAdv);

        // The AdView is built here so the lifecycle methods can pause, resume and destroy it;
        // FbListCallback receives it together with the adv container once the advertisement
        // request returns.
        adBanner = new AdView(activity);

        ApiClient.getService().getFacebookAdvertisement().enqueue(new FbListCallback(activity, adv, adBanner));

        fabLayout = rootView.findViewById(R.id.relFab);
        ImageView floatingBtnMain = rootView.findViewById(R.id.imgCategory);
        shareAppLayout = rootView.findViewById(R.id.relShareApp);

        RelativeLayout videoLayout = rootView.findViewById(R.id.relVideo);

        RelativeLayout videoBottom = rootView.findViewById(R.id.relVideoBottom);

        ImageView fabBtn = rootView.findViewById(R.id.floating_action_button);
        fabBtn.setOnClickListener(new ActivityClickListener(16, this));

        // Only these two managers are kept; they lay out the top and bottom category strips
        // horizontally.
        topLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        bottomLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        topScroller = rootView.findViewById(R.id.scrollerTopCategory);
        // Fixed size lets RecyclerView skip re-measuring itself when the strip's items change, and
        // disabling nested scrolling keeps this horizontal strip from passing its scroll to the
        // collapsing app bar.
        topScroller.setHasFixedSize(true);
        topScroller.setNestedScrollingEnabled(false);
        bottomScroller = rootView.findViewById(R.id.scrollerBottomCategory);
        positiveRecycler = rootView.findViewById(R.id.recyclerPositive);
        RelativeLayout statusLayout = rootView.findViewById(R.id.relMainStatus);

        LinearLayout counterLayout = rootView.findViewById(R.id.lineBottom);

        ImageView singleviewSpons = rootView.findViewById(R.id.imgSingle);

        viewCountText = rootView.findViewById(R.id.txtView);

        CardView sliderLayout = rootView.findViewById(R.id.cardAdv);

        LinearLayout linkLayout = rootView.findViewById(R.id.lineLink);

        topScroller.setLayoutManager(topLayoutManager);
        bottomScroller.setLayoutManager(bottomLayoutManager);

        CircularImageView brandImg = rootView.findViewById(R.id.imgBrand);
        TextView adminLabel = rootView.findViewById(R.id.txtDesc);
        TextView jobLink = rootView.findViewById(R.id.txtLink);
        TextView adverTitle = rootView.findViewById(R.id.txtBrandName);
        movingLine = rootView.findViewById(R.id.txtMovingLine);

        LinearLayout policyLay = rootView.findViewById(R.id.lineClick);

        detailVerifyLayout = rootView.findViewById(R.id.relDetailVerify);
        positiveText = rootView.findViewById(R.id.txtPositiveaa);

        videoContainer = rootView.findViewById(R.id.relpost);

        // A TextView runs its marquee only while selected, so selecting it starts the moving line
        // scrolling when the layout sets marquee ellipsizing.
        movingLine.setSelected(true);

        positiveLayout = rootView.findViewById(R.id.linePositive);

        separatorView = rootView.findViewById(R.id.viewSep);

        videoRecycler = (VideoPlayerRecyclerView) rootView.findViewById(R.id.recyclerView);
        // Vertical list for the video feed; postAdapter is attached right after and reused by the
        // feed loaders.
        videoRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        detailVerifyLayout.setOnClickListener(new ClickActionListener3(this, 0));

        // PostListAdapter is built over videoMediaList, the same list the loaders clear and
        // refill, together with a PostDialogListener for this fragment.
        postAdapter = new PostListAdapter(activity, videoMediaList, new PostDialogListener(this));
        videoRecycler.setAdapter(postAdapter);

        activity = getActivity();
        mainSlider = rootView.findViewById(R.id.slider);

        homeSlider = rootView.findViewById(R.id.sliderHome);
        festiveSlider = rootView.findViewById(R.id.festiveSlider);

        topLayout = rootView.findViewById(R.id.lineTop);

        quizLayout = rootView.findViewById(R.id.lineQuiz);

        RelativeLayout pani = rootView.findViewById(R.id.relTaluka);
        RelativeLayout schemes = rootView.findViewById(R.id.relEmergency);
        emergencyLabel = rootView.findViewById(R.id.txtEmergency);

        nameLabel = rootView.findViewById(R.id.tv_name);
        searchCard = rootView.findViewById(R.id.cardSearch1);
        eventLabel = rootView.findViewById(R.id.lblEvent);
        jobLabel = rootView.findViewById(R.id.lblJobCorner);
        touristLabel = rootView.findViewById(R.id.lbTourist);
        newsLabel = rootView.findViewById(R.id.lblNewsCorner);

        RelativeLayout whatapp = rootView.findViewById(R.id.relWhatsApp);
        shareLabel = rootView.findViewById(R.id.btnCheck);
        jobCornerLayout = rootView.findViewById(R.id.btnJobCorner);

        postQueryLayout = rootView.findViewById(R.id.btnPostQuery);
        placementLayout = rootView.findViewById(R.id.btnPlacementCorner);

        tourismLayout = rootView.findViewById(R.id.btnTourism);

        eventWeekLayout = rootView.findViewById(R.id.btnEventofWeek);

        buySellLayout = rootView.findViewById(R.id.btnBuySell);
        buySellLabel = rootView.findViewById(R.id.lbBuySell);
        postQueryLabel = rootView.findViewById(R.id.lbPostQuery);

        progressBar = rootView.findViewById(R.id.progressBar);
        RelativeLayout rel = rootView.findViewById(R.id.rel111);

        whatapp.setOnClickListener(new ShareClickListener(12, this));
        quizLayout.setOnClickListener(new ViewClickListener2(14, this));
        pani.setOnClickListener(new OfflineClickListener(14, this));
        schemes.setOnClickListener(new EmergencyClickListener(12, this));

        // The promotion label's text width is measured per language so the gradient shader applied
        // below spans the text.
        TextView textView = rootView.findViewById(R.id.txtVisitLable);
        Paint paint = textView.getPaint();
        float width;

        // Language codes are checked in the order 1, 3, 2; each branch calls its label setter,
        // which needs the label fields bound above, then sets the promotion text, its width, the
        // visiting-card title and the district label.
        if (prefs.getLanguage(activity.getApplicationContext()) == 1) {

            setGujaratiLabels();
            textView.setText(" \u0a85\u0ab9\u0ac0\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0ac1\u0a82 \u0ab5\u0abf\u0a9d\u0abf\u0a9f\u0abf\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1 \u0aa4\u0ac7\u0aae\u0a9c \u0ab5\u0ac7\u0aac\u0aaa\u0ac7\u0a9d \u0aac\u0aa8\u0abe\u0ab5\u0ac0 \u0aa4\u0ac7\u0aa8\u0ac0 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0a95\u0ab0\u0acb. ");
            width = paint.measureText(" \u0a85\u0ab9\u0ac0\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0ac1\u0a82 \u0ab5\u0abf\u0a9d\u0abf\u0a9f\u0abf\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1 \u0aa4\u0ac7\u0aae\u0a9c \u0ab5\u0ac7\u0aac\u0aaa\u0ac7\u0a9d \u0aac\u0aa8\u0abe\u0ab5\u0ac0 \u0aa4\u0ac7\u0aa8\u0ac0 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0a95\u0ab0\u0acb. ");
            visitingCardTitle = "\u0aa4\u0aae\u0abe\u0ab0\u0acb \u0ab5\u0ac0\u0a9d\u0ac0\u0a9f\u0ac0\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1";
            // District name from preferences followed by a suffix in the same language.
            viewLabel2.setText(prefs.getDistrictName(activity.getApplicationContext()) + " \u0aae\u0abe\u0a82");

        } else if (prefs.getLanguage(activity.getApplicationContext()) == 3) {

            setEnglishLabels();
            textView.setText(" Create your Visiting card & Webpage here for advertising.");
            width = paint.measureText(" Create your Visiting card & Webpage here for advertising.");
            visitingCardTitle = "Your Visiting Card";
            viewLabel2.setText("in " + prefs.getDistrictNameEng(activity.getApplicationContext()));

        } else if (prefs.getLanguage(activity.getApplicationContext()) == 2) {

            setHindiLabels();
            textView.setText(" \u0906\u092a\u0915\u093e \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921 & \u0935\u0947\u092c\u092a\u0947\u091c \u092c\u0928\u093e\u0915\u0930 \u0909\u0938\u0915\u093e \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u0915\u0940\u091c\u093f\u090f\u0964 ");
            width = paint.measureText(" \u0906\u092a\u0915\u093e \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921 & \u0935\u0947\u092c\u092a\u0947\u091c \u092c\u0928\u093e\u0915\u0930 \u0909\u0938\u0915\u093e \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u0915\u0940\u091c\u093f\u090f\u0964 ");
            visitingCardTitle = "\u0906\u092a\u0915\u093e \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921";
            viewLabel2.setText(prefs.getDistrictNameHindi(activity.getApplicationContext()) + " \u092e\u0947\u0902");

        } else {

            // Any other language code leaves the default labels and a width of zero. The gradient
            // then runs from (0, 0) to (0, textSize), so its colours change from the top to the
            // bottom of the text instead of from left to right.
            width = 0.0f;
        }

        // Must be created before loadHomeData, which asks it for the connection state.
        networkChecker = new NetworkChecker(activity);

        // A blank stored OTP phone skips the block check and loads the home screen at once.
        if (!prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("")) {

            if (networkChecker.isConnected()) {

                progressBar.setVisibility(View.VISIBLE);

                // The block check runs only online; this path does not call loadHomeData itself,
                // and the response goes to ConnectionStateListener.
                ApiClient.getService().getOtpNumberBlock(prefs.getOtpPhone(activity.getApplicationContext())).enqueue(new ConnectionStateListener(this));

            } else {

                // Offline, the cached block flag decides whether the floating action layout shows,
                // then the screen loads from cache.
                if (prefs.isBlock(activity)) {

                    fabLayout.setVisibility(View.GONE);

                } else {

                    fabLayout.setVisibility(View.VISIBLE);
                }

                loadHomeData();
            }

        } else {

            loadHomeData();
        }

        buySellLayout.setOnClickListener(new ClickDispatcher5(16, this));
        eventWeekLayout.setOnClickListener(new SwitchClickListener2(12, this));
        postQueryLayout.setOnClickListener(new ActionClickListener8(11, this));

        placementLayout.setOnClickListener(new SwitchClickListener(12, this));

        tourismLayout.setOnClickListener(new ActionClickListener3(11, this));

        jobCornerLayout.setOnClickListener(new ClickDispatcher(10, this));

        ((TextView) rootView.findViewById(R.id.txtVisitLable)).setTypeface(((TextView) rootView.findViewById(R.id.txtVisitLable)).getTypeface(), Typeface.BOLD);
        ((Button) rootView.findViewById(R.id.btnPromoteSpo)).setTypeface(((TextView) rootView.findViewById(R.id.txtVisitLable)).getTypeface(), Typeface.BOLD);
        ((Button) rootView.findViewById(R.id.btntxt)).setTypeface(((TextView) rootView.findViewById(R.id.txtVisitLable)).getTypeface(), Typeface.BOLD);
        ((TextView) rootView.findViewById(R.id.txtVisitLable)).getPaint().setShader(new LinearGradient(0.0f, 0.0f, width, ((TextView) rootView.findViewById(R.id.txtVisitLable)).getTextSize(), new int[]{Color.parseColor("#000000"), Color.parseColor("#c31f3a")}, null, Shader.TileMode.CLAMP));

        visitLayout.setOnClickListener(new MultiClickListener(15, this));

        btnPromoteSpo.setOnClickListener(new ClickListener(17, this));

        // Four status images fade in endlessly, repeat -1 meaning no limit, with start delays of
        // 0, 2500, 3500 and 4500 ms so they pulse out of step.
        YoYo.with(Techniques.FadeIn).repeat(-1).playOn(rootView.findViewById(R.id.imgSt1));
        YoYo.with(Techniques.FadeIn).delay(2500).repeat(-1).playOn(rootView.findViewById(R.id.imgSt2));
        YoYo.with(Techniques.FadeIn).delay(3500).repeat(-1).playOn(rootView.findViewById(R.id.imgSt3));
        YoYo.with(Techniques.FadeIn).delay(4500).repeat(-1).playOn(rootView.findViewById(R.id.imgSt4));

        categoryLayout.setOnClickListener(new ClickActions(15, this));
        searchCard.setOnClickListener(new NavigationClickListener(13, this));

        // The discount layout and the notification button are shown only when the stored OTP phone
        // equals one fixed number; every other user has both hidden.
        if (prefs.getOtpPhone(context.getApplicationContext()).equalsIgnoreCase("5550100100")) {

            discountLayout.setVisibility(View.VISIBLE);
            notiFab.setVisibility(View.VISIBLE);

        } else {

            discountLayout.setVisibility(View.GONE);
            notiFab.setVisibility(View.GONE);
        }

        notiFab.setOnClickListener(new ClickActionListener(15, this));

        return rootView;
    }

    /**
     * Resets the screen, fills it from cached preferences, then starts the network refresh through
     * getHomeService and checkAppVersion. Clearing hasLoadedFeed and isOffline lets a refresh
     * re-arm the scroll-triggered load in onOffsetChanged. The three sliders stop cycling first
     * because setupSliders and setupAdSlider rebuild their pages below.
     */
    public final void loadHomeData() {

        hasLoadedFeed = false;
        isOffline = false;

        mainSlider.stopAutoCycle();
        homeSlider.stopAutoCycle();
        festiveSlider.stopAutoCycle();

        // Sections are hidden until cached or fetched data shows them again.
        topScroller.setVisibility(View.INVISIBLE);
        separatorView.setVisibility(View.INVISIBLE);
        positiveLayout.setVisibility(View.INVISIBLE);
        videoContainer.setVisibility(View.INVISIBLE);
        videoRecycler.setVisibility(View.INVISIBLE);

        // Reapplies the labels and sets userType for codes 1, 2 and 3; other codes leave both
        // unchanged.
        if (prefs.getLanguage(activity.getApplicationContext()) == 1) {

            setGujaratiLabels();
            userType = "1";

        } else if (prefs.getLanguage(activity.getApplicationContext()) == 2) {

            setHindiLabels();
            userType = "2";

        } else if (prefs.getLanguage(activity.getApplicationContext()) == 3) {

            setEnglishLabels();
            userType = "3";
        }

        // Requests a redraw of the whole inflated view after the labels change.
        rootView.invalidate();
        loadingBar.setVisibility(View.GONE);

        searchCard.setVisibility(View.VISIBLE);
        // Moving text is stored as HTML; an empty value hides the positive layout and any other
        // value shows it. The same steps run again after the category strips are set up.
        movingLine.setText(Html.fromHtml(prefs.getMovingText(activity)));

        if (prefs.getMovingText(activity).equalsIgnoreCase("")) {

            positiveLayout.setVisibility(View.GONE);

        } else {

            positiveLayout.setVisibility(View.VISIBLE);
        }

        progressBar.setVisibility(View.GONE);

        // If getHomeSliders returns null, the cleared list stays empty, which hides homeSlider and
        // shows the skyView placeholder.
        mainSliderItems.clear();
        if (app.callbacks.PreferenceStore.getHomeSliders(activity) != null) {

            mainSliderItems = app.callbacks.PreferenceStore.getHomeSliders(activity);
        }

        if (mainSliderItems.size() == 0) {
            homeSlider.setVisibility(View.GONE);
            skyView.setVisibility(View.VISIBLE);
        } else {
            homeSlider.setVisibility(View.VISIBLE);
            skyView.setVisibility(View.GONE);

            setupSliders();
        }

        // Same pattern for the banner slider: with no cached banners, mainSlider and its container
        // hide and the emptySlider placeholder shows.
        sliderBrands.clear();

        if (app.callbacks.PreferenceStore.getBannerList(activity) != null) {

            sliderBrands.addAll(app.callbacks.PreferenceStore.getBannerList(activity));
        }

        if (sliderBrands.size() == 0) {

            mainSlider.setVisibility(View.GONE);
            rootView.findViewById(R.id.relSlider).setVisibility(View.GONE);
            emptySlider.setVisibility(View.VISIBLE);
        } else {

            mainSlider.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.relSlider).setVisibility(View.VISIBLE);
            emptySlider.setVisibility(View.GONE);

            setupAdSlider();
        }

        topCategories.clear();

        // The top strip is made visible only when a cached list exists; otherwise it stays hidden
        // from the start of this method.
        if (app.callbacks.PreferenceStore.getSubCategoryTop(activity) != null) {

            topScroller.setVisibility(View.VISIBLE);

            topCategories.addAll(app.callbacks.PreferenceStore.getSubCategoryTop(activity));

            CategoryAdapter3 categoryAdapter = new CategoryAdapter3(activity, topCategories, true);
            topScroller.setAdapter(categoryAdapter);
        }

        bottomCategories.clear();
        if (app.callbacks.PreferenceStore.getSubCategoryBottom(activity) != null) {

            bottomScroller.setVisibility(View.VISIBLE);

            // The bottom strip binds the cached list directly, so bottomCategories stays empty
            // here.
            CategoryAdapter3 categoryAdapter = new CategoryAdapter3(activity, app.callbacks.PreferenceStore.getSubCategoryBottom(activity), false);
            bottomScroller.setAdapter(categoryAdapter);
            circleCard.setVisibility(View.VISIBLE);
        }

        topLayout.setVisibility(View.VISIBLE);
        visitLayout.setVisibility(View.GONE);

        movingLine.setText(Html.fromHtml(prefs.getMovingText(activity)));

        if (prefs.getMovingText(activity).equalsIgnoreCase("")) {

            positiveLayout.setVisibility(View.GONE);

        } else {

            positiveLayout.setVisibility(View.VISIBLE);
        }

        // Offline: isOffline stops onOffsetChanged from fetching, and the positive-category grid
        // and the video feed are rebuilt from cache instead.
        if (!networkChecker.isConnected()) {

            isOffline = true;

            positiveText.setVisibility(View.VISIBLE);
            shareAppLayout.setVisibility(View.VISIBLE);
            positiveCategories.clear();

            if (app.callbacks.PreferenceStore.getPositiveWordCategories(activity) != null) {

                // Four columns in a vertical staggered grid.
                positiveRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                positiveCategories.addAll(app.callbacks.PreferenceStore.getPositiveWordCategories(activity));

                CategoryAdapter defaultAdapter = new CategoryAdapter(activity, positiveCategories, cardListener);
                positiveRecycler.setAdapter(defaultAdapter);
            }

            rootView.findViewById(R.id.viewPromot).setVisibility(View.VISIBLE);

            // The feed working lists are emptied so the cached feed is the only content;
            // videoMediaList is refilled from the DailyFeed cache when one exists.
            videoItems.clear();

            dailyFeedItems.clear();
            feedSponsorItems.clear();
            sponsorSlots.clear();

            videoMediaList.clear();

            movingLine.setVisibility(View.VISIBLE);

            if (app.callbacks.PreferenceStore.getDailyFeed(activity) != null) {

                videoRecycler.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.VISIBLE);

                videoMediaList.addAll(app.callbacks.PreferenceStore.getDailyFeed(activity));
                videoRecycler.setMediaObjects(videoMediaList);
                videoRecycler.setAdapter(postAdapter);
            }
        }

        // The home request is sent whether or not the device is online; HomeDataCallback gets the
        // response or the failure.
        progressBar.setVisibility(View.VISIBLE);

        ApiService apiService = ApiClient.getService();
        String distId = prefs.getDistrictId(activity.getApplicationContext());

        apiService.getHomeService(distId, userType).enqueue(
                new HomeDataCallback(this)
        );

        // With false, an offline checkAppVersion calls loadMainSliders(false), which goes on to
        // loadTopCategories, then loadBrandSliders(userType, false), then loadBottomCategories.
        checkAppVersion(false);
    }

    /**
     * Required by SliderViewPager.PageChangeListener; this fragment does nothing on page change,
     * slider start or slider stop.
     */
    @Override
    public final void onPageChanged(int i) {
    }

    /**
     * Gives FragmentHolder callers this instance.
     */
    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public final void onSliderStarted() {
    }

    @Override
    public final void onSliderStopped() {
    }

    /**
     * The AdView is destroyed before the fragment's own teardown in super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        // onPause and onStop only pause the view, so it is released here alone.
        if (adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sets every language-dependent label for code 1. It reads rootView and the bound label
     * fields, so it can run only after onCreateView has bound them. Both greeting lines embed the
     * posted-by name from preferences; in this language the detail greeting uses the upper-case
     * name.
     */
    @SuppressLint("SetTextI18n")
    public final void setGujaratiLabels() {

        ((Button) rootView.findViewById(R.id.btnPromoteSpo)).setText("\u0aa4\u0aae\u0abe\u0ab0\u0abe \u0ab5\u0acd\u0aaf\u0ab5\u0ab8\u0abe\u0aaf\u0aa8\u0ac7 \u0ab8\u0acd\u0aaa\u0acb\u0aa8\u0acd\u0ab8\u0ab0 \u0aac\u0aa8\u0abe\u0ab5\u0acb \u0a85\u0aa8\u0ac7 \u0aa4\u0aae\u0abe\u0aae \u0ab2\u0acb\u0a95\u0acb \n \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0ac7 \u0aa4\u0ac7 \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0\u0a82 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0a95\u0ab0\u0acb.");
        ((Button) rootView.findViewById(R.id.btntxt)).setText("\u0aa4\u0aae\u0abe\u0ab0\u0abe \u0ab5\u0acd\u0aaf\u0ab5\u0ab8\u0abe\u0aaf\u0aa8\u0ac7 \u0ab5\u0ac7\u0ab0\u0ac0\u0aab\u0abe\u0aaf \u0a95\u0ab0\u0acb \u0a85\u0aa8\u0ac7 \u0aa4\u0aae\u0abe\u0aae \u0ab2\u0acb\u0a95\u0acb \n \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0ac7 \u0aa4\u0ac7 \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0a95\u0ab0\u0acb.");
        ((TextView) rootView.findViewById(R.id.txtHeadTitleSpons)).setText("\u0aa8\u0aae\u0ab8\u0acd\u0aa4\u0ac7... " + prefs.getOtpPostedBy(activity.getApplicationContext()) + " , \u0ab9\u0abe\u0ab2\u0aae\u0abe\u0a82 \u0a86 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0aae\u0abe\u0aa4\u0acd\u0ab0 \u0aa4\u0aae\u0ac7 \u0a9c \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0acb \u0a9b\u0acb.");
        ((TextView) rootView.findViewById(R.id.txtHeadTitleDetail)).setText("\u0aa8\u0aae\u0ab8\u0acd\u0aa4\u0ac7... " + prefs.getOtpPostedBy(activity.getApplicationContext()).toUpperCase() + " , \u0ab9\u0abe\u0ab2\u0aae\u0abe\u0a82 \u0a86 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0aae\u0abe\u0aa4\u0acd\u0ab0 \u0aa4\u0aae\u0ac7 \u0a9c \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0acb \u0a9b\u0acb. ");
        ((TextView) rootView.findViewById(R.id.lbl)).setText("\u0aae\u0abe\u0ab0\u0ac1\n\u0ab8\u0acd\u0a9f\u0ac7\u0a9f\u0ab8");
        searchBox.setHint(activity.getResources().getString(R.string.lbl_search_guj));

        shareLabel.setText(activity.getString(R.string.share_text_guj));
        eventLabel.setText(activity.getString(R.string.gujju_event));
        newsLabel.setText(activity.getString(R.string.book_corner_gujju));
        nameLabel.setText("" + activity.getString(R.string.lbl_search_gujju));
        touristLabel.setText(activity.getString(R.string.my_kutch_guj));
        jobLabel.setText(activity.getString(R.string.job_corner_guj));
        emergencyLabel.setText(activity.getString(R.string.lbl_emwergency_guj));
        buySellLabel.setText("" + activity.getString(R.string.guj_quiz));
        postQueryLabel.setText("" + activity.getString(R.string.gujj_news_corner));
        positiveText.setText("" + activity.getString(R.string.guj_social_diary));

    }

    /**
     * Code 2 counterpart of setGujaratiLabels, filling the same views; here neither greeting
     * upper-cases the name.
     */
    @SuppressLint("SetTextI18n")
    public final void setHindiLabels() {

        ((Button) rootView.findViewById(R.id.btnPromoteSpo)).setText("\u0906\u092a\u0915\u0947 \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u0915\u094b \u0938\u094d\u092a\u0949\u0928\u094d\u0938\u0930 \u092c\u0928\u093e\u0907\u090f \u0914\u0930 \u0938\u092c \u0932\u094b\u0917 \n \u0926\u0947\u0916 \u0938\u0915\u0947 \u0907\u0938\u0932\u093f\u090f \u092f\u0939\u093e\u0902 \u092a\u0947 \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u0915\u0940\u091c\u093f\u090f\u0964");
        ((Button) rootView.findViewById(R.id.btntxt)).setText("\u0906\u092a\u0915\u0947 \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u0915\u094b \u0935\u0947\u0930\u093f\u092b\u093e\u0908 \u0915\u0940\u091c\u093f\u090f \u0914\u0930 \u0938\u092c \u0932\u094b\u0917 \n \u0926\u0947\u0916 \u0938\u0915\u0947 \u0907\u0938\u0932\u093f\u090f \u092f\u0939\u093e\u0902 \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u0915\u0940\u091c\u093f\u090f\u0964");
        ((TextView) rootView.findViewById(R.id.txtHeadTitleSpons)).setText("\u0928\u092e\u0938\u094d\u0924\u0947... " + prefs.getOtpPostedBy(activity.getApplicationContext()) + " , \u092b\u093f\u0930 \u0939\u093e\u0932 \u0915\u0947\u0935\u0932 \u0906\u092a \u0907\u0938 \u092a\u094b\u0938\u094d\u091f \u0915\u094b \u0926\u0947\u0916 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964");
        ((TextView) rootView.findViewById(R.id.txtHeadTitleDetail)).setText("\u0928\u092e\u0938\u094d\u0924\u0947... " + prefs.getOtpPostedBy(activity.getApplicationContext()) + " , \u092b\u093f\u0930 \u0939\u093e\u0932 \u0915\u0947\u0935\u0932 \u0906\u092a \u0907\u0938 \u092a\u094b\u0938\u094d\u091f \u0915\u094b \u0926\u0947\u0916 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964");
        ((TextView) rootView.findViewById(R.id.lbl)).setText("\u092e\u0947\u0930\u093e\n\u0938\u094d\u091f\u0947\u091f\u0938");
        searchBox.setHint(activity.getResources().getString(R.string.lbl_search_hindi));

        shareLabel.setText(activity.getString(R.string.share_text_hindi));
        eventLabel.setText(activity.getString(R.string.hindi_event));
        touristLabel.setText(activity.getString(R.string.my_kutch_hindi));
        jobLabel.setText(activity.getString(R.string.job_corner_hindi));
        newsLabel.setText(activity.getString(R.string.book_corner_hindi));
        nameLabel.setText("" + activity.getString(R.string.lbl_search_hindi2));
        emergencyLabel.setText(activity.getString(R.string.lbl_emwergency_hindi));
        buySellLabel.setText("" + activity.getString(R.string.hindi_quiz));
        postQueryLabel.setText("" + activity.getString(R.string.hindi_news_corner));
        positiveText.setText("" + activity.getString(R.string.hindi_social_diary));

    }

    /**
     * Code 3 counterpart, with the button and greeting texts inline and the remaining labels from
     * string resources.
     */
    @SuppressLint("SetTextI18n")
    public final void setEnglishLabels() {

        ((Button) rootView.findViewById(R.id.btnPromoteSpo)).setText("Be a Sponsor and Advertise your business to \n make all people see your post.");
        ((Button) rootView.findViewById(R.id.btntxt)).setText("Verify and Advertise your business here to \n make all people see your post.");
        ((TextView) rootView.findViewById(R.id.txtHeadTitleSpons)).setText("Hello " + prefs.getOtpPostedBy(activity.getApplicationContext()) + " , Right now only you can see this post.");
        ((TextView) rootView.findViewById(R.id.txtHeadTitleDetail)).setText("Hello " + prefs.getOtpPostedBy(activity.getApplicationContext()) + " , Right now only you can see this post.");
        ((TextView) rootView.findViewById(R.id.lbl)).setText("My\nStatus");
        searchBox.setHint(activity.getResources().getString(R.string.lbl_search_eng));

        eventLabel.setText(activity.getString(R.string.event_week_corner));
        shareLabel.setText(activity.getString(R.string.share_text_eng));
        newsLabel.setText(activity.getString(R.string.book_corner_eng));
        nameLabel.setText("" + activity.getString(R.string.lbl_search));
        touristLabel.setText(activity.getString(R.string.my_kutch_eng));
        jobLabel.setText(activity.getString(R.string.job_corner_eng));
        emergencyLabel.setText(activity.getString(R.string.lbl_emwergency_eng));
        buySellLabel.setText("" + activity.getString(R.string.eng_quiz));
        postQueryLabel.setText("" + activity.getString(R.string.news_corner));
        positiveText.setText("" + activity.getString(R.string.eng_social_diary));
    }

    /**
     * Rebuilds the two item sliders from mainSliderItems: homeSlider shows the bottom items and
     * festiveSlider the top items. When the Firebase version flag is set, type 2 entries are first
     * removed from mainSliderItems itself. Each slider writes its current page's data into shared
     * preferences on page change, and onSliderItemClick reads those values back, so a click acts
     * on the last reported page.
     */
    public final void setupSliders() {

        // Old pages are removed first so repeated calls do not stack duplicates.
        homeSlider.refreshDrawableState();
        homeSlider.removeAllSliders();

        festiveSlider.refreshDrawableState();
        festiveSlider.removeAllSliders();

        // Both split lists are refilled from scratch on each call.
        topSliderItems.clear();
        bottomSliderItems.clear();

        // Removal walks a copy because removing from the list being indexed shifts later items.
        // For [A type 1, B type 2, C type 2], walking the copy removes B and then C; walking
        // mainSliderItems itself would remove B at index 1 and then miss C, which moves into that
        // index.
        ArrayList<SliderButton> tempList = new ArrayList<>();
        tempList.addAll(mainSliderItems);

        if (prefs.getFirebaseVersion(activity)) {

            int i = 0;

            while (i < tempList.size()) {

                if (tempList.get(i).getType().equalsIgnoreCase("2")) {
                    // remove(Object) drops the first element equal to the copy's entry.
                    mainSliderItems.remove(tempList.get(i));
                }

                i++;
            }
        }

        // Flag 0 sends an item to the top slider; any other flag, such as 1, sends it to the
        // bottom slider.
        int index = 0;
        while (index < mainSliderItems.size()) {

            if (mainSliderItems.get(index).getFlag().equalsIgnoreCase("0")) {

                topSliderItems.add(mainSliderItems.get(index));

            } else {

                bottomSliderItems.add(mainSliderItems.get(index));
            }

            index++;
        }

        rootView.findViewById(R.id.view_fest).setVisibility(View.VISIBLE);

        // No top items hides the festival card; the view_fest divider is shown in both cases.
        if (topSliderItems.size() == 0) {

            festivalCard.setVisibility(View.GONE);

        } else {

            festivalCard.setVisibility(View.VISIBLE);
        }

        // No bottom items shows the skyView placeholder and hides the home slider card.
        if (bottomSliderItems.size() == 0) {

            skyView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.cardHomeSlder).setVisibility(View.GONE);

        } else {

            skyView.setVisibility(View.GONE);
            rootView.findViewById(R.id.cardHomeSlder).setVisibility(View.VISIBLE);

        }

        for (int i = 0; i < bottomSliderItems.size(); i++) {

            BaseSliderView sliderView = new UrlSliderView(activity);
            String sliderRawUrl = "";
            String link;
            boolean isVideo = false;

            // Type 2 items are videos: the page shows a thumbnail built by
            // MediaUtils.getYoutubeThumbnail from the link and is marked isVideo, the link being
            // empty when the Firebase version flag is set. Other types show their image URL.
            if (bottomSliderItems.get(i).getType().equalsIgnoreCase("2")) {

                if (prefs.getFirebaseVersion(activity)) {

                    link = "";
                } else {

                    link = bottomSliderItems.get(i).getYoutubLink();
                }

                sliderRawUrl = "" + MediaUtils.getYoutubeThumbnail(link);
                isVideo = true;

            } else {

                sliderRawUrl = sliderRawUrl + bottomSliderItems.get(i).getImage();
            }

            // The bundle is set before the page is added; the ISSLIDER and TOPSLIDER flags put in
            // after addSlider still land in this same Bundle object, which the click handler
            // reads.
            sliderView.bundle = new Bundle();
            sliderView.url = sliderRawUrl;
            sliderView.isVideo = isVideo;
            sliderView.delay = sliderDelay;
            sliderView.onSliderClickListener = this;

            homeSlider.addSlider(sliderView);
            homeSlider.startAutoCycle();
            homeSlider.setIndicatorVisibility(PagerIndicator.Visibility.Invisible);
            homeSlider.setDuration(4500);
            homeSlider.setPresetTransformer(SliderLayout.Transformer.FlipHorizontal);
            homeSlider.setCustomAnimation(new yd_2());
            // ISSLIDER false and TOPSLIDER false route a click to the home-slider branch of
            // onSliderItemClick.
            sliderView.bundle.putBoolean("ISSLIDER", false);
            sliderView.bundle.putBoolean("TOPSLIDER", false);
            homeSlider.addOnPageChangeListener(new SliderViewPager.PageChangeListener() {

                @Override
                public final void onSliderStopped() {
                }

                @Override
                public final void onSliderStarted() {
                }

                // The position indexes bottomSliderItems, whose order matches the order the pages
                // were added.
                @Override
                public final void onPageChanged(int postion) {
                    // The play icon shows only on video pages.
                    if (bottomSliderItems.get(postion).getType().equalsIgnoreCase("2")) {
                        playIcon.setVisibility(View.VISIBLE);
                    } else {
                        playIcon.setVisibility(View.GONE);
                    }
                    // Each key gets a fresh editor and its own apply, which writes asynchronously.
                    // Stored are the image, type, button text (under BottomLink) and YouTube link
                    // of the current page.
                    prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    prefs.editor.putString("BottomImg", bottomSliderItems.get(postion).getImage());
                    prefs.editor.apply();
                    prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    prefs.editor.putString("BottomType", bottomSliderItems.get(postion).getType());
                    prefs.editor.apply();
                    prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    prefs.editor.putString("BottomLink", bottomSliderItems.get(postion).getButText());
                    prefs.editor.apply();
                    prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    prefs.editor.putString("BottomYoutubeLink", bottomSliderItems.get(postion).getYoutubLink());
                    prefs.editor.apply();

                }
            });
        }

        // Same construction for the top items on festiveSlider, except that its page indicator is
        // visible and TOPSLIDER is true.
        for (int i2 = 0; i2 < topSliderItems.size(); i2++) {

            BaseSliderView sliderView = new UrlSliderView(activity);
            String raw = "";
            String link = "";
            boolean isVideo = false;

            if (topSliderItems.get(i2).getType().equalsIgnoreCase("2")) {

                if (prefs.getFirebaseVersion(activity)) {
                    link = "";

                } else {

                    link = topSliderItems.get(i2).getYoutubLink();
                }

                raw = raw + MediaUtils.getYoutubeThumbnail(link);
                isVideo = true;

            } else {

                raw = raw + topSliderItems.get(i2).getImage();
            }

            sliderView.bundle = new Bundle();
            sliderView.url = raw;
            sliderView.isVideo = isVideo;
            sliderView.delay = sliderDelay;
            sliderView.onSliderClickListener = this;

            festiveSlider.addSlider(sliderView);
            festiveSlider.startAutoCycle();
            festiveSlider.setIndicatorVisibility(PagerIndicator.Visibility.Visible);
            festiveSlider.setDuration(4500);
            festiveSlider.setPresetTransformer(SliderLayout.Transformer.FlipHorizontal);
            festiveSlider.setCustomAnimation(new yd_2());
            sliderView.bundle.putBoolean("ISSLIDER", false);
            // TOPSLIDER true routes clicks to the festive-slider branch, which reads the Top
            // values saved below.
            sliderView.bundle.putBoolean("TOPSLIDER", true);
            festiveSlider.addOnPageChangeListener(new SliderViewPager.PageChangeListener() {

                @Override
                public final void onSliderStopped() {
                }

                @Override
                public final void onSliderStarted() {
                }

                // Mirrors the bottom listener: festiveIcon marks video pages and the current top
                // item is saved under the Top keys.
                @Override
                public final void onPageChanged(int i) {
                    if (topSliderItems.get(i).getType().equalsIgnoreCase("2")) {
                        festiveIcon.setVisibility(View.VISIBLE);
                    } else {
                        festiveIcon.setVisibility(View.GONE);
                    }
                    prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    prefs.editor.putString("TopImg", topSliderItems.get(i).getImage());
                    prefs.editor.apply();
                    prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    prefs.editor.putString("TopType", topSliderItems.get(i).getType());
                    prefs.editor.apply();
                    prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    prefs.editor.putString("TopLink", topSliderItems.get(i).getButText());
                    prefs.editor.apply();
                    prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    prefs.editor.putString("TopYoutubeLink", topSliderItems.get(i).getYoutubLink());
                    prefs.editor.apply();
                }
            });
        }
    }

    /**
     * Rebuilds mainSlider with one BrandSliderView per banner in sliderBrands. The slider's
     * cycling, transition, duration and page listener are set once after all pages are added.
     */
    public final void setupAdSlider() {

        mainSlider.removeAllSliders();
        mainSlider.refreshDrawableState();

        for (int i = 0; i < sliderBrands.size(); i++) {

            BaseSliderView baseSliderView = new BrandSliderView(activity);

            baseSliderView.url = ("" + sliderBrands.get(i).getImageUrl());
            baseSliderView.onSliderClickListener = this;

            baseSliderView.bundle = new Bundle();
            // The click handler reads these keys back: Brand_id 0 opens Brand_link in a web
            // screen, any other id opens the brand's detail page, and REG_NO is compared with the
            // user's phone.
            baseSliderView.bundle.putString("Brand_id", sliderBrands.get(i).getBrandId());
            baseSliderView.bundle.putString("Brand_link", sliderBrands.get(i).getBrandLink());
            baseSliderView.bundle.putString("REG_NO", sliderBrands.get(i).getRegNo());
            // ISSLIDER true sends clicks on these pages to the brand branch of onSliderItemClick.
            baseSliderView.bundle.putBoolean("ISSLIDER", true);
            // POST holds the banner's position in sliderBrands.
            baseSliderView.bundle.putInt("POST", i);
            mainSlider.addSlider(baseSliderView);
        }

        mainSlider.startAutoCycle();
        mainSlider.setPresetTransformer(SliderLayout.Transformer.Foreground2Background);
        mainSlider.setCustomAnimation(new yd_2());
        mainSlider.setDuration(4500);
        mainSlider.addOnPageChangeListener(new NoOpListener());
    }

    /**
     * The offset listener is removed so onOffsetChanged does not run while paused; onResume adds
     * it back.
     */
    @Override
    public final void onPause() {

        if (adBanner != null) {
            adBanner.pause();
        }

        appBarLayout.removeOnOffsetChangedListener(this);

        super.onPause();
    }

    @Override
    public final void onResume() {

        // super.onResume runs before the listener and AdView are resumed, the reverse of the order
        // in onPause.
        super.onResume();

        appBarLayout.addOnOffsetChangedListener(this);

        if (adBanner != null) {
            adBanner.resume();
        }

        // All three sliders restart cycling; onStart also starts them and onStop stops them.
        mainSlider.startAutoCycle();
        homeSlider.startAutoCycle();
        festiveSlider.startAutoCycle();
    }

    /**
     * Restarts the sliders and sets the notification icon of each section from its stored flag:
     * VISIBLE when set, GONE otherwise.
     */
    @Override
    public final void onStart() {
        super.onStart();

        homeSlider.startAutoCycle();
        festiveSlider.startAutoCycle();
        mainSlider.startAutoCycle();

        if (prefs.isNotiBook(activity.getApplicationContext())) {

            bookIcon.setVisibility(View.VISIBLE);

        } else {

            bookIcon.setVisibility(View.GONE);

        }

        if (prefs.isNotiTour(activity.getApplicationContext())) {

            tourIcon.setVisibility(View.VISIBLE);

        } else {

            tourIcon.setVisibility(View.GONE);

        }

        if (prefs.isNotiJob(activity.getApplicationContext())) {

            jobIcon.setVisibility(View.VISIBLE);

        } else {

            jobIcon.setVisibility(View.GONE);

        }

        if (prefs.isNotiEvent(activity.getApplicationContext())) {

            eventIcon.setVisibility(View.VISIBLE);

        } else {

            eventIcon.setVisibility(View.GONE);

        }

        // The offer flag is read straight from the named preferences file under NOTIOFFER,
        // defaulting to false, rather than through a prefs getter.
        if (activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getBoolean("NOTIOFFER", false)) {

            offerIcon.setVisibility(View.VISIBLE);

        } else {

            offerIcon.setVisibility(View.GONE);

        }

        if (prefs.isNotiNews(activity.getApplicationContext())) {

            newsIcon.setVisibility(View.VISIBLE);

        } else {

            newsIcon.setVisibility(View.GONE);

        }

        if (prefs.isNotiGovt(activity.getApplicationContext())) {

            govtIcon.setVisibility(View.VISIBLE);

        } else {

            govtIcon.setVisibility(View.GONE);

        }
    }

    /**
     * Mirrors onStart: pauses the AdView and stops slider cycling before the fragment stops.
     */
    @Override
    public final void onStop() {

        if (adBanner != null) {

            adBanner.pause();
        }

        homeSlider.stopAutoCycle();
        festiveSlider.stopAutoCycle();
        mainSlider.stopAutoCycle();

        super.onStop();
    }

    /**
     * Routes a slider page click by its bundle flags: ISSLIDER marks a brand banner, TOPSLIDER a
     * festive-slider page, and anything else a home-slider page. Festive and home pages act on the
     * values their page listeners last saved in preferences, not on the clicked view's own data.
     * Offline, only the alert appears.
     */
    @Override
    public final void onSliderItemClick(BaseSliderView baseSliderView) {
        if (networkChecker.isConnected()) {
            try {
                // For brand banners, a missing Brand_id or Brand_link makes requireNonNull throw,
                // which the catch below turns into a click that does nothing.
                if (baseSliderView.bundle.getBoolean("ISSLIDER")) {
                    String regNo = baseSliderView.bundle.getString("REG_NO");
                    Object obj = baseSliderView.bundle.get("Brand_id");
                    Objects.requireNonNull(obj);
                    String brId = obj.toString();
                    Object obj2 = baseSliderView.bundle.get("Brand_link");
                    Objects.requireNonNull(obj2);
                    String brLink = obj2.toString();
                    // For brand id 0, the trimmed link opens in NotificationWebActivity with an
                    // empty title and the method returns.
                    if (brId.equals("0")) {
                        Intent intent = new Intent(activity, NotificationWebActivity.class);
                        intent.putExtra("NEWSITE", brLink.trim());
                        intent.putExtra("NEWSITETITLE", "");
                        startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(activity, DetailPageActivity.class);
                    // Clears the dist-post-from flag before the detail page opens.
                    prefs.setDistPostFrom(activity.getApplicationContext(), false);
                    intent2.putExtra("FROMSTATUS", false);
                    // isLoginWithNo is true only when the banner's registration number equals the
                    // stored OTP phone, ignoring case; a null REG_NO throws here and the catch
                    // leaves the click without effect.
                    if (regNo.equalsIgnoreCase(prefs.getOtpPhone(activity.getApplicationContext()))) {
                        intent2.putExtra("isLoginWithNo", true);
                    } else {
                        intent2.putExtra("isLoginWithNo", false);
                    }
                    intent2.putExtra("DIST_ID", prefs.getDistrictId(activity.getApplicationContext()));
                    intent2.putExtra("brand_id", brId);
                    intent2.putExtra("FROMDEEP", false);
                    // Banner opens always pass ISVERIFIED as 1.
                    intent2.putExtra("ISVERIFIED", "1");
                    startActivity(intent2);
                } else if (baseSliderView.bundle.getBoolean("TOPSLIDER")) {
                    String pdlLink = prefs.getTopImg(activity.getApplicationContext());
                    String pdfIm = prefs.getTopType(activity.getApplicationContext());
                    String pdfLink = prefs.getTopLink(activity.getApplicationContext());
                    String youTube = prefs.getTopYoutubeLink(activity.getApplicationContext());
                    // Type 1 is an image item: with no button link it opens ZoomFestivalActivity
                    // on the saved image, otherwise the link opens in the web screen.
                    if (pdfIm.equalsIgnoreCase("1")) {
                        if (pdfLink.equalsIgnoreCase("")) {
                            Intent intentB = new Intent(activity, ZoomFestivalActivity.class);
                            intentB.putExtra("PDF_NAME", pdlLink);
                            intentB.putExtra("FROMONETYPE", false);
                            activity.startActivity(intentB);
                            return;
                        }
                        Intent intentB2 = new Intent(activity, NotificationWebActivity.class);
                        intentB2.putExtra("NEWSITE", pdfLink);
                        intentB2.putExtra("NEWSITETITLE", "");
                        activity.startActivity(intentB2);
                        return;
                    }
                    // Other types reveal the video layout and stop the festive slider so it stays
                    // on the chosen page.
                    videoViewLayout.setVisibility(View.VISIBLE);
                    festiveSlider.stopAutoCycle();
                    // The video id is resolved here, but no player is started
                    if (prefs.getFirebaseVersion(activity)) {
                        activity.getString(R.string.video_id);
                    } else {
                        MediaUtils.extractVideoId(youTube);
                    }
                    youTube.equalsIgnoreCase("");
                } else {
                    // Home-slider pages follow the same type 1 rules with the Bottom values.
                    String pdlLink2 = prefs.getBottomImg(activity.getApplicationContext());
                    String pdfIm2 = prefs.getBottomType(activity.getApplicationContext());
                    String pdfLink2 = prefs.getBottomLink(activity.getApplicationContext());
                    String youTube2 = prefs.getBottomYoutubeLink(activity.getApplicationContext());
                    if (pdfIm2.equalsIgnoreCase("1")) {
                        if (pdfLink2.equalsIgnoreCase("")) {
                            Intent intentB3 = new Intent(activity, ZoomFestivalActivity.class);
                            intentB3.putExtra("PDF_NAME", pdlLink2);
                            intentB3.putExtra("FROMONETYPE", false);
                            activity.startActivity(intentB3);
                            return;
                        }
                        Intent intentB4 = new Intent(activity, NotificationWebActivity.class);
                        intentB4.putExtra("NEWSITE", pdfLink2);
                        intentB4.putExtra("NEWSITETITLE", "");
                        activity.startActivity(intentB4);
                        return;
                    }
                    // Any other type opens the saved YouTube link in the web screen.
                    Intent intent5 = new Intent(activity, NotificationWebActivity.class);
                    intent5.putExtra("NEWSITE", youTube2);
                    intent5.putExtra("NEWSITETITLE", "");
                    activity.startActivity(intent5);
                }
            } catch (Exception e) {
                // Failures are only printed, so a click that throws opens nothing.
                e.printStackTrace();
            }
        } else {
            showNoInternetAlert();
        }
    }

    /**
     * Shows a plain dialog for offline clicks; its OK button is handled by DismissClickListener.
     */
    public final void showNoInternetAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Connection Not Found");
        builder.setMessage("Internet Connection Require");
        builder.setPositiveButton(android.R.string.ok, new DismissClickListener(1));
        builder.show();
    }

    /**
     * Rebuilds the horizontal product row from the first sponsor's image texts, keeping those
     * whose display flag is 1. Each kept entry gets an inflated tile with title and divider
     * hidden, its image loaded by Picasso with a placeholder, and a click listener. If the
     * activity is null or destroyed when an image is due, the method returns: tiles already added
     * stay and the rest are skipped.
     */
    public static void showProducts() {

        LinearLayout linearLayout = rootView.findViewById(R.id.linearProduct);
        HorizontalScrollView horizontalScrollView = rootView.findViewById(R.id.recycler_viewMidleAds);
        // Old tiles are cleared so repeated calls do not stack.
        linearLayout.removeAllViews();
        ArrayList<ImageText> arrayList = new ArrayList<>();

        int i = 0;

        // Example: display flags 1, 0, 1 keep the first and third entries, giving two tiles.
        while (i < sponsorAds.get(0).getImageTexts().size()) {
            if (((ImageText) sponsorAds.get(0).getImageTexts().get(i)).getIsDisplay().equalsIgnoreCase("1")) {
                arrayList.add((ImageText) sponsorAds.get(0).getImageTexts().get(i));
            }
            i++;
        }

        for (int i2 = 0; i2 < arrayList.size(); i2++) {

            View relativeLayout = activity.getLayoutInflater().inflate(R.layout.single_product_detailpage, linearLayout, false);
            View textView2 = relativeLayout.findViewById(R.id.txtTitle);
            ImageView imageView2 = relativeLayout.findViewById(R.id.imgProduct);
            View findViewById = relativeLayout.findViewById(R.id.view);

            textView2.setVisibility(View.GONE);
            findViewById.setVisibility(View.GONE);

            // An empty image string starts no load and leaves the tile's own image in place.
            if (!arrayList.get(i2).getImg().equalsIgnoreCase("")) {
                Uri uri = Uri.parse("" + arrayList.get(i2).getImg());
                Activity currentActivity = activity;
                if (currentActivity == null || currentActivity.isDestroyed()) {
                    return;
                }

                // fit resizes the image to the ImageView's measured size and noFade skips the
                // fade-in; the placeholder also stands in when loading fails.
                RequestCreator request = Picasso.get().load(uri);
                request.placeholder(R.drawable.placeholder);
                request.error(R.drawable.placeholder);
                request.fit();
                request.noFade();
                request.into(imageView2, null);
            }

            // Each listener receives the whole filtered list.
            imageView2.setOnClickListener(new ActionClickListener(12, arrayList));

            linearLayout.addView(relativeLayout);
            // Posting defers the scroll until after the new tile is laid out.
            horizontalScrollView.post(new ScrollOffsetRunnable(horizontalScrollView));
        }
    }

    /**
     * Fetches a slider image for subCatId and, on success, shows Name, address and the fourth
     * argument in the home brand card (loadHomeDetails passes the registration number there), then
     * loads the first entry's image as a bitmap into a PaletteImageTarget. The success path
     * returns without touching progressBar; every failure path hides it.
     */
    public static void loadBrandDetails(String subCatId, String Name, String address, String phone) {
        ApiClient.getService().getHomeSliderImage(subCatId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body must be a JSON array; an empty or malformed one throws
                        // JSONException and ends at hiding progressBar.
                        JSONObject jSONObject = new JSONArray(response.body()).getJSONObject(0);
                        ((TextView) HomeFragment.rootView.findViewById(R.id.txtBrand)).setText(Name);
                        ((TextView) HomeFragment.rootView.findViewById(R.id.txtPhone)).setText(phone);
                        ((TextView) HomeFragment.rootView.findViewById(R.id.txtAddHome)).setText(address);
                        try {
                            // asBitmap makes Glide decode a Bitmap for the target instead of a
                            // Drawable.
                            RequestBuilder request = Glide.with(HomeFragment.activity).asBitmap();
                            request.load(jSONObject.getString("image"));
                            request.into(new PaletteImageTarget());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            HomeFragment.progressBar.setVisibility(View.GONE);
                            return;
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                HomeFragment.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                th.printStackTrace();
                HomeFragment.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the positive-category grid. positiveCategories is cleared first so neither path adds
     * to old entries. Online, the all_pos_cate array is parsed with Gson, bound to a new
     * CategoryAdapter in a four-column staggered grid and cached as JSON under PositiveWrdCat in
     * the default SharedPreferences; offline, the cached list is shown the same way.
     */
    public static void loadPositiveCategories() {
        positiveCategories.clear();
        // Codes 1, 2 and 3 map to the same text; any other code sends an empty language.
        String lang = prefs.getLanguage(activity.getApplicationContext()) == 1 ? "1" : prefs.getLanguage(activity.getApplicationContext()) == 2 ? "2" : prefs.getLanguage(activity.getApplicationContext()) == 3 ? "3" : "";
        if (networkChecker.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getService().getPositiveWorldCategory(lang).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The share and moving-text views are shown as soon as a successful
                            // response arrives, before parsing.
                            shareAppLayout.setVisibility(View.VISIBLE);
                            movingLine.setVisibility(View.VISIBLE);
                            JSONArray jSONArray = new JSONObject(response.body()).getJSONArray("all_pos_cate");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                CategoryBean categoryBean = (CategoryBean) new Gson().fromJson(jSONArray.getJSONObject(i).toString(), CategoryBean.class);
                                positiveCategories.add(categoryBean);
                            }
                            CategoryAdapter categoryAdapter = new CategoryAdapter(activity, positiveCategories, cardListener);
                            positiveRecycler.setAdapter(categoryAdapter);
                            positiveRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                            rootView.findViewById(R.id.viewPromot).setVisibility(View.VISIBLE);
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            editor.putString("PositiveWrdCat", new Gson().toJson(positiveCategories));
                            editor.apply();
                            progressBar.setVisibility(View.GONE);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Error responses and parse errors only hide the progress bar; the grid keeps
                    // its previous adapter.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable th) {
                    th.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
            return;
        }
        // Offline with no cache, the adapter is built over the empty list.
        shareAppLayout.setVisibility(View.VISIBLE);
        if (app.callbacks.PreferenceStore.getPositiveWordCategories(activity) != null) {
            positiveCategories.addAll(app.callbacks.PreferenceStore.getPositiveWordCategories(activity));
        }
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, positiveCategories, cardListener);
        positiveRecycler.setAdapter(categoryAdapter);
        positiveRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rootView.findViewById(R.id.viewPromot).setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the first ten feed posts (page 0, size 10) and rebuilds the video feed. Each post
     * becomes a PostBean with video id, thumbnail, loaded flag, sponsor flag and sub-items, and
     * the list is cached under DailyFeed. A header item may go before the posts. refreshAdapter
     * picks notifyDataSetChanged over setAdapter; showProgress shows the progress bar and marks
     * posts not loaded. Both paths append to videoMediaList, so callers clear it first for a fresh
     * list.
     */
    public static void loadDailyFeed(boolean refreshAdapter, boolean showProgress) {
        String language = prefs.getLanguage(activity.getApplicationContext()) == 1 ? "1" : prefs.getLanguage(activity.getApplicationContext()) == 2 ? "2" : prefs.getLanguage(activity.getApplicationContext()) == 3 ? "3" : "";
        if (networkChecker.isConnected()) {
            if (showProgress) {
                progressBar.setVisibility(View.VISIBLE);
            }
            ApiClient.getService().getDailyFeedData(language, 0, 10).enqueue(new Callback<String>() {
                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            // Working lists are emptied once per successful response;
                            // videoMediaList is not cleared here.
                            videoItems.clear();
                            dailyFeedItems.clear();
                            feedSponsorItems.clear();
                            sponsorSlots.clear();
                            videoRecycler.setVisibility(View.VISIBLE);
                            videoContainer.setVisibility(View.VISIBLE);
                            JSONArray jSONArray = new JSONArray(response.body());
                            int i = 0;
                            // Every listed field is required: getString throws JSONException on a
                            // missing key, which abandons the response and leaves videoMediaList
                            // unchanged.
                            while (i < jSONArray.length()) {
                                String string = jSONArray.getJSONObject(i).getString("is_display");
                                String string2 = jSONArray.getJSONObject(i).getString("social_id");
                                String string3 = jSONArray.getJSONObject(i).getString("post_title");
                                String string4 = jSONArray.getJSONObject(i).getString("text");
                                String string5 = jSONArray.getJSONObject(i).getString("any_link");
                                String string6 = jSONArray.getJSONObject(i).getString("video_link");
                                String string7 = jSONArray.getJSONObject(i).getString("postedby");
                                String string8 = jSONArray.getJSONObject(i).getString("type");
                                String string9 = jSONArray.getJSONObject(i).getString("otp_number");
                                String string10 = jSONArray.getJSONObject(i).getString("like");
                                String string11 = jSONArray.getJSONObject(i).getString("category");
                                jSONArray.getJSONObject(i).getString("image");
                                String string12 = jSONArray.getJSONObject(i).getString("soc_cat_id");
                                String string13 = jSONArray.getJSONObject(i).getString("category_id");
                                PostBean postBean = new PostBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13);

                                try {
                                    String string14;
                                    // With the Firebase version flag set, every post uses the
                                    // video id from string resources instead of its own link.
                                    if (prefs.getFirebaseVersion(activity)) {
                                        string14 = activity.getString(R.string.video_id);
                                    } else {
                                        string14 = MediaUtils.extractVideoId(postBean.getVideoLink());
                                    }
                                    // Builds the YouTube thumbnail address from the id.
                                    String thumbnail = "https://img.youtube.com/vi/" + string14 + "/0.jpg";
                                    postBean.setVideoId(string14);
                                    postBean.setVideoImg(thumbnail);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }

                                // Example: showProgress true gives setLoaded(false) on every post
                                // and a header built with false; showProgress false gives true for
                                // both.
                                if (showProgress) {
                                    postBean.setLoaded(false);
                                } else {
                                    postBean.setLoaded(true);
                                }
                                postBean.setAdminAdData(hasSponsorAds);

                                // Each post must carry a sponsq_adsv array; its entries become
                                // SocialMediaItem sub-items holding an id and an image.
                                JSONArray jSONArrayCOLB = jSONArray.getJSONObject(i).getJSONArray("sponsq_adsv");
                                ArrayList<SocialMediaItem> arrayList2 = new ArrayList<>();

                                for (int i2 = 0; i2 < jSONArrayCOLB.length(); i2++) {
                                    String string15 = jSONArrayCOLB.getJSONObject(i2).getString("social_multi_id");
                                    String string16 = jSONArrayCOLB.getJSONObject(i2).getString("img");
                                    arrayList2.add(new SocialMediaItem(string15, string16));
                                }
                                postBean.subItems = arrayList2;
                                // add(i, ...) inserts at the post's own index; since the list was
                                // cleared and grows by one per post, index i is its current end.
                                feedSponsorItems.add(i, new Sponsor());
                                dailyFeedItems.add(postBean);
                                i++;
                            }

                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            editor.putString("DailyFeed", new Gson().toJson(dailyFeedItems));
                            editor.apply();

                            // Header choice: no sponsor ads and banner 8 flagged 0 gives the plain
                            // feed with setNotSocial false; no sponsor ads and flag 1 gives a
                            // header with no sponsor; otherwise the header carries the first
                            // sponsor. Both sides of & are evaluated, so the cached banner list
                            // must hold an entry at index 8.
                            if (sponsorAdList.size() == 0 & ((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(8)).getIsDisplay().equalsIgnoreCase("0")) {

                                prefs.setNotSocial(activity, false);

                                videoMediaList.addAll(dailyFeedItems);

                            } else if (sponsorAdList.size() == 0 & ((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(8)).getIsDisplay().equalsIgnoreCase("1")) {

                                prefs.setNotSocial(activity, true);

                                // The header's flag is the opposite of showProgress, matching the
                                // posts' loaded state.
                                videoItems.add(new PostBean(!showProgress, null));
                                videoItems.addAll(dailyFeedItems);

                                videoMediaList.addAll(videoItems);

                            } else {

                                prefs.setNotSocial(activity, true);

                                videoItems.add(new PostBean(!showProgress, sponsorAdList.get(0)));
                                videoItems.addAll(dailyFeedItems);

                                videoMediaList.addAll(videoItems);
                            }

                            videoRecycler.setMediaObjects(videoMediaList);

                            // Marks that a feed response has been parsed.
                            isFirstLoad = false;

                            // refreshAdapter true keeps the current adapter and reports a full
                            // data change; false reattaches postAdapter.
                            if (refreshAdapter) {

                                postAdapter.notifyDataSetChanged();

                            } else {

                                videoRecycler.setAdapter(postAdapter);
                            }

                            progressBar.setVisibility(View.GONE);
                            return;

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable th) {
                    th.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
            return;
        }
        // Offline, the feed is rebuilt from the DailyFeed cache and appended to videoMediaList.
        videoItems.clear();
        dailyFeedItems.clear();
        feedSponsorItems.clear();
        sponsorSlots.clear();
        videoRecycler.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.VISIBLE);
        videoMediaList.addAll(app.callbacks.PreferenceStore.getDailyFeed(activity));
        videoRecycler.setMediaObjects(videoMediaList);
        videoRecycler.setAdapter(postAdapter);
    }

    /**
     * Fetches the district's sponsor ads and then calls loadDailyFeed with the same two flags on
     * every path (parsed, parse error, error response or failure), so the feed loads even without
     * sponsors. hasSponsorAds ends true only when at least one sponsor was parsed.
     */
    public static void loadSponsorAds(final boolean refreshAdapter, final boolean showProgress) {

        progressBar.setVisibility(View.VISIBLE);

        ApiClient.getService().getSponAdvertisement(prefs.getDistrictId(activity.getApplicationContext())).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable th) {

                th.printStackTrace();
                hasSponsorAds = false;
                loadDailyFeed(refreshAdapter, showProgress);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {

                        // The lists are cleared before parsing, so sponsorAdList index i matches
                        // the JSON index i used when image texts are attached.
                        sponsorCache.clear();
                        feedSponsorItems.clear();
                        sponsorAdList.clear();

                        JSONArray jSONArray = new JSONArray(response.body());

                        // A first entry whose status is 404 means no sponsors: nothing is parsed
                        // and hasSponsorAds ends false. An empty array throws at getJSONObject(0)
                        // and reaches the same outcome through the catch.
                        if (!jSONArray.getJSONObject(0).getString("status").equalsIgnoreCase("404")) {

                            int i = 0;

                            while (i < jSONArray.length()) {
                                Sponsor sponsor = (Sponsor) new Gson().fromJson(jSONArray.getJSONObject(i).toString(), Sponsor.class);
                                ArrayList<ImageText> imgArray = new ArrayList<>();

                                sponsorAdList.add(sponsor);
                                // Each sponsor's spons_adsv entries are parsed with Gson into
                                // ImageText and set as that sponsor's image texts.
                                JSONArray array = jSONArray.getJSONObject(i).getJSONArray("spons_adsv");

                                int j = 0;
                                while (true) {

                                    if (j >= array.length()) {
                                        break;
                                    }

                                    imgArray.add((ImageText) new Gson().fromJson(array.getJSONObject(j).toString(), ImageText.class));
                                    j++;
                                }

                                sponsorAdList.get(i).setImageTexts(imgArray);
                                i++;
                            }

                        }

                        hasSponsorAds = true;

                        if (sponsorAdList.size() == 0) {

                            hasSponsorAds = false;
                        }

                        progressBar.setVisibility(View.GONE);
                        loadDailyFeed(refreshAdapter, showProgress);
                        return;

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
                hasSponsorAds = false;
                loadDailyFeed(refreshAdapter, showProgress);

                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the embedded video player for the first sponsor. The id comes from a string resource
     * when the Firebase version flag is set, otherwise from the sponsor's YouTube link. JavaScript
     * is enabled for the player HTML, and a plain WebViewClient keeps navigation inside the
     * WebView. videoId is stored only after the page is loaded, so a MalformedURLException leaves
     * the previous id for the zoom button.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void loadVideoWebView() {
        try {
            String youtubeId0;
            if (prefs.getFirebaseVersion(activity)) {
                youtubeId0 = activity.getString(R.string.video_id);
            } else {
                youtubeId0 = MediaUtils.extractVideoId(sponsorAds.get(0).getYoutubeLink());
            }

            videoWebView.getSettings().setJavaScriptEnabled(true);
            videoWebView.setWebViewClient(new WebViewClient());
            videoWebView.loadData(MediaUtils.buildYoutubePlayerHtml(youtubeId0), "text/html", "utf-8");
            videoId = youtubeId0;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static access to a fragment's context, which stays null until its onCreateView has run.
     */
    public static Context getHomeContext(HomeFragment homeFragment) {
        return homeFragment.context;
    }

    /**
     * Sends the user's OTP phone to the access-log endpoint with an EmptyCallback.
     */
    public static void logUserAccess() {

        ApiClient.getService().logAccess(prefs.getOtpPhone(activity.getApplicationContext())).enqueue(new EmptyCallback());
    }

    /**
     * Registers a visiting-card page: builds the card link from the district and the brand name
     * and sends it with both brand ids and the user's phone. SendMessageCallback receives the ids,
     * mobile, link and email for the follow-up.
     */
    public static void submitVisitingCard(String brandId, String brandIdd, String brName, String email, String dist, String mobile) {
        String encoded = null;

        // Java guarantees UTF-8 support, so this catch does not run in practice. URLEncoder uses
        // form encoding: A & B becomes A+%26+B.
        try {
            encoded = URLEncoder.encode(brName, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        // Only spaces in the district are escaped: North Zone becomes North%20Zone, while other
        // characters pass through unchanged.
        String url = "https://www.portal.example/card-detail?distric=" + dist.replaceAll(" ", "%20") + "&name=" + encoded;
        ApiService apiService = ApiClient.getService();
        // The OTP phone is sent in two parameters, with two empty strings between them.
        apiService.addMainInfo(brandId, brandIdd, url, prefs.getOtpPhone(activity.getApplicationContext()), "", "", prefs.getOtpPhone(activity.getApplicationContext())).enqueue(new SendMessageCallback(brandIdd, brandId, mobile, url, email));

    }

    /**
     * Fetches the pro_img list of districts, copies each entry into brandImages and starts
     * checkVisitingCard with the first district id. An empty list ends the chain without a lookup,
     * and failures are only printed.
     */
    public static void loadPromoImages() {

        progressBar.setVisibility(View.VISIBLE);

        ApiClient.getService().getSateinDistrict().enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                th.printStackTrace();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONArray jSONArray = new JSONObject(response.body()).getJSONArray("pro_img");
                        // TypeToken carries the generic element type so Gson builds District
                        // objects rather than maps.
                        Type type = new TypeToken<ArrayList<District>>() {
                        }.getType();
                        promoImages = (ArrayList) new Gson().fromJson(jSONArray.toString(), type);

                        brandImages.clear();
                        for (int i = 0; i < promoImages.size(); i++) {

                            // Copies are built through the constructor, so later removals from
                            // brandImages leave promoImages unchanged.
                            District district = new District(promoImages.get(i).getDistId(), promoImages.get(i).getName(), promoImages.get(i).getLangName(), promoImages.get(i).getHinName(), promoImages.get(i).getIsData(), promoImages.get(i).getStateId());
                            brandImages.add(district);
                        }
                        if (!brandImages.isEmpty()) {
                            checkVisitingCard(brandImages.get(0).getDistId());
                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Searches brandImages for a district where the user has a brand. A null brand drops that
     * district and recurses on the next; when none are left, the visiting-card promotion shows. A
     * brand without details is registered through submitVisitingCard; a brand with details hides
     * the promotion and loads through loadHomeDetails. Failures are only printed.
     */
    public static void checkVisitingCard(final String brandId) {

        progressBar.setVisibility(View.VISIBLE);

        ApiClient.getService().getStatusVisitingDetail(brandId, prefs.getOtpPhone(activity.getApplicationContext())).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                th.printStackTrace();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {

                        // The body must be an array whose first object holds
                        // check_visiting_detail; any missing field throws JSONException and
                        // nothing changes on screen.
                        JSONObject jSONObject = new JSONArray(response.body()).getJSONObject(0).getJSONObject("check_visiting_detail");

                        String brand_idd = jSONObject.getString("brand_idd");
                        String is_detail = jSONObject.getString("is_detail");
                        String dist_name = jSONObject.getString("dist_name");
                        String brand_name = jSONObject.getString("brand_name");
                        String Email = jSONObject.getString("email");
                        jSONObject.getString("sub_cate_name");
                        jSONObject.getString("sub_cate_id");
                        String mo_1 = jSONObject.getString("mo_1");

                        // org.json returns a JSON null as the text null, so the comparison is with
                        // that text, ignoring case.
                        if (brand_idd.equalsIgnoreCase("null")) {

                            // Calls pass brandImages.get(0), so the first entry matches and is
                            // removed, shrinking the queue each round. Example: ids 7 and 9 both
                            // without a brand: 7 is removed, 9 is checked and removed, then the
                            // promotion shows.
                            int i = 0;
                            while (i < brandImages.size()) {

                                if (brandImages.get(i).getDistId().equalsIgnoreCase(brandId)) {

                                    brandImages.remove(brandImages.get(i));
                                }

                                i++;
                            }

                            if (brandImages.size() != 0) {

                                checkVisitingCard(brandImages.get(0).getDistId());

                            } else {

                                // Queue empty: the visiting-card promotion is shown with a fixed
                                // logo and the promotion detail strip is hidden.
                                visitImage.setVisibility(View.VISIBLE);
                                visitLayout.setVisibility(View.VISIBLE);

                                rootView.findViewById(R.id.linePromotDetail).setVisibility(View.GONE);

                                RequestCreator request = Picasso.get().load("https://www.portal.example/panel/admindata/images/sponsored_advt/type1image/logo_img_4.png");
                                request.fit();
                                request.noFade();
                                request.into(visitImage, null);

                                circleCard.setVisibility(View.VISIBLE);
                            }

                            return;
                        }

                        // A brand exists but has no details yet, so its card page is registered
                        // instead of loading details.
                        if (is_detail.equalsIgnoreCase("null")) {

                            submitVisitingCard(brandId, brand_idd, brand_name, Email, dist_name, mo_1);
                            return;
                        }

                        // Brand and details both exist: the promotion hides and the brand's
                        // details load.
                        visitImage.setVisibility(View.GONE);
                        visitLayout.setVisibility(View.GONE);
                        loadHomeDetails(brandId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads the brand detail block for brandId. It refreshes the two slider cards' visibility,
     * shows the sponsor image when present, stores brand, sub-category, district and slider ids in
     * static fields and fills the brand card: with an empty home slider image it falls back to
     * loadBrandDetails, otherwise it loads that image. The brand id and district name are then
     * saved to preferences; a parse error still shows circleCard.
     */
    public static void loadHomeDetails(final String brandId) {

        String lang = prefs.getLanguage(activity.getApplicationContext()) == 1 ? "1" : prefs.getLanguage(activity.getApplicationContext()) == 2 ? "2" : prefs.getLanguage(activity.getApplicationContext()) == 3 ? "3" : "";

        ApiClient.getService().getNewDetailsPage(brandId, prefs.getOtpPhone(activity.getApplicationContext()), lang).enqueue(new Callback<String>() {
            public JSONArray sliderArray;
            public JSONArray nameArray;
            public JSONArray imageArray;

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                th.printStackTrace();
                HomeFragment.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    try {

                        // Card visibility follows the current split lists from setupSliders, not
                        // this response.
                        if (HomeFragment.topSliderItems.size() == 0) {

                            HomeFragment.festivalCard.setVisibility(View.GONE);
                        } else {
                            HomeFragment.festivalCard.setVisibility(View.VISIBLE);
                        }

                        if (HomeFragment.bottomSliderItems.size() == 0) {

                            HomeFragment.skyView.setVisibility(View.VISIBLE);
                            HomeFragment.homeSlider.setVisibility(View.GONE);
                        } else {
                            HomeFragment.skyView.setVisibility(View.GONE);
                            HomeFragment.homeSlider.setVisibility(View.VISIBLE);
                        }

                        // The body must be a non-empty array; its first object holds every section
                        // read below.
                        JSONObject jSONObject = new JSONArray(response.body()).getJSONObject(0);

                        jSONObject.getJSONArray("ads_img");
                        nameArray = jSONObject.getJSONArray("brand_name");

                        // isNull(0) is true for a JSON null first entry and for an empty array, so
                        // in both cases no sponsor image loads.
                        if (!jSONObject.getJSONArray("brand_imag").isNull(0)) {

                            imageArray = jSONObject.getJSONArray("brand_imag");

                            String sponsorImage = "" + imageArray.getJSONObject(0).getString("image");
                            imageArray.getJSONObject(0).getString("website_link");

                            if (!sponsorImage.equals("")) {

                                RequestCreator request = Picasso.get().load(sponsorImage);

                                request.fit();
                                request.noFade();
                                request.into((ImageView) HomeFragment.rootView.findViewById(R.id.imgBrandSpon), null);
                            }
                        }

                        // Only the first brand entry is used; its fields go into static fields
                        // read elsewhere.
                        HomeFragment.brandId = nameArray.getJSONObject(0).getString("brand_id");
                        HomeFragment.subCategoryName = nameArray.getJSONObject(0).getString("sub_cate_name");

                        String brandName = nameArray.getJSONObject(0).getString("brand_name");

                        HomeFragment.subCategoryId = nameArray.getJSONObject(0).getString("sub_cate_id");
                        String verifyStatus = nameArray.getJSONObject(0).getString("verified");

                        JSONArray districtArray = jSONObject.getJSONArray("distric");

                        HomeFragment.districtName = districtArray.getJSONObject(0).getString("name");
                        HomeFragment.districtEnglishName = districtArray.getJSONObject(0).getString("enname");
                        HomeFragment.districtId = districtArray.getJSONObject(0).getString("dist_id");

                        // The stored brandName is the HTML-decoded text, while the local brandName
                        // passed to loadBrandDetails keeps the raw server text.
                        HomeFragment.brandName = Html.fromHtml("" + nameArray.getJSONObject(0).getString("brand_name")).toString();

                        sliderArray = jSONObject.getJSONArray("homslider");
                        String img = sliderArray.getJSONObject(0).getString("image");

                        HomeFragment.sliderImageId = sliderArray.getJSONObject(0).getString("image_slider_id");
                        HomeFragment.homeSliderImage = img;

                        // city_village_id may be the text null, which is handled below.
                        HomeFragment.cityVillageId = nameArray.getJSONObject(0).getString("city_village_id");

                        nameArray.getJSONObject(0).getString("mo_1");

                        HomeFragment.brandRegNo = nameArray.getJSONObject(0).getString("regi_no");
                        HomeFragment.brandAddress = nameArray.getJSONObject(0).getString("bran_add");

                        ((TextView) HomeFragment.rootView.findViewById(R.id.txtBottomPromptBrandName)).setText(HomeFragment.brandName);

                        HomeFragment.rootView.findViewById(R.id.linePromotDetail).setVisibility(View.VISIBLE);

                        // An empty home slider image shows the reee fallback and asks
                        // loadBrandDetails for the brand card.
                        if (img.isEmpty()) {

                            HomeFragment.rootView.findViewById(R.id.reee).setVisibility(View.VISIBLE);

                            // The text null becomes empty and the plain address is used; otherwise
                            // the id is appended, so address Main Rd with id 12 becomes Main Rd(
                            // 12 ).
                            if (HomeFragment.cityVillageId.equalsIgnoreCase("null")) {

                                HomeFragment.cityVillageId = "";
                                loadBrandDetails(HomeFragment.subCategoryId, brandName, HomeFragment.brandAddress, "" + HomeFragment.brandRegNo);
                            } else {
                                loadBrandDetails(HomeFragment.subCategoryId, brandName, HomeFragment.brandAddress + "( " + HomeFragment.cityVillageId + " )", "" + HomeFragment.brandRegNo);
                            }
                        } else {

                            HomeFragment.rootView.findViewById(R.id.lineAddddd).setVisibility(View.GONE);
                            HomeFragment.rootView.findViewById(R.id.reee).setVisibility(View.GONE);

                            RequestCreator request = Picasso.get().load(img);

                            request.fit();
                            request.noFade();
                            request.into((ImageView) HomeFragment.rootView.findViewById(R.id.relImage), null);
                        }

                        // The brand id is saved and bound to the lineBtnClick listener.
                        prefs.setBrandIdLower(HomeFragment.activity.getApplicationContext(), brandId);
                        HomeFragment.rootView.findViewById(R.id.lineBtnClick).setOnClickListener(new ViewClickListener2(15, brandId));

                        // Verified brands (verified 1) hide the promotion detail strip; any other
                        // value shows it.
                        if (verifyStatus.equalsIgnoreCase("1")) {
                            HomeFragment.rootView.findViewById(R.id.linePromotDetail).setVisibility(View.GONE);
                        } else {
                            HomeFragment.rootView.findViewById(R.id.linePromotDetail).setVisibility(View.VISIBLE);
                        }

                        HomeFragment.circleCard.setVisibility(View.VISIBLE);

                        // districtName is the static field set from this response.
                        prefs.setDistPost(activity.getApplicationContext(), brandId);
                        prefs.setDistrictHomeName(activity.getApplicationContext(), districtName);

                        HomeFragment.progressBar.setVisibility(View.GONE);
                        return;

                    } catch (JSONException e) {

                        e.printStackTrace();
                        HomeFragment.circleCard.setVisibility(View.VISIBLE);
                    }

                }
                HomeFragment.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the brand banners for category cate into sliderBrands and mainSlider: online,
     * slider_image is parsed with Gson and cached; offline, the cached list is used. The chain
     * continues to loadBottomCategories unless flag is true, except that a parse error continues
     * regardless. An error response or failure only hides the progress bar, ending the chain.
     */
    public final void loadBrandSliders(final String cate, final boolean flag) {

        progressBar.setVisibility(View.VISIBLE);

        if (networkChecker.isConnected()) {

            ApiClient.getService().getSliderImageService(prefs.getDistrictId(activity.getApplicationContext()), cate).enqueue(new Callback<String>() {

                @Override
                public void onFailure(Call<String> call, Throwable th) {
                    th.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        sliderBrands.clear();

                        try {
                            // The body's first object must hold slider_image; sliderBrands is
                            // cleared before parsing so it holds only this response.
                            JSONArray jSONArray = new JSONArray(response.body()).getJSONObject(0).getJSONArray("slider_image");

                            for (int i = 0; i < jSONArray.length(); i++) {
                                sliderBrands.add((Banner) new Gson().fromJson(jSONArray.getJSONObject(i).toString(), Banner.class));
                            }

                            // The list is cached before display, so the offline path shows these
                            // banners next time.
                            app.callbacks.PreferenceStore.saveBannerList(activity, sliderBrands);
                            if (sliderBrands.size() == 0) {
                                mainSlider.setVisibility(View.GONE);
                                rootView.findViewById(R.id.relSlider).setVisibility(View.GONE);
                                emptySlider.setVisibility(View.VISIBLE);
                            } else {
                                mainSlider.setVisibility(View.VISIBLE);
                                rootView.findViewById(R.id.relSlider).setVisibility(View.VISIBLE);
                                emptySlider.setVisibility(View.GONE);
                                setupAdSlider();
                            }
                            if (!flag) {
                                loadBottomCategories(cate);
                            }
                            progressBar.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            // On a parse error the entries parsed before it are cached and shown,
                            // and the chain continues to loadBottomCategories whatever flag is.
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            app.callbacks.PreferenceStore.saveBannerList(activity, sliderBrands);
                            if (sliderBrands.size() == 0) {
                                rootView.findViewById(R.id.relSlider).setVisibility(View.GONE);
                                mainSlider.setVisibility(View.GONE);
                                emptySlider.setVisibility(View.VISIBLE);
                            } else {
                                rootView.findViewById(R.id.relSlider).setVisibility(View.VISIBLE);
                                emptySlider.setVisibility(View.GONE);
                            }
                            loadBottomCategories(cate);
                            homeSlider.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                }
            });
            return;
        }
        // Offline, banners come from the cache.
        sliderBrands.clear();
        if (app.callbacks.PreferenceStore.getBannerList(activity) != null) {
            sliderBrands.addAll(app.callbacks.PreferenceStore.getBannerList(activity));
        }
        if (sliderBrands.size() == 0) {
            mainSlider.setVisibility(View.GONE);
            rootView.findViewById(R.id.relSlider).setVisibility(View.GONE);
            emptySlider.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.relSlider).setVisibility(View.VISIBLE);
            emptySlider.setVisibility(View.GONE);
            setupAdSlider();
        }
        if (!flag) {
            loadBottomCategories(cate);
        }
    }

    /**
     * Loads the main slider items, appends defaultMainSliders, caches them and rebuilds the two
     * item sliders through setupSliders. Example: three server items and two defaults give five
     * items, split by flag between the top and bottom sliders. With flag false, loadTopCategories
     * follows on success, parse error or offline; an error response or failure stops the chain.
     */
    public final void loadMainSliders(final boolean flag) {

        if (networkChecker.isConnected()) {

            progressBar.setVisibility(View.VISIBLE);

            ApiClient.getService().getMainSliderImage(prefs.getDistrictId(activity.getApplicationContext())).enqueue(new Callback<String>() {

                @Override
                public void onFailure(Call<String> call, Throwable th) {
                    th.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        // Cleared only after a successful response, so a failure keeps the current
                        // items.
                        mainSliderItems.clear();
                        homeSlider.setVisibility(View.VISIBLE);

                        try {
                            // The body must be an object with a main_slider array.
                            JSONArray jSONArray = new JSONObject(response.body()).getJSONArray("main_slider");

                            for (int i = 0; i < jSONArray.length(); i++) {

                                mainSliderItems.add((SliderButton) new Gson().fromJson(jSONArray.getJSONObject(i).toString(), SliderButton.class));
                            }

                            mainSliderItems.addAll(defaultMainSliders);
                            app.callbacks.PreferenceStore.saveHomeSliders(activity, mainSliderItems);

                            if (mainSliderItems.size() == 0) {

                                homeSlider.setVisibility(View.GONE);
                                skyView.setVisibility(View.VISIBLE);
                            } else {

                                homeSlider.setVisibility(View.VISIBLE);
                                skyView.setVisibility(View.GONE);
                                setupSliders();
                            }
                            progressBar.setVisibility(View.GONE);

                            if (!flag) {

                                loadTopCategories();
                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            // A parse error falls back to the default sliders alone.
                            mainSliderItems.clear();
                            mainSliderItems.addAll(defaultMainSliders);
                            app.callbacks.PreferenceStore.saveHomeSliders(activity, mainSliderItems);

                            if (mainSliderItems.size() == 0) {

                                homeSlider.setVisibility(View.GONE);
                                skyView.setVisibility(View.VISIBLE);
                            } else {
                                homeSlider.setVisibility(View.VISIBLE);
                                skyView.setVisibility(View.GONE);

                                setupSliders();
                            }
                            if (!flag) {
                                loadTopCategories();
                            }
                        }
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                }
            });
            return;
        }
        // Offline, the list is replaced by the cached one when present; otherwise it stays empty.
        progressBar.setVisibility(View.GONE);
        mainSliderItems.clear();
        homeSlider.setVisibility(View.VISIBLE);
        if (app.callbacks.PreferenceStore.getHomeSliders(activity) != null) {
            mainSliderItems = app.callbacks.PreferenceStore.getHomeSliders(activity);
        }

        if (mainSliderItems.size() == 0) {
            homeSlider.setVisibility(View.GONE);
            skyView.setVisibility(View.VISIBLE);
        } else {
            homeSlider.setVisibility(View.VISIBLE);
            skyView.setVisibility(View.GONE);
            setupSliders();
        }
        if (!flag) {
            loadTopCategories();
        }
    }

    /**
     * Starts the slider chain. Online, a Firebase listener on VERSION_CODE/version receives this
     * fragment and flag; addValueEventListener reports the current value and then every later
     * change while attached. Offline, it goes straight to loadMainSliders(flag).
     */
    public final void checkAppVersion(final boolean flag) {

        if (networkChecker.isConnected()) {

            progressBar.setVisibility(View.VISIBLE);

            FirebaseDatabase.getInstance().getReference("VERSION_CODE").child("version")
                    .addValueEventListener(new VersionCheckListener(this, flag));

        } else {

            loadMainSliders(flag);
        }
    }

    /**
     * Loads the top category strip, then continues to loadBrandSliders with userType and false on
     * success, parse error or offline. Online, an empty SubCategoryParcel is put at index 0 before
     * the server entries, so three server categories give four strip items; the list is cached as
     * JSON under SubCategoryTop.
     */
    public final void loadTopCategories() {

        progressBar.setVisibility(View.VISIBLE);

        // The search card is shown at the start of each call.
        searchCard.setVisibility(View.VISIBLE);

        if (networkChecker.isConnected()) {

            ApiClient.getService().getTopCategory(prefs.getDistrictId(activity.getApplicationContext()), userType).enqueue(new Callback<String>() {

                @Override
                public void onFailure(Call<String> call, Throwable oops) {

                    oops.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {

                        topCategories.clear();

                        topCategories2.clear();

                        try {

                            // The body's first object must hold top_category.
                            JSONArray jSONArray = new JSONArray(response.body()).getJSONObject(0).getJSONArray("top_category");

                            int i = 0;

                            while (i < jSONArray.length()) {

                                topCategories2.add((SubCategoryParcel) new Gson().fromJson(jSONArray.getJSONObject(i).toString(), SubCategoryParcel.class));
                                i++;
                            }

                            topCategories2.add(0, new SubCategoryParcel());
                            topCategories.addAll(topCategories2);

                            topScroller.setVisibility(View.VISIBLE);

                            CategoryAdapter3 categoryAdapter = new CategoryAdapter3(activity, topCategories, true);
                            topScroller.setAdapter(categoryAdapter);
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            editor.putString("SubCategoryTop", new Gson().toJson(topCategories));
                            editor.apply();

                            progressBar.setVisibility(View.GONE);
                            loadBrandSliders(userType, false);

                        } catch (JSONException e) {

                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            loadBrandSliders(userType, false);
                        }
                        return;
                    }
                    // An error response or failure ends the chain here with the progress bar
                    // hidden.
                    progressBar.setVisibility(View.GONE);
                }
            });
            return;
        }
        // Offline with no cache, the strip is shown empty.
        topCategories.clear();
        if (app.callbacks.PreferenceStore.getSubCategoryTop(activity) != null) {
            topCategories.addAll(app.callbacks.PreferenceStore.getSubCategoryTop(activity));
        }

        topScroller.setVisibility(View.VISIBLE);

        CategoryAdapter3 categoryAdapter = new CategoryAdapter3(activity, topCategories, true);
        topScroller.setAdapter(categoryAdapter);

        loadBrandSliders(userType, false);
    }

    /**
     * Loads the bottom category strip for cate. Online, each entry is built from its five fields,
     * cached under SubCategoryBottom and shown; then loadPromoImages starts the district search
     * when no home district is stored, otherwise loadHomeDetails loads the stored one. Offline,
     * the cached strip is shown, the moving text refreshed, access logged and the positive
     * categories loaded.
     */
    public final void loadBottomCategories(final String cate) {

        if (networkChecker.isConnected()) {

            ApiClient.getService().getBottomCategory(prefs.getDistrictId(activity.getApplicationContext()), cate).enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        bottomCategories.clear();

                        try {
                            // The body's first object must hold bottom_category; a missing field
                            // in any entry throws and only the top layout is shown.
                            JSONArray jSONArray = new JSONArray(response.body()).getJSONObject(0).getJSONArray("bottom_category");

                            for (int i = 0; i < jSONArray.length(); i++) {

                                bottomCategories.add(new SubCategoryParcel(jSONArray.getJSONObject(i).getString("sub_cate_id"), jSONArray.getJSONObject(i).getString("sub_cate_name"), jSONArray.getJSONObject(i).getString("cate_id"), jSONArray.getJSONObject(i).getString("image"), jSONArray.getJSONObject(i).getString("is_display")));
                            }

                            bottomScroller.setVisibility(View.VISIBLE);
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            editor.putString("SubCategoryBottom", new Gson().toJson(bottomCategories));
                            editor.apply();
                            CategoryAdapter3 categoryAdapter = new CategoryAdapter3(activity, bottomCategories, false);
                            bottomScroller.setAdapter(categoryAdapter);
                            topLayout.setVisibility(View.VISIBLE);
                            visitLayout.setVisibility(View.GONE);

                            // An empty stored home district starts the district search in
                            // loadPromoImages; a stored one is loaded directly.
                            if (prefs.getDistrictHome(activity.getApplicationContext()).equalsIgnoreCase("")) {

                                loadPromoImages();
                            } else {

                                loadHomeDetails(prefs.getDistrictHome(activity.getApplicationContext()));
                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                            topLayout.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable th) {
                    th.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
            return;
        }
        bottomCategories.clear();
        bottomScroller.setVisibility(View.VISIBLE);
        // The cached list is bound directly, leaving bottomCategories empty.
        CategoryAdapter3 categoryAdapter = new CategoryAdapter3(activity, app.callbacks.PreferenceStore.getSubCategoryBottom(activity), false);
        bottomScroller.setAdapter(categoryAdapter);
        topLayout.setVisibility(View.VISIBLE);
        visitLayout.setVisibility(View.GONE);
        movingLine.setText(Html.fromHtml(prefs.getMovingText(activity)));
        if (prefs.getMovingText(activity).equalsIgnoreCase("")) {
            positiveLayout.setVisibility(View.GONE);
        } else {
            positiveLayout.setVisibility(View.VISIBLE);
        }
        // Only this offline path ends with logUserAccess and loadPositiveCategories.
        logUserAccess();
        loadPositiveCategories();
    }

    /**
     * Runs on every app bar offset change. Pull-to-refresh is allowed only while statusView has a
     * visible part, so refresh is off once the content is scrolled past it. The positive
     * categories load once when positiveText becomes visible, provided the feed is not already
     * loaded and the screen is not offline; since & binds tighter than &&, the test reads visible
     * && (!hasLoadedFeed & !isOffline).
     */
    @Override
    public final void onOffsetChanged(AppBarLayout layout, int i) {

        // One Rect is reused; each getLocalVisibleRect call overwrites it.
        Rect rect = new Rect();

        if (statusView.getLocalVisibleRect(rect)) {
            refreshLayout.setEnabled(true);

        } else {

            refreshLayout.setEnabled(false);
        }

        // Load the positive feed once its header scrolls into view
        if (positiveText.getLocalVisibleRect(rect) && !hasLoadedFeed & !isOffline) {

            // The latch is set before the request so later offset events during the load do not
            // start it again; videoMediaList is cleared because the feed loaders append to it.
            hasLoadedFeed = true;
            videoMediaList.clear();

            logUserAccess();
            loadPositiveCategories();
        }
    }

}
