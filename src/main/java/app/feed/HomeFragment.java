/*
 * Builds the home screen: it inflates the layout and binds its views into fields, many of them
 * static. It fills the sliders, category rows, banners, sponsor card and a daily posts feed, first
 * from cached preferences and then from Retrofit requests. onCreateView binds views and calls
 * initViews, which calls loadHomeData directly or after a block check. loadHomeData calls
 * checkVersionAndLoad(false), and each step then starts the next: main sliders, top categories,
 * banner images, bottom categories, then the sponsor details. The posts run a separate chain,
 * loadFeedOnce, then loadSponsorAds, then loadDailyFeed, guarded by hasLoadedFeed. The static
 * methods and callbacks reach the screen only through rootView, activity, progressBar and the
 * shared lists, so onCreateView must run before any of them.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.sliderView.Animations.DescriptionAnimation;
import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.YouTubeAPIActivity;
import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.beans.CategoryBean;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.SliderButton;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.beans.SubCategoryParcel;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.photoview.PhotoView;
import com.elverel.stepupgujarat.sliderView.Indicators.PagerIndicator;
import com.elverel.stepupgujarat.sliderView.SliderLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import net.NetworkChecker;
import app.callbacks.EmptyCallback;
import app.callbacks.FbListCallback;
import app.callbacks.MediaUtils;
import app.callbacks.PreferenceStore;

import app.callbacks2.AboutUsDialogListener3;
import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.AnimationRunnable;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.ClickListener;
import app.callbacks2.DismissDialogListener;
import app.callbacks2.MultiClickListener;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ViewClickListener2;


import app.ui.CategoryAdapter3;

import app.network.ApiClient;

import app.postlist.PostListAdapter;

import app.listeners.PostActionListener;

import com.elverel.stepupgujarat.sliderView.SliderTypes.DefaultSliderView;
import com.elverel.stepupgujarat.sliderView.SliderTypes.BaseSliderView;

import com.elverel.stepupgujarat.sliderView.Tricks.ViewPagerEx;

import com.google.android.gms.ads.AdView;

import com.google.firebase.database.FirebaseDatabase;

import transport.storage.ActionCallback;

import ads.PostBean;
import ads.SocialMediaItem;


import java.io.UnsupportedEncodingException;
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
import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The fragment itself handles clicks for every slider view built in refreshSliders and
 * setupMainSlider, because each of them gets this as its onSliderClickListener. Its own
 * page-change methods are empty: the sliders register separate listeners for that.
 */
public class HomeFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener
{
    public static View topSeparatorView;
    @SuppressLint("StaticFieldLeak")
    public static View rootView;
    public static String pendingLabel = "";
    public static WebView commonWebView;
    public static WebView homeWebView;
    /**
     * loadVideo gives this image a click listener that opens the YouTube player screen with the
     * same video id the home web view plays.
     */
    public static ImageView homeZoomImage;
    /**
     * Filled, with registrationNumber, from the first entry of the "brand_name" array in the
     * loadSponsorDetails response.
     */
    public static String brandAddress;
    public static String registrationNumber;
    public static CardView circleCard;
    @SuppressLint("StaticFieldLeak")
    public static ProgressBar progressBar;
    /**
     * Created in initViews. Every method that has both an online and an offline path reads it, and
     * loadFeedOnce needs it before it starts any posts load.
     */
    public static NetworkChecker connectivity;
    /**
     * homeSlider shows the bottom slider items (flag other than "0") and festiveSlider shows the
     * top ones (flag "0"), as refreshSliders splits them.
     */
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
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout postLayout;
    @SuppressLint("StaticFieldLeak")
    public static TextView positiveText;
    @SuppressLint("StaticFieldLeak")
    public static TextView movingLineText;
    public static boolean promoEnabled;
    public static ImageView visitImage;
    public static View skyView;
    public static LinearLayout visitLayout;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout shareAppLayout;
    /**
     * The single preference store instance that every method reads for language, district, phone
     * and flags, and writes to. Its editor field is reassigned before each write.
     */
    public static final app.prefs.PreferenceStore session = app.prefs.PreferenceStore.getInstance();
    /**
     * fetchAdvertisements clears this list before requesting the user's sponsor ads. showProducts
     * and loadVideo read its first element, so they need it to be non-empty.
     */
    public static final ArrayList<Sponsor> productCategories = new ArrayList<>();
    /**
     * Set from the brand's "city_village_id" in loadSponsorDetails. The text "null" is replaced
     * with "", and any other value is appended to the address in brackets.
     */
    public static String cityVillageId = "";
    /**
     * This field is not final because loadHomeData and the offline branch of loadMainSliders
     * replace it with the cached list object, instead of copying that list into it.
     */
    public static ArrayList<SliderButton> mainSliders = new ArrayList<>();
    /**
     * refreshSliders rebuilds these two lists from mainSliders: entries whose flag is "0" go to
     * topSliderItems, and all others go to bottomSliderItems. Each page listener indexes them by
     * page position.
     */
    public static final ArrayList<SliderButton> topSliderItems = new ArrayList<>();
    public static final ArrayList<SliderButton> bottomSliderItems = new ArrayList<>();
    public static final ArrayList<Sponsor> promoList = new ArrayList<>();
    public static final ArrayList<Sponsor> advertList = new ArrayList<>();
    /**
     * loadMainSliders appends this list after the server's sliders, and also uses it on its own
     * when the server answer fails to parse.
     */
    public static final ArrayList<SliderButton> defaultSliders = new ArrayList<>();
    public static ArrayList<District> visitingCards = new ArrayList<>();
    /**
     * checkVisitingCard removes entries from this list and asks about the first entry left, one
     * request at a time, until a brand is found or the list is empty.
     */
    public static final ArrayList<District> visitingCardList = new ArrayList<>();
    /**
     * Passed as pageCount to every top and bottom slider view that refreshSliders builds.
     */
    public static final int sliderPageCount = 5;
    public static final ArrayList<PostBean> postList = new ArrayList<>();
    /**
     * loadSponsorAds rebuilds this list. When it is not empty, loadDailyFeed puts its first
     * sponsor into the head entry of the feed.
     */
    public static final ArrayList<Sponsor> sponsorAdList = new ArrayList<>();
    /**
     * Set by every outcome of loadSponsorAds before loadDailyFeed runs, and copied into each post
     * as its admin-ad flag.
     */
    public static boolean hasSponsorAds = false;
    /** Set once the posts load has started, and before the home first asks for posts; loadHomeData, a refresh and fetchAdvertisements reset it. */
    public static boolean hasLoadedFeed = true;
    /**
     * Only the offline branch of loadHomeData clears this list.
     */
    public static final ArrayList<CategoryBean> adsList = new ArrayList<>();
    public String sponsorDetails;
    public ProgressBar loadingBar;
    public String imagePath;
    public Button promoteButton;
    public String imagePath2;
    public AdView adView;
    public String imagePath3;
    public SwipeRefreshLayout refreshLayout;
    public String visitingCardTitle;
    public RelativeLayout jobCornerButton;
    public RelativeLayout eventOfWeekButton;
    public RelativeLayout postQueryButton;
    public RelativeLayout placementCornerButton;
    public RelativeLayout tourismButton;
    public RelativeLayout buySellButton;
    public TextView shareText;
    public SliderLayout mainSlider;
    public RelativeLayout videoLayout;
    public ViewGroup homeLayout;
    public View sliderView;
    public RelativeLayout categoryLayout;
    public TextView eventLabel;
    public TextView newsCornerLabel;
    public TextView touristLabel;
    public TextView jobCornerLabel;
    public TextView buySellLabel;
    public TextView postQueryLabel;
    public CardView searchCard;
    public LinearLayout topLayout;
    public TextView nameText;
    public TextView searchText;
    public TextView emergencyText;
    public Context context;
    public RelativeLayout notificationFab;
    public LinearLayout discountLayout;
    public LinearLayoutManager topLayoutManager;
    public LinearLayoutManager bottomLayoutManager;
    public RecyclerView topCategoryRecycler;
    public RecyclerView bottomCategoryRecycler;
    public RelativeLayout positiveLayout;
    public View separatorView;
    public RelativeLayout detailVerifyLayout;
    public TextView viewLabel;
    public RelativeLayout fabLayout;
    public ImageView playImage;
    public ImageView festiveIcon;
    public ImageView offerNotiImage;
    public ImageView eventNotiImage;
    public TextView viewText;
    public ImageView jobNotiImage;
    public ImageView tourNotiImage;
    public ImageView bookNotiImage;
    public ImageView newsNotiImage;
    public ImageView govtNotiImage;
    /**
     * topCategories is the list shown in the top row. topCategoryItems collects a response in
     * loadTopCategories and is copied into topCategories only after the whole response has parsed.
     */
    public final ArrayList<SubCategoryParcel> topCategories = new ArrayList<>();
    public final ArrayList<SubCategoryParcel> topCategoryItems = new ArrayList<>();
    public final ArrayList<SubCategoryParcel> bottomCategories = new ArrayList<>();
    public final ArrayList<Banner> banners = new ArrayList<>();
    /**
     * Set by loadHomeData from language setting 1, 2 or 3, and kept from the last call for any
     * other setting. It is sent with the home, top category and banner image requests, and the
     * chain passes it to loadBottomCategories.
     */
    public String categoryIdTop = "0";
    public String categoryIdBottom = "0";
    public String languageCode = "";
    // Receives the speech recognizer result and opens the search screen with the first match.
    public final ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
    {
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK)
        {
            if (activityResult.getData() == null) return; // the card and contact add screens save with no data
            ArrayList<String> speechResults = activityResult.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!speechResults.isEmpty())
            {
                // The recognizer orders its results best first, so index 0 is its top match. The
                // search screen receives that match as its search text, with a flag marking that
                // the search came from the home screen's voice input.
                String recognizedText = speechResults.get(0);
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("SearchText", recognizedText);
                intent.putExtra("FROMHOMEMIKE", true);
                startActivity(intent);
            }
        }
    });

    /**
     * When posts are already shown, this method empties them and restarts the posts load. It then
     * asks for the user's own sponsor ads by OTP phone number, and SponsorResponseCallback handles
     * the answer. Call it only after initViews has bound progressBar and created postAdapter.
     */
    public static void fetchAdvertisements() {
        Point sizePoint = new Point();
        if (postList.size() != 0) {
            // The size has to be read before clear(), or the removal notice would cover zero rows.
            // For example, 12 shown posts give notifyItemRangeRemoved(0, 12).
            int previousSize = postList.size();
            postList.clear();
            postAdapter.notifyItemRangeRemoved(0, previousSize);
            hasLoadedFeed = false; // and the posts load again
            loadFeedOnce();
        }

        // The list is emptied before the request starts, so code that reads it before the answer
        // arrives finds it empty.
        productCategories.clear();
        progressBar.setVisibility(View.VISIBLE);

        ApiClient.getService()
                .getUserSponAdve(session.getOtpPhone(activity.getApplicationContext()))
                .enqueue(new SponsorResponseCallback());
    }

    /**
     * Rebuilds the horizontal product row from the first sponsor's image texts. It keeps only the
     * entries whose isDisplay is "1", ignoring case, and inflates one view per kept entry. It
     * needs productCategories to be non-empty, because get(0) throws on an empty list.
     */
    public static void showProducts() {
        ViewGroup productLayout = rootView.findViewById(R.id.linearProduct);
        HorizontalScrollView productScrollView = rootView.findViewById(R.id.recycler_viewMidleAds);
        productLayout.removeAllViews();

        ArrayList<ImageText> imageTexts = new ArrayList<>();
        // First pass, filtering. If 5 image texts arrive and 3 of them have isDisplay "1", the
        // second loop inflates 3 views, in their original order.
        for (int i = 0; i < productCategories.get(0).getImageTexts().size(); i++) {
            if (((ImageText) productCategories.get(0).getImageTexts().get(i)).getIsDisplay().equalsIgnoreCase("1"))
                imageTexts.add((ImageText) productCategories.get(0).getImageTexts().get(i));
        }
        // Each view hides its title and separator, so only the picture shows. Entries with an
        // empty image address keep the layout's default image.
        for (int i = 0; i < imageTexts.size(); i++) {
            View productView = activity.getLayoutInflater().inflate(R.layout.single_product_detailpage, productLayout, false);
            TextView productTitle = productView.findViewById(R.id.txtTitle);
            ImageView productImage = productView.findViewById(R.id.imgProduct);
            View separatorView = productView.findViewById(R.id.view);
            productTitle.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);

            if (!imageTexts.get(i).getImg().equalsIgnoreCase("")) {
                Uri imageUri = Uri.parse("" + imageTexts.get(i).getImg());
                Activity currentActivity = activity;
                // If the activity is gone, the method returns at once: views already added stay in
                // the row, and later entries are not added.
                if (currentActivity == null || currentActivity.isDestroyed()) {
                    return;
                }
                Picasso loader = Picasso.get();
                RequestCreator request = loader.load(imageUri);
                request.placeholder(R.drawable.placeholder);
                request.error(R.drawable.placeholder);
                request.fit();
                request.centerCrop();
                request.into(productImage, null);
            }
            // Every image gets the whole filtered list, not just its own entry. A scroll runnable
            // is posted after each addView, so it runs once the row includes the new view.
            productImage.setOnClickListener(new SwitchClickListener(14, imageTexts));
            productLayout.addView(productView);
            productScrollView.post(new AnimationRunnable(1, productScrollView));
        }
    }

    /**
     * Redraws the whole home screen from cached data first, so it shows content at once. It then
     * asks the server for fresh data and restarts the posts load. Calling it again, for example
     * after a block check, repeats all of this.
     */
    public final void loadHomeData() {
        // The three sliders stop cycling while their lists are rebuilt. refreshSliders and
        // setupMainSlider start them again once they have new pages.
        mainSlider.stopAutoCycle();
        homeSlider.stopAutoCycle();
        festiveSlider.stopAutoCycle();

        topCategoryRecycler.setVisibility(View.INVISIBLE);
        separatorView.setVisibility(View.INVISIBLE);
        positiveLayout.setVisibility(View.INVISIBLE);
        postLayout.setVisibility(View.INVISIBLE);

        // Language setting 1, 2 or 3 picks the matching text setter and languageCode. Any other
        // value leaves the texts and languageCode as they were, and that languageCode goes with
        // the home request.
        if (session.getLanguage(activity.getApplicationContext()) == 1) {
            applyGujaratiTexts();
            languageCode = "1";
        } else if (session.getLanguage(activity.getApplicationContext()) == 2) {
            applyHindiTexts();
            languageCode = "2";
        } else if (session.getLanguage(activity.getApplicationContext()) == 3) {
            setEnglishTexts();
            languageCode = "3";
        }

        rootView.invalidate();
        loadingBar.setVisibility(View.GONE);
        searchCard.setVisibility(View.VISIBLE);
        // An empty moving text hides the whole line that holds it. Any other text, after HTML
        // markup has been turned into styled text, shows it.
        movingLineText.setText(Html.fromHtml(session.getMovingText(activity)));
        if (session.getMovingText(activity).equalsIgnoreCase(""))
            positiveLayout.setVisibility(View.GONE);
        else
            positiveLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // Load main sliders
        mainSliders.clear();
        // If nothing is cached, mainSliders stays as the empty list just cleared: the home slider
        // is hidden and skyView takes its place.
        if (PreferenceStore.getHomeSliders(activity) != null)
            mainSliders = PreferenceStore.getHomeSliders(activity);
        if (mainSliders.size() == 0) {
            homeSlider.setVisibility(View.GONE);
            skyView.setVisibility(View.VISIBLE);
        } else {
            homeSlider.setVisibility(View.VISIBLE);
            skyView.setVisibility(View.GONE);
            refreshSliders();
        }

        // Load home sliders
        banners.clear();
        // Cached banners fill the top banner slider. With no banners, both the slider and its
        // container are hidden and sliderView is shown in their place.
        if (PreferenceStore.getBannerList(activity) != null)
            banners.addAll(PreferenceStore.getBannerList(activity));
        if (banners.size() == 0) {
            mainSlider.setVisibility(View.GONE);
            rootView.findViewById(R.id.relSlider).setVisibility(View.GONE);
            sliderView.setVisibility(View.VISIBLE);
        } else {
            mainSlider.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.relSlider).setVisibility(View.VISIBLE);
            sliderView.setVisibility(View.GONE);
            setupMainSlider();
        }

        // Load top categories
        topCategories.clear();
        // The top row is shown only when a cached list exists. Otherwise it stays invisible from
        // the start of this method until loadTopCategories fills it.
        if (PreferenceStore.getSubCategoryTop(activity) != null) {
            topCategoryRecycler.setVisibility(View.VISIBLE);
            topCategories.addAll(PreferenceStore.getSubCategoryTop(activity));
            topCategoryRecycler.setAdapter(new CategoryAdapter3(activity, topCategories, true));
        }

        // Load bottom categories
        bottomCategories.clear();
        // The adapter gets the cached list itself, so bottomCategories stays empty until
        // loadBottomCategories fills it from the server.
        if (PreferenceStore.getSubCategoryBottom(activity) != null) {
            bottomCategoryRecycler.setVisibility(View.VISIBLE);
            bottomCategoryRecycler.setAdapter(new CategoryAdapter3(activity, PreferenceStore.getSubCategoryBottom(activity), false));
            circleCard.setVisibility(View.VISIBLE);
        }

        topLayout.setVisibility(View.VISIBLE);
        visitLayout.setVisibility(View.GONE);
        movingLineText.setText(Html.fromHtml(session.getMovingText(activity)));

        if (session.getMovingText(activity).equalsIgnoreCase(""))
            positiveLayout.setVisibility(View.GONE);
        else
            positiveLayout.setVisibility(View.VISIBLE);

        // Offline, the posts from the last online load are shown from the "DailyFeed" cache.
        // loadDailyFeed writes that cache without the head entry, so these rows never include it.
        if (!connectivity.isConnected()) {
            // Load offline data
            positiveText.setVisibility(View.VISIBLE);
            shareAppLayout.setVisibility(View.VISIBLE);
            adsList.clear();
            PreferenceStore.getPositiveWordCategories(activity);

            rootView.findViewById(R.id.viewPromot).setVisibility(View.VISIBLE);
            promoList.clear();
            advertList.clear();
            postList.clear();
            movingLineText.setVisibility(View.VISIBLE);

            // These rows are added to postList without a notify call here.
            if (PreferenceStore.getDailyFeed(activity) != null) {
                postLayout.setVisibility(View.VISIBLE);
                postList.addAll(PreferenceStore.getDailyFeed(activity));
            }
        }

        // Fetch latest data from server
        progressBar.setVisibility(View.VISIBLE);
        // The home request is sent whether the device is online or offline, with the district id
        // and languageCode, and HomeDataCallback receives the answer.
        ApiClient.getService()
                .getHomeService(
                        session.getDistrictId(activity.getApplicationContext()),
                        languageCode
                )
                .enqueue(new HomeDataCallback(this));

        // false tells each step of the chain to start the next: main sliders, then top categories,
        // then banner images, then bottom categories and the sponsor details.
        checkVersionAndLoad(false);
        // Clearing the flag first lets loadFeedOnce start exactly one posts load for this home
        // load when online. Offline the call does nothing, and the flag stays clear until the
        // device is online and loadFeedOnce is called again.
        hasLoadedFeed = false;
        loadFeedOnce();
    }

    /**
     * Binds the remaining views and builds the posts adapter, starts the sponsor-ad and posts
     * loads, and sets the language texts. It then decides whether the home data loads now or only
     * after the block check. It reads viewLabel and searchText, which onCreateView binds before
     * calling it.
     */
    public final void initViews() {
        fabLayout = rootView.findViewById(R.id.relFab);
        ImageView imgCategory = rootView.findViewById(R.id.imgCategory);
        shareAppLayout = rootView.findViewById(R.id.relShareApp);
        RelativeLayout relVideo = rootView.findViewById(R.id.relVideo);
        PhotoView imgToday = rootView.findViewById(R.id.imgToday);
        RelativeLayout relVideoBottom = rootView.findViewById(R.id.relVideoBottom);
        ImageView floating_action_button = rootView.findViewById(R.id.floating_action_button);

        floating_action_button.setOnClickListener(new MultiClickListener(15, this));

        // 0 is LinearLayoutManager.HORIZONTAL, so both category rows scroll sideways and are not
        // reversed.
        topLayoutManager = new LinearLayoutManager(activity, 0, false);
        new LinearLayoutManager(activity, 0, false);
        new LinearLayoutManager(activity, 0, false);
        bottomLayoutManager = new LinearLayoutManager(activity, 0, false);
        new LinearLayoutManager(activity, 0, false);
        new LinearLayoutManager(activity, 0, false);

        topCategoryRecycler = rootView.findViewById(R.id.scrollerTopCategory);
        topCategoryRecycler.setHasFixedSize(true);
        topCategoryRecycler.setNestedScrollingEnabled(false);

        bottomCategoryRecycler = rootView.findViewById(R.id.scrollerBottomCategory);

        RecyclerView recyclerSponsor = rootView.findViewById(R.id.recyclerPositive);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        RelativeLayout rel1 = rootView.findViewById(R.id.relMainStatus);
        LinearLayout lineBottom = rootView.findViewById(R.id.lineBottom);
        ImageView slider_h_img = rootView.findViewById(R.id.imgSingle);
        viewText = rootView.findViewById(R.id.txtView);
        CardView cardAdv = rootView.findViewById(R.id.cardAdv);
        LinearLayout lineMulti = rootView.findViewById(R.id.lineMulti);
        LinearLayout vertical_linear = rootView.findViewById(R.id.parent);
        topCategoryRecycler.setLayoutManager(topLayoutManager);
        bottomCategoryRecycler.setLayoutManager(bottomLayoutManager);
        CircularImageView brandImage = rootView.findViewById(R.id.imgBrand);
        TextView descriptionText = rootView.findViewById(R.id.txtDesc);
        TextView textPromotionLink = rootView.findViewById(R.id.txtLink);
        TextView brandEdittext = rootView.findViewById(R.id.txtBrandName);
        TextView postBytext = rootView.findViewById(R.id.txtPostBy);
        TextView imageTitleText = rootView.findViewById(R.id.txtPostTitle);
        RelativeLayout postedBySubLayout = rootView.findViewById(R.id.relAdvTop);
        ImageView editImage = rootView.findViewById(R.id.imgEditSponsor);
        ImageView postImage2 = rootView.findViewById(R.id.imgBrandCategory);
        movingLineText = rootView.findViewById(R.id.txtMovingLine);
        LinearLayout linePost = rootView.findViewById(R.id.lineClick);
        detailVerifyLayout = rootView.findViewById(R.id.relDetailVerify);
        positiveText = rootView.findViewById(R.id.txtPositiveaa);
        postLayout = rootView.findViewById(R.id.relpost);
        movingLineText.setSelected(true);
        positiveLayout = rootView.findViewById(R.id.linePositive);
        separatorView = rootView.findViewById(R.id.viewSep);
        detailVerifyLayout.setOnClickListener(new ClickActionListener(16, this));

        // Actions the post rows report. A notify request asks for a message in a dialog, a status
        // change is sent to the server, and a selection is ignored.
        PostActionListener listener = new PostActionListener() {
            @Override
            public final void onNotifyPost(String postId, String areaName, String postData) {
                // Dialog Popup.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The dialog's text field starts with a prefilled notice that names the area.
                // Whatever text is in the field when OK is pressed goes to SubmitDialogListener,
                // together with the post id, area and post data.
                final EditText input = new EditText(activity);
                builder.setMessage("Enter Your Message");
                builder.setTitle("Enter Your Title");
                builder.setView(input);
                input.setText("New Positive Post Available in : " + areaName);
                builder.setPositiveButton("Ok", new SubmitDialogListener(HomeFragment.this, input, postId, areaName, postData));
                builder.setNegativeButton("Cancel", new AboutUsDialogListener3(1));
                builder.show();
            }

            @Override
            public final void onStatusChanged(String postId, String postStatus, boolean fromPostedBy) {
                // A change that comes from the posted-by view does not show the spinner. In both
                // cases PositiveWorldDeleteCallback receives the status and post id, together with
                // that same flag.
                if (!fromPostedBy)
                    progressBar.setVisibility(View.VISIBLE);

                ApiClient.getService()
                        .setDailyFeedDataYesNo(postId, postStatus)
                        .enqueue(new PositiveWorldDeleteCallback(postStatus, postId, fromPostedBy));
            }

            @Override
            public final void onPostSelected(String postId, String areaName) {
            }
        };
        // The adapter has to exist before fetchAdvertisements and the scroll listener below,
        // because both can reach loadFeedOnce, which notifies it.
        postAdapter = new PostListAdapter(activity, postList, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(postAdapter);
        activity = getActivity();
        mainSlider = rootView.findViewById(R.id.slider);
        homeSlider = rootView.findViewById(R.id.sliderHome);
        festiveSlider = rootView.findViewById(R.id.festiveSlider);
        topLayout = rootView.findViewById(R.id.lineTop);
        quizLayout = rootView.findViewById(R.id.lineQuiz);
        RelativeLayout talukaLayout = rootView.findViewById(R.id.relTaluka);
        RelativeLayout emergencyLayout = rootView.findViewById(R.id.relEmergency);
        emergencyText = rootView.findViewById(R.id.txtEmergency);
        nameText = rootView.findViewById(R.id.tv_name);
        searchCard = rootView.findViewById(R.id.cardSearch1);
        eventLabel = rootView.findViewById(R.id.lblEvent);
        jobCornerLabel = rootView.findViewById(R.id.lblJobCorner);
        touristLabel = rootView.findViewById(R.id.lbTourist);
        newsCornerLabel = rootView.findViewById(R.id.lblNewsCorner);
        RelativeLayout whatsapp = rootView.findViewById(R.id.relWhatsApp);
        shareText = rootView.findViewById(R.id.btnCheck);
        jobCornerButton = rootView.findViewById(R.id.btnJobCorner);
        postQueryButton = rootView.findViewById(R.id.btnPostQuery);
        placementCornerButton = rootView.findViewById(R.id.btnPlacementCorner);
        tourismButton = rootView.findViewById(R.id.btnTourism);
        eventOfWeekButton = rootView.findViewById(R.id.btnEventofWeek);
        buySellButton = rootView.findViewById(R.id.btnBuySell);
        buySellLabel = rootView.findViewById(R.id.lbBuySell);
        postQueryLabel = rootView.findViewById(R.id.lbPostQuery);
        // progressBar must be bound before the next call, because fetchAdvertisements sets its
        // visibility straight away.
        progressBar = rootView.findViewById(R.id.progressBar);
        fetchAdvertisements(); // the user's own sponsor card, once with the home
        // The posts load when the feed header scrolls into view, if they have not yet.
        rootView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (positiveText.getLocalVisibleRect(new Rect())) loadFeedOnce();
        });
        RelativeLayout rel111Layout = rootView.findViewById(R.id.rel111);

        whatsapp.setOnClickListener(new ActionClickListener6(12, this));
        quizLayout.setOnClickListener(new ClickDispatcher2(14, this));
        talukaLayout.setOnClickListener(new ActivityClickListener(18, this));
        emergencyLayout.setOnClickListener(new ActionClickListener5(14, this));

        // The label's text is measured in the current language, so the gradient below spans
        // exactly the drawn width of the text.
        TextView verticalText = rootView.findViewById(R.id.txtVisitLable);
        Paint textPaint = verticalText.getPaint();
        float textWidth = 0;
        // This is the same 1, 2 or 3 language switch as in loadHomeData. Any other value leaves
        // textWidth at 0, which makes the gradient zero pixels wide.
        if (session.getLanguage(activity.getApplicationContext()) == 1) {
            applyGujaratiTexts();
            TextView verticalText1 = rootView.findViewById(R.id.txtVisitLable);
            verticalText1.setText(" \u0a85\u0ab9\u0ac0\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0ac1\u0a82 \u0ab5\u0abf\u0a9d\u0abf\u0a9f\u0abf\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1 \u0aa4\u0ac7\u0aae\u0a9c \u0ab5\u0ac7\u0aac\u0aaa\u0ac7\u0a9d \u0aac\u0aa8\u0abe\u0ab5\u0ac0 \u0aa4\u0ac7\u0aa8\u0ac0 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0a95\u0ab0\u0acb. ");
            textWidth = textPaint.measureText(" \u0a85\u0ab9\u0ac0\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0ac1\u0a82 \u0ab5\u0abf\u0a9d\u0abf\u0a9f\u0abf\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1 \u0aa4\u0ac7\u0aae\u0a9c \u0ab5\u0ac7\u0aac\u0aaa\u0ac7\u0a9d \u0aac\u0aa8\u0abe\u0ab5\u0ac0 \u0aa4\u0ac7\u0aa8\u0ac0 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0a95\u0ab0\u0acb. ");
            visitingCardTitle = "\u0aa4\u0aae\u0abe\u0ab0\u0acb \u0ab5\u0ac0\u0a9d\u0ac0\u0a9f\u0ac0\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1";
            viewLabel.setText(session.getDistrictName(activity.getApplicationContext()) + " \u0aae\u0abe\u0a82");
        } else if (session.getLanguage(activity.getApplicationContext()) == 2) {
            applyHindiTexts();
            TextView verticalText2 = rootView.findViewById(R.id.txtVisitLable);
            verticalText2.setText(" \u0906\u092a\u0915\u093e \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921 & \u0935\u0947\u092c\u092a\u0947\u091c \u092c\u0928\u093e\u0915\u0930 \u0909\u0938\u0915\u093e \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u0915\u0940\u091c\u093f\u090f\u0964 ");
            textWidth = textPaint.measureText(" \u0906\u092a\u0915\u093e \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921 & \u0935\u0947\u092c\u092a\u0947\u091c \u092c\u0928\u093e\u0915\u0930 \u0909\u0938\u0915\u093e \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u0915\u0940\u091c\u093f\u090f\u0964 ");
            visitingCardTitle = "\u0906\u092a\u0915\u093e \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921";
            viewLabel.setText(session.getDistrictNameHindi(activity.getApplicationContext()) + " \u092e\u0947\u0902");
        } else if (session.getLanguage(activity.getApplicationContext()) == 3) {
            setEnglishTexts();
            TextView verticalText3 = rootView.findViewById(R.id.txtVisitLable);
            verticalText3.setText(" Create your Visiting card & Webpage here for advertising.");
            textWidth = textPaint.measureText(" Create your Visiting card & Webpage here for advertising.");
            visitingCardTitle = "Your Visiting Card";
            viewLabel.setText("in " + session.getDistrictNameEng(activity.getApplicationContext()));
        }

        // This object is created here, so loadHomeData and every load it starts can check the
        // network state.
        connectivity = new NetworkChecker(activity);

        // With a stored phone number, an online start goes first to the block-status request, and
        // this method does not call loadHomeData itself. Offline, the stored block flag decides
        // whether the floating button shows, and the home loads from the cache. Without a number,
        // the home loads at once.
        if (!session.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("")) {
            if (connectivity.isConnected()) {
                progressBar.setVisibility(View.VISIBLE);
                ApiClient.getService()
                        .getOtpNumberBlock(session.getOtpPhone(activity.getApplicationContext()))
                        .enqueue(new BlockStatusCallback(this));

            } else {
                if (session.isBlock(activity)) {
                    fabLayout.setVisibility(View.GONE);
                } else {
                    fabLayout.setVisibility(View.VISIBLE);
                }
                loadHomeData();
            }
        } else {
            loadHomeData();
        }

        buySellButton.setOnClickListener(new ViewClickListener2(17, this));
        eventOfWeekButton.setOnClickListener(new ClickDispatcher4(15, this));
        postQueryButton.setOnClickListener(new NavigationClickListener(13, this));
        placementCornerButton.setOnClickListener(new ClickDispatcher5(17, this));
        tourismButton.setOnClickListener(new SwitchClickListener2(13, this));
        jobCornerButton.setOnClickListener(new ActionClickListener8(13, this));

        // The visiting card label and both promote buttons use the label's typeface in bold. After
        // the first call, the label's typeface is already the bold one.
        TextView heading_text = rootView.findViewById(R.id.txtVisitLable);
        heading_text.setTypeface(heading_text.getTypeface(), Typeface.BOLD);

        Button add_group = rootView.findViewById(R.id.btnPromoteSpo);
        Button add_group2 = rootView.findViewById(R.id.btntxt);
        add_group.setTypeface(heading_text.getTypeface(), Typeface.BOLD);
        add_group2.setTypeface(heading_text.getTypeface(), Typeface.BOLD);
        // The linear gradient runs from (0,0) to (textWidth, text size): black at the start, the
        // second colour at the end, and CLAMP keeps the end colours beyond those points. For a 300
        // px wide text of size 40, the colour changes along that 300 by 40 diagonal.
        Shader textShader = new LinearGradient(0, 0, textWidth, heading_text.getTextSize(), new int[]{
                Color.parseColor("#000000"), Color.parseColor("#c31f3a"),}, null, Shader.TileMode.CLAMP);
        TextView txtVisit = rootView.findViewById(R.id.txtVisitLable);
        txtVisit.getPaint().setShader(textShader);

    }

    @SuppressLint("SetTextI18n")
    public final void applyGujaratiTexts() {
        Button lineSponsorTextAdPromo = rootView.findViewById(R.id.btnPromoteSpo);
        lineSponsorTextAdPromo.setText("\u0aa4\u0aae\u0abe\u0ab0\u0abe \u0ab5\u0acd\u0aaf\u0ab5\u0ab8\u0abe\u0aaf\u0aa8\u0ac7 \u0ab8\u0acd\u0aaa\u0acb\u0aa8\u0acd\u0ab8\u0ab0 \u0aac\u0aa8\u0abe\u0ab5\u0acb \u0a85\u0aa8\u0ac7 \u0aa4\u0aae\u0abe\u0aae \u0ab2\u0acb\u0a95\u0acb \n \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0ac7 \u0aa4\u0ac7 \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0\u0a82 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0a95\u0ab0\u0acb.");
        Button textPromoBottomTextAdPromo = rootView.findViewById(R.id.btntxt);
        textPromoBottomTextAdPromo.setText("\u0aa4\u0aae\u0abe\u0ab0\u0abe \u0ab5\u0acd\u0aaf\u0ab5\u0ab8\u0abe\u0aaf\u0aa8\u0ac7 \u0ab5\u0ac7\u0ab0\u0ac0\u0aab\u0abe\u0aaf \u0a95\u0ab0\u0acb \u0a85\u0aa8\u0ac7 \u0aa4\u0aae\u0abe\u0aae \u0ab2\u0acb\u0a95\u0acb \n \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0ac7 \u0aa4\u0ac7 \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0a95\u0ab0\u0acb.");
        TextView promoTitleAdPromo = rootView.findViewById(R.id.txtHeadTitleSpons);
        promoTitleAdPromo.setText("\u0aa8\u0aae\u0ab8\u0acd\u0aa4\u0ac7... " + session.getOtpPostedBy(activity.getApplicationContext())
                + " , \u0ab9\u0abe\u0ab2\u0aae\u0abe\u0a82 \u0a86 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0aae\u0abe\u0aa4\u0acd\u0ab0 \u0aa4\u0aae\u0ac7 \u0a9c \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0acb \u0a9b\u0acb.");
        TextView detailTitleAdPromo = rootView.findViewById(R.id.txtHeadTitleDetail);
        // Only this title upper-cases the poster name. The title above, and both titles in the
        // other two languages, use the name as stored.
        detailTitleAdPromo.setText("\u0aa8\u0aae\u0ab8\u0acd\u0aa4\u0ac7... " + session.getOtpPostedBy(activity.getApplicationContext()).toUpperCase()
                + " , \u0ab9\u0abe\u0ab2\u0aae\u0abe\u0a82 \u0a86 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0aae\u0abe\u0aa4\u0acd\u0ab0 \u0aa4\u0aae\u0ac7 \u0a9c \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0acb \u0a9b\u0acb. ");
        TextView profileTitle = rootView.findViewById(R.id.lbl);
        profileTitle.setText("\u0aae\u0abe\u0ab0\u0ac1\n\u0ab8\u0acd\u0a9f\u0ac7\u0a9f\u0ab8");
        searchText.setHint(activity.getResources().getString(R.string.lbl_search_guj));
        shareText.setText(activity.getString(R.string.share_text_guj));
        eventLabel.setText(activity.getString(R.string.gujju_event));
        newsCornerLabel.setText(activity.getString(R.string.book_corner_gujju));
        nameText.setText("" + activity.getString(R.string.lbl_search_gujju));
        touristLabel.setText(activity.getString(R.string.my_kutch_guj));
        jobCornerLabel.setText(activity.getString(R.string.job_corner_guj));
        emergencyText.setText(activity.getString(R.string.lbl_emwergency_guj));
        buySellLabel.setText("" + activity.getString(R.string.guj_quiz));
        postQueryLabel.setText("" + activity.getString(R.string.gujj_news_corner));
        positiveText.setText("" + activity.getString(R.string.guj_social_diary));
    }

    @SuppressLint("SetTextI18n")
    public final void applyHindiTexts() {
        Button btnPromoteSpoPromo = rootView.findViewById(R.id.btnPromoteSpo);
        btnPromoteSpoPromo.setText("\u0906\u092a\u0915\u0947 \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u0915\u094b \u0938\u094d\u092a\u0949\u0928\u094d\u0938\u0930 \u092c\u0928\u093e\u0907\u090f \u0914\u0930 \u0938\u092c \u0932\u094b\u0917 \n \u0926\u0947\u0916 \u0938\u0915\u0947 \u0907\u0938\u0932\u093f\u090f \u092f\u0939\u093e\u0902 \u092a\u0947 \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u0915\u0940\u091c\u093f\u090f\u0964");
        Button btntxtPromo = rootView.findViewById(R.id.btntxt);
        btntxtPromo.setText("\u0906\u092a\u0915\u0947 \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u0915\u094b \u0935\u0947\u0930\u093f\u092b\u093e\u0908 \u0915\u0940\u091c\u093f\u090f \u0914\u0930 \u0938\u092c \u0932\u094b\u0917 \n \u0926\u0947\u0916 \u0938\u0915\u0947 \u0907\u0938\u0932\u093f\u090f \u092f\u0939\u093e\u0902 \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u0915\u0940\u091c\u093f\u090f\u0964");
        TextView txtHeadTitleSpons = rootView.findViewById(R.id.txtHeadTitleSpons);
        txtHeadTitleSpons.setText("\u0928\u092e\u0938\u094d\u0924\u0947... " + session.getOtpPostedBy(activity.getApplicationContext())
                + " , \u092b\u093f\u0930 \u0939\u093e\u0932 \u0915\u0947\u0935\u0932 \u0906\u092a \u0907\u0938 \u092a\u094b\u0938\u094d\u091f \u0915\u094b \u0926\u0947\u0916 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964");
        TextView txtHeadTitleDetail = rootView.findViewById(R.id.txtHeadTitleDetail);
        txtHeadTitleDetail.setText("\u0928\u092e\u0938\u094d\u0924\u0947... " + session.getOtpPostedBy(activity.getApplicationContext())
                + " , \u092b\u093f\u0930 \u0939\u093e\u0932 \u0915\u0947\u0935\u0932 \u0906\u092a \u0907\u0938 \u092a\u094b\u0938\u094d\u091f \u0915\u094b \u0926\u0947\u0916 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964");
        TextView profileTitle = rootView.findViewById(R.id.lbl);
        profileTitle.setText("\u092e\u0947\u0930\u093e\n\u0938\u094d\u091f\u0947\u091f\u0938");
        searchText.setHint(activity.getResources().getString(R.string.lbl_search_hindi));
        shareText.setText(activity.getString(R.string.share_text_hindi));
        eventLabel.setText(activity.getString(R.string.hindi_event));
        touristLabel.setText(activity.getString(R.string.my_kutch_hindi));
        jobCornerLabel.setText(activity.getString(R.string.job_corner_hindi));
        newsCornerLabel.setText(activity.getString(R.string.book_corner_hindi));
        nameText.setText("" + activity.getString(R.string.lbl_search_hindi2));
        emergencyText.setText(activity.getString(R.string.lbl_emwergency_hindi));
        buySellLabel.setText("" + activity.getString(R.string.hindi_quiz));
        postQueryLabel.setText("" + activity.getString(R.string.hindi_news_corner));
        positiveText.setText("" + activity.getString(R.string.hindi_social_diary));
    }

    /**
     * Rebuilds the top (festive) and bottom (home) sliders from mainSliders, giving each a slider
     * view and a page listener. It empties both sliders and both item lists first, so calling it
     * again does not add duplicate pages.
     */
    public final void refreshSliders() {
        homeSlider.refreshDrawableState();
        homeSlider.removeAllSliders();
        festiveSlider.refreshDrawableState();
        festiveSlider.removeAllSliders();
        topSliderItems.clear();
        bottomSliderItems.clear();

        // The index loop runs over a copy because it removes items from mainSliders. Removing
        // items from the list being walked by index would skip the entry after each removal. For
        // example, with [A type "2", B type "2"], walking the copy removes both.
        ArrayList<SliderButton> lst = new ArrayList<>();
        lst.addAll(mainSliders);

        // Video sliders are dropped when the remote flag is set.
        if (session.getFirebaseVersion(activity)) {
            for (int i = 0; i < lst.size(); i++) {
                if (lst.get(i).getType().equalsIgnoreCase("2")) {
                    mainSliders.remove(lst.get(i));
                }
            }
        }

        // Flag "0" sends an item to the top list, and any other flag, empty included, sends it to
        // the bottom list. The order within each list follows mainSliders.
        for (int i = 0; i < mainSliders.size(); i++) {
            if (mainSliders.get(i).getFlag().equalsIgnoreCase("0")) {
                topSliderItems
                        .add(
                                mainSliders.get(
                                        i
                                )
                        );
            } else {
                bottomSliderItems.add(
                        mainSliders.get(
                                i
                        )
                );
            }
        }
        rootView.findViewById(R.id.view_fest).setVisibility(View.VISIBLE);

        // An empty top list hides the festival card. An empty bottom list hides the home slider
        // card and shows skyView in its place.
        if (topSliderItems.size() == 0) {
            festivalCard.setVisibility(View.GONE);
        } else {
            festivalCard.setVisibility(View.VISIBLE);
        }

        if (bottomSliderItems.size() == 0) {
            skyView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.cardHomeSlder).setVisibility(View.GONE);
        } else {
            skyView.setVisibility(View.GONE);
            rootView.findViewById(R.id.cardHomeSlder).setVisibility(View.VISIBLE);
        }

        // Each bottom item becomes a slider page. Type "2" is a video, which shows a YouTube
        // thumbnail and sets the page's isVideo flag; any other type shows its image address.
        for (int i = 0; i < bottomSliderItems.size(); i++) {
            BaseSliderView sliderView = new DefaultSliderView(activity);
            String data = "";
            boolean isVideo = false;
            if (bottomSliderItems.get(i).getType().equalsIgnoreCase("2")) {
                isVideo = true;
                if (session.getFirebaseVersion(activity)) {
                    data = "" + MediaUtils.getYoutubeThumbnail(data);
                } else {
                    data = "" + MediaUtils.getYoutubeThumbnail(bottomSliderItems.get(i).getYoutubLink());
                }
            } else {
                data += bottomSliderItems.get(i).getImage();
            }

            // Both flags false send a click to the last, bottom branch of onSliderClick. Auto
            // cycling and the 4.5 second duration are set again on every pass of the loop.
            sliderView.bundle = new Bundle();
            sliderView.imageUrl = data;
            sliderView.isVideo = isVideo;
            sliderView.pageCount = sliderPageCount;
            sliderView.onSliderClickListener = this;
            homeSlider.addSlider(sliderView);
            homeSlider.startAutoCycle();
            homeSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            homeSlider.setDuration(4500L);
            homeSlider.setPresetTransformer(SliderLayout.Transformer.FlipHorizontal);
            homeSlider.setCustomAnimation(new DescriptionAnimation());
            sliderView.bundle.putBoolean("ISSLIDER", false);
            sliderView.bundle.putBoolean("TOPSLIDER", false);
            // A listener is added on each pass, so with n bottom items n listeners run on every
            // page change. Each one indexes bottomSliderItems by the selected position.
            homeSlider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public final void onPageSelected(int i) {
                    // The play icon shows only while the selected page is a video (type "2").
                    if (bottomSliderItems.get(i).getType().equalsIgnoreCase("2"))
                        playImage.setVisibility(View.VISIBLE);
                    else
                        playImage.setVisibility(View.GONE);
                    // The selected item's image, type, link and YouTube link are written under
                    // four keys, each with its own editor and apply. onSliderClick's bottom branch
                    // reads its values through the session's getBottom getters, not from the
                    // clicked view.
                    session.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    session.editor.putString("BottomImg", bottomSliderItems.get(i).getImage());
                    session.editor.apply();
                    session.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    session.editor.putString("BottomType", bottomSliderItems.get(i).getType());
                    session.editor.apply();
                    session.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    session.editor.putString("BottomLink", bottomSliderItems.get(i).getButText());
                    session.editor.apply();
                    session.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    session.editor.putString("BottomYoutubeLink", bottomSliderItems.get(i).getYoutubLink());
                    session.editor.apply();
                }

                @Override
                public final void onPageScrollStateChanged(int state) {
                }

                @Override
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
        // Top items are built the same way as the bottom ones, on festiveSlider, with its
        // indicator visible. TOPSLIDER true sends their clicks to onSliderClick's middle branch.
        for (int i = 0; i < topSliderItems.size(); i++) {
            BaseSliderView sliderView = new DefaultSliderView(activity);
            String data = "";
            boolean isVideo = false;
            if (topSliderItems.get(i).getType().equalsIgnoreCase("2")) {
                isVideo = true;
                if (session.getFirebaseVersion(activity)) {
                    data = "" + MediaUtils.getYoutubeThumbnail("");
                } else {
                    data = "" + MediaUtils.getYoutubeThumbnail(topSliderItems.get(i).getYoutubLink());
                }
            } else {
                data += topSliderItems.get(i).getImage();
            }

            sliderView.bundle = new Bundle();
            sliderView.imageUrl = data;
            sliderView.isVideo = isVideo;
            sliderView.pageCount = sliderPageCount;
            sliderView.onSliderClickListener = this;
            festiveSlider.addSlider(sliderView);
            festiveSlider.startAutoCycle();
            festiveSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            festiveSlider.setDuration(4500L);
            festiveSlider.setPresetTransformer(SliderLayout.Transformer.FlipHorizontal);
            festiveSlider.setCustomAnimation(new DescriptionAnimation());
            sliderView.bundle.putBoolean("ISSLIDER", false);
            sliderView.bundle.putBoolean("TOPSLIDER", true);
            // Each of these listeners toggles festiveIcon for video pages and saves the selected
            // top item under its own four keys, which onSliderClick's top branch reads through the
            // session's getTop getters.
            festiveSlider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public final void onPageSelected(int i) {
                    if (topSliderItems.get(i).getType().equalsIgnoreCase("2"))
                        festiveIcon.setVisibility(View.VISIBLE);
                    else
                        festiveIcon.setVisibility(View.GONE);
                    session.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    session.editor.putString("TopImg", topSliderItems.get(i).getImage());
                    session.editor.apply();
                    session.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    session.editor.putString("TopType", topSliderItems.get(i).getType());
                    session.editor.apply();
                    session.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    session.editor.putString("TopLink", topSliderItems.get(i).getButText());
                    session.editor.apply();
                    session.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                    session.editor.putString("TopYoutubeLink", topSliderItems.get(i).getYoutubLink());
                    session.editor.apply();
                }

                @Override
                public final void onPageScrollStateChanged(int state) {
                }

                @Override
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
    }

    /**
     * Rebuilds the top banner slider, one page per banner. Each page's bundle carries the brand
     * id, brand link, registration number and the page's index, and ISSLIDER true sends its clicks
     * to the first branch of onSliderClick.
     */
    public final void setupMainSlider() {
        mainSlider.removeAllSliders();
        mainSlider.refreshDrawableState();

        // Banner images are loaded from getImageUrl exactly as given. There is no video case here,
        // unlike the other two sliders.
        for (int i = 0; i < banners.size(); i++) {
            BaseSliderView sliderView = new DefaultSliderView(activity);
            sliderView.imageUrl = "" + banners.get(i).getImageUrl();
            sliderView.onSliderClickListener = this;

            sliderView.bundle = new Bundle();
            sliderView.bundle.putString("Brand_id", banners.get(i).getBrandId());
            sliderView.bundle.putString("Brand_link", banners.get(i).getBrandLink());
            sliderView.bundle.putString("REG_NO", banners.get(i).getRegNo());
            sliderView.bundle.putBoolean("ISSLIDER", true);
            sliderView.bundle.putInt("POST", i);
            mainSlider.addSlider(sliderView);
        }

        // Cycling starts once, after every page has been added: a 4.5 second duration, a
        // foreground-to-background transition, and a page listener whose methods are empty.
        mainSlider.startAutoCycle();
        mainSlider.setPresetTransformer(SliderLayout.Transformer.Foreground2Background);
        mainSlider.setCustomAnimation(new DescriptionAnimation());
        mainSlider.setDuration(4500L);
        mainSlider.addOnPageChangeListener(new NoOpCallbacks());
    }

    @Override
    @SuppressLint({"SetTextI18n", "MissingInflatedId"})
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_sort, container, false);
        // rootView is set before any findViewById on it. The pull-to-refresh lookup below goes
        // through rootView, so it depends on this order.
        rootView = view;
        context = getContext();
        activity = getActivity();
        videoLayout = view.findViewById(R.id.relVide);
        ImageView share_img21 = view.findViewById(R.id.imgShareTop);
        ImageView noti_img21 = view.findViewById(R.id.imgNotiTop);
        ImageView edit_img21 = view.findViewById(R.id.imgEditTop);
        TextView posttedByText = view.findViewById(R.id.txtPostedByTop);
        TextView headerText = view.findViewById(R.id.txtPostTitleTop);
        ImageView upload_imf21 = view.findViewById(R.id.imgTodayTop);
        LinearLayout imageLayout = view.findViewById(R.id.lineImgTop);
        ImageView zoomImage = view.findViewById(R.id.imgZoom);
        homeZoomImage = view.findViewById(R.id.imgZoomHome);
        LinearLayout category_listLayout = view.findViewById(R.id.lineCatTop);
        WormDotsIndicator wormDotsIndicator = view.findViewById(R.id.spring_dots_indicatorTop);
        ViewPager imageViewPager = view.findViewById(R.id.view_pagerTop);
        LinearLayout imageViewerLayout = view.findViewById(R.id.lineViewPagerTop);
        TextView bannerText = view.findViewById(R.id.txtTitleTop);
        RelativeLayout imageBackLayout2 = view.findViewById(R.id.relTextTop);
        RelativeLayout imageBackLayout = view.findViewById(R.id.relMainTop);
        TextView posttedByText22 = view.findViewById(R.id.txtCatTop);
        CircularImageView profileImage = view.findViewById(R.id.imgTop);
        ImageView cancel_img22 = view.findViewById(R.id.imgDeleteTop);
        CardView likeImage = view.findViewById(R.id.imgStatusTop);
        LinearLayout layout15 = view.findViewById(R.id.lineTop2);
        topSeparatorView = view.findViewById(R.id.view);
        visitImage = view.findViewById(R.id.imgVisit);
        ProgressBar progressBarSS = view.findViewById(R.id.progress_barSS);
        CardView monthText = view.findViewById(R.id.txtWed);
        CardView dayLayout = view.findViewById(R.id.txtDate);
        CardView dateLayout = view.findViewById(R.id.txtDayCard);
        CardView eventCardLayout = view.findViewById(R.id.txtEventName);
        refreshLayout = rootView.findViewById(R.id.pullToRefresh);
        refreshLayout.setOnRefreshListener(new ActionCallback(3, this));
        viewLabel = view.findViewById(R.id.txtViewLbl);
        TextView profileName = view.findViewById(R.id.txtUname);
        profileName.setText("" + session.getOtpPostedBy(activity.getApplicationContext()));
        visitLayout = view.findViewById(R.id.lineVisit);
        promoteButton = view.findViewById(R.id.btnPromoteSpo);
        RelativeLayout refreshButtonLayout = view.findViewById(R.id.relRefresh);
        homeLayout = view.findViewById(R.id.relHome);
        new ProgressDialog(context).setMessage("please wait.");
        LinearLayout countLayout = view.findViewById(R.id.lineCount);
        discountLayout = view.findViewById(R.id.lineDisCount);
        playImage = view.findViewById(R.id.imgPLay);
        festiveIcon = view.findViewById(R.id.imgFestiveIcon);
        TextView searchLabel = view.findViewById(R.id.txtSearch);
        loadingBar = view.findViewById(R.id.progress);
        searchText = view.findViewById(R.id.txtSearchMain);
        offerNotiImage = view.findViewById(R.id.imgNotiOffer);
        govtNotiImage = view.findViewById(R.id.imgNotiGovt);
        newsNotiImage = view.findViewById(R.id.imgNotiNews);
        eventNotiImage = view.findViewById(R.id.imgNotiEvent);
        jobNotiImage = view.findViewById(R.id.imgNotiJob);
        tourNotiImage = view.findViewById(R.id.imgNotiTour);
        bookNotiImage = view.findViewById(R.id.imgNotiBook);
        categoryLayout = view.findViewById(R.id.relCategory);
        notificationFab = view.findViewById(R.id.relFabNoti);
        festivalCard = view.findViewById(R.id.cardFestival);
        sliderView = view.findViewById(R.id.viewSLider);
        skyView = view.findViewById(R.id.viewSky);
        circleCard = view.findViewById(R.id.cardCircle);
        homeWebView = view.findViewById(R.id.webView_home);
        commonWebView = view.findViewById(R.id.webViewCommon);

        // These two requests only report the home page and district app counts. EmptyCallback
        // receives both answers.
        ApiClient.getService()
                .getHomePageCount()
                .enqueue(new EmptyCallback());

        String districtId = session.getDistrictId(activity.getApplicationContext());
        ApiClient.getService()
                .getDistrictAppCount(
                        districtId
                )
                .enqueue(new EmptyCallback());
        // The ad-settings request gets the ad container and a new AdView. onDestroy, onPause and
        // onResume then manage that AdView through the adView field.
        final View relAdv = rootView.findViewById(R.id.relAdv);
        adView = new AdView(activity);
        ApiClient.getService()
                .getFacebookAdvertisement()
                .enqueue(new FbListCallback(activity, relAdv, adView) {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // super.onResponse has to run first, so the ad settings are stored before
                        // loadFeedOnce. Otherwise loadDailyFeed would find them missing again and
                        // clear hasLoadedFeed once more. Retrofit delivers this on the main thread
                        // after onCreateView returns, so initViews has already bound postAdapter
                        // and connectivity.
                        super.onResponse(call, response);
                        loadFeedOnce(); // the posts that waited for these settings
                    }
                });

        // initViews reads views bound above, such as viewLabel and searchText, so it must come
        // after them. The visiting card and promote handlers are set right after it.
        initViews();
        visitLayout.setOnClickListener(new ViewClickDispatcher(17, this));
        promoteButton.setOnClickListener(new ViewClickDispatcher2(15, this));

        // Four status images fade in for ever, starting at 0, 2.5, 3.5 and 4.5 seconds, so they
        // light up one after another.
        YoYo.with(Techniques.FadeIn)
                .repeat(YoYo.INFINITE)
                .playOn(view.findViewById(R.id.imgSt1));
        YoYo.with(Techniques.FadeIn)
                .delay(2500L)
                .repeat(YoYo.INFINITE)
                .playOn(view.findViewById(R.id.imgSt2));
        YoYo.with(Techniques.FadeIn)
                .delay(3500L)
                .repeat(YoYo.INFINITE)
                .playOn(view.findViewById(R.id.imgSt3));
        YoYo.with(Techniques.FadeIn)
                .delay(4500L)
                .repeat(YoYo.INFINITE)
                .playOn(view.findViewById(R.id.imgSt4));
        categoryLayout.setOnClickListener(new ClickActionListener3(16, this));
        searchCard.setOnClickListener(new ClickListener(18, this));
        // The card's Voice starts the recognizer as the search screen's own Voice does; speechLauncher takes its words there.
        view.findViewById(R.id.txtVoice).setOnClickListener(voice -> speechLauncher.launch(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM).putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...")));
        String blockNumber = session.getOtpPhone(context.getApplicationContext());
        // The discount row and the notification button show only when the stored OTP phone equals
        // this literal number, ignoring case. Any other number, including an empty one, hides
        // both.
        if (blockNumber.equalsIgnoreCase("5550100000")) {
            discountLayout.setVisibility(View.VISIBLE);
            notificationFab.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
            notificationFab.setVisibility(View.GONE);
        }

        notificationFab.setOnClickListener(new ClickActions(16, this));
        return view;
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onStart() {
        super.onStart();
        homeSlider.startAutoCycle();
        festiveSlider.startAutoCycle();
        mainSlider.startAutoCycle();
        if (session.isNotiBook(activity.getApplicationContext())) {
            bookNotiImage.setVisibility(View.VISIBLE);
        } else {
            bookNotiImage.setVisibility(View.GONE);
        }

        if (session.isNotiTour(activity.getApplicationContext())) {
            tourNotiImage.setVisibility(View.VISIBLE);
        } else {
            tourNotiImage.setVisibility(View.GONE);
        }

        if (session.isNotiJob(activity.getApplicationContext())) {
            jobNotiImage.setVisibility(View.VISIBLE);
        } else {
            jobNotiImage.setVisibility(View.GONE);
        }

        if (session.isNotiEvent(activity.getApplicationContext())) {
            eventNotiImage.setVisibility(View.VISIBLE);
        } else {
            eventNotiImage.setVisibility(View.GONE);
        }

        // Unlike the other badges, the offer flag is read straight from the preferences file by
        // the key "NOTIOFFER", with false when the key is absent.
        boolean notiFestival = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE)
                .getBoolean("NOTIOFFER",
                        false);

        if (notiFestival) {
            offerNotiImage.setVisibility(View.VISIBLE);
        } else {
            offerNotiImage.setVisibility(View.GONE);
        }

        if (session.isNotiNews(activity.getApplicationContext())) {
            newsNotiImage.setVisibility(View.VISIBLE);
        } else {
            newsNotiImage.setVisibility(View.GONE);
        }

        if (session.isNotiGovt(activity.getApplicationContext())) {
            govtNotiImage.setVisibility(View.VISIBLE);
        } else {
            govtNotiImage.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onSliderClick(BaseSliderView slider) {
        if (connectivity.isConnected()) {
            // Bundle.getBoolean returns false for a missing key. Banner bundles never set
            // TOPSLIDER, but the ISSLIDER branch is checked first.
            Boolean flag = slider.bundle.getBoolean("ISSLIDER");
            Boolean flag2 = slider.bundle.getBoolean("TOPSLIDER");
            String reg_no;
            String brand_id;
            String brand_link;
            try {
                if (flag) {
                    reg_no = slider.bundle.getString("REG_NO");
                    brand_id = Objects.requireNonNull(slider.bundle.get("Brand_id")).toString();
                    brand_link = Objects.requireNonNull(slider.bundle.get("Brand_link")).toString();
                    // Brand id "0" means a plain link: the trimmed brand link opens in the web
                    // screen with an empty title. Any other id opens the brand's detail page.
                    if (brand_id.equals("0")) {
                        Intent intent = new Intent(activity, NotificationWebActivity.class);
                        intent.putExtra("NEWSITE", brand_link.trim());
                        intent.putExtra("NEWSITETITLE", "");
                        startActivity(intent);
                    } else {
                        Intent intent1 = new Intent(activity, DetailPageActivity.class);
                        session.setDistPostFrom(
                                activity.getApplicationContext(),
                                false
                        );
                        intent1.putExtra("FROMSTATUS", false);

                        // isLoginWithNo is true only when the banner's registration number equals
                        // the user's stored OTP phone, ignoring case. A missing registration
                        // number throws here and ends up in the catch.
                        if (reg_no.equalsIgnoreCase(session.getOtpPhone(activity.getApplicationContext()))) {
                            intent1.putExtra("isLoginWithNo", true);
                        } else {
                            intent1.putExtra("isLoginWithNo", false);
                        }

                        intent1.putExtra("DIST_ID", session.getDistrictId(activity.getApplicationContext()));
                        intent1.putExtra("brand_id", brand_id);
                        intent1.putExtra("FROMDEEP", false);
                        intent1.putExtra("ISVERIFIED", "1");
                        startActivity(intent1);
                    }
                } else if (flag2) {
                    // The four values come from the session getters, that is, what the festive
                    // page listener saved for the last selected page, not the clicked view's own
                    // bundle.
                    String TopImg;
                    String TopType;
                    String TopLink;
                    String TopYoutube;
                    TopImg = session.getTopImg(activity.getApplicationContext());

                    TopType = session.getTopType(activity.getApplicationContext());

                    TopLink = session.getTopLink(activity.getApplicationContext());

                    TopYoutube = session.getTopYoutubeLink(activity.getApplicationContext());

                    // A festive page whose type is not "1" shows the video layout and stops the
                    // festive slider's cycling. It opens no new screen.
                    if (!TopType.equalsIgnoreCase("1")) {
                        videoLayout.setVisibility(View.VISIBLE);
                        festiveSlider.stopAutoCycle();

                        if (session.getFirebaseVersion(
                                activity
                        )) {
                            activity.getString(R.string.video_id);
                        } else {
                            MediaUtils.extractVideoId(TopYoutube);
                        }
                        TopYoutube.equalsIgnoreCase("");
                    } else {
                        // For type "1", an empty link opens the image in the zoom screen, and any
                        // other link opens the web screen at that link.
                        if (TopLink.equalsIgnoreCase("")) {
                            Intent intent = new Intent(activity, ZoomFestivalActivity.class);
                            intent.putExtra("PDF_NAME", TopImg);
                            intent.putExtra("FROMONETYPE", false);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, NotificationWebActivity.class);
                            intent.putExtra("NEWSITE", TopLink);
                            intent.putExtra("NEWSITETITLE", "");
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    String BottomImg;
                    String BottomType;
                    String BottomLink;
                    String BottomYoutube;
                    BottomImg = session.getBottomImg(activity.getApplicationContext());

                    BottomType = session.getBottomType(activity.getApplicationContext());

                    BottomLink = session.getBottomLink(activity.getApplicationContext());

                    BottomYoutube = session.getBottomYoutubeLink(activity.getApplicationContext());

                    // A bottom page of type "1" opens the image or its link, the same way a
                    // festive page does. Any other type opens its YouTube link in the web screen.
                    if (BottomType.equalsIgnoreCase("1")) {
                        if (BottomLink.equalsIgnoreCase("")) {
                            Intent intent = new Intent(
                                    activity,
                                    ZoomFestivalActivity.class);
                            intent.putExtra("PDF_NAME", BottomImg);
                            intent.putExtra("FROMONETYPE", false);
                            activity.startActivity(intent);
                        } else {
                            Intent intent2 = new Intent(activity, NotificationWebActivity.class);
                            intent2.putExtra("NEWSITE", BottomLink);
                            intent2.putExtra("NEWSITETITLE", "");
                            activity.startActivity(intent2);
                        }
                    } else {
                        Intent intent = new Intent(activity, NotificationWebActivity.class);
                        intent.putExtra("NEWSITE", BottomYoutube);
                        intent.putExtra("NEWSITETITLE", "");
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                // This catch covers every branch above, so a failed lookup or a null value ends
                // the click quietly.
                e.printStackTrace();
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * A single OK button closes the dialog through AboutUsDialogListener3(0). The slider click is
     * not retried.
     */
    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Connection Not Found");
        builder.setMessage("Internet Connection Require");
        builder.setPositiveButton(android.R.string.ok, new AboutUsDialogListener3(0));
        builder.show();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @SuppressLint("SetTextI18n")
    public final void setEnglishTexts() {
        Button lineSponsorText = rootView.findViewById(R.id.btnPromoteSpo);
        lineSponsorText.setText("Be a Sponsor and Advertise your business to \n make all people see your post.");
        Button textPromoBottomText = rootView.findViewById(R.id.btntxt);
        textPromoBottomText.setText("Verify and Advertise your business here to \n make all people see your post.");
        TextView promoTitle = rootView.findViewById(R.id.txtHeadTitleSpons);
        promoTitle.setText("Hello " + session.getOtpPostedBy(activity.getApplicationContext()) + " , Right now only you can see this post.");
        TextView detailTitle = rootView.findViewById(R.id.txtHeadTitleDetail);
        detailTitle.setText("Hello " + session.getOtpPostedBy(activity.getApplicationContext()) + " , Right now only you can see this post.");
        TextView profileTitle = rootView.findViewById(R.id.lbl);
        profileTitle.setText("My\nStatus");
        searchText.setHint(activity.getResources().getString(R.string.lbl_search_eng));
        eventLabel.setText(activity.getString(R.string.event_week_corner));
        shareText.setText(activity.getString(R.string.share_text_eng));
        newsCornerLabel.setText(activity.getString(R.string.book_corner_eng));
        nameText.setText("" + activity.getString(R.string.lbl_search));
        touristLabel.setText(activity.getString(R.string.my_kutch_eng));
        jobCornerLabel.setText(activity.getString(R.string.job_corner_eng));
        emergencyText.setText(activity.getString(R.string.lbl_emwergency_eng));
        buySellLabel.setText("" + activity.getString(R.string.eng_quiz));
        postQueryLabel.setText("" + activity.getString(R.string.news_corner));
        positiveText.setText("" + activity.getString(R.string.eng_social_diary));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * onDestroy destroys the ad view and onPause and onStop pause it, when one exists. The null checks
     * cover the case where onCreateView never created one.
     */
    @Override
    public final void onDestroy() {
        AdView baseAdView = adView;
        if (baseAdView != null) {
            baseAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdView baseAdView = adView;
        if (baseAdView != null) {
            baseAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // super.onResume runs before the ad view resumes. The sliders restart here as well as in
        // onStart, so they cycle again after either a pause or a stop.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        mainSlider.startAutoCycle();
        homeSlider.startAutoCycle();
        festiveSlider.startAutoCycle();
    }

    @Override
    public final void onStop() {
        AdView baseAdView = adView;
        if (baseAdView != null) {
            baseAdView.pause();
        }
        homeSlider.stopAutoCycle();
        festiveSlider.stopAutoCycle();
        mainSlider.stopAutoCycle();
        super.onStop();
    }

    /**
     * Last step of the load chain. It fills the bottom category row and caches it, then loads the
     * sponsor card: the stored brand directly, or a new lookup when no brand is stored. The
     * argument, which the chain fills with languageCode, goes to getBottomCategory after the
     * district id.
     */
    public final void loadBottomCategories(String districtId) {
        // Offline, the row shows the cached list and the moving line and share sections are
        // restored. No sponsor request is made.
        if (connectivity.isConnected()) {
            ApiClient.getService()
                    .getBottomCategory(session.getDistrictId(activity.getApplicationContext()), districtId)
                    .enqueue(new Callback<String>() {
                        @Override
                        public final void onResponse(Call<String> call, Response<String> response) {
                            // An HTTP error hides the spinner and stops the chain here, so no
                            // sponsor data is requested.
                            if (response.isSuccessful()) {
                                bottomCategories.clear();
                                try {
                                    JSONArray array1 = new JSONArray(response.body());
                                    JSONObject object = array1.getJSONObject(0);
                                    JSONArray array = object.getJSONArray("bottom_category");
                                    // Each entry needs all five keys. A missing key throws, so the
                                    // adapter is not replaced and only the top layout is shown.
                                    for (int i = 0; i < array.length(); i++) {
                                        bottomCategories.add(
                                                new SubCategoryParcel(
                                                        array.getJSONObject(
                                                                i
                                                        ).getString(
                                                                "sub_cate_id"
                                                        ),
                                                        array.getJSONObject(
                                                                i
                                                        ).getString(
                                                                "sub_cate_name"
                                                        ),
                                                        array.getJSONObject(
                                                                i
                                                        ).getString(
                                                                "cate_id"
                                                        ),
                                                        array.getJSONObject(
                                                                i
                                                        ).getString(
                                                                "image"
                                                        ),
                                                        array.getJSONObject(
                                                                i
                                                        ).getString(
                                                                "is_display"
                                                        )
                                        ));
                                    }
                                    bottomCategoryRecycler.setVisibility(View.VISIBLE);
                                    // The list is cached as Gson JSON under "SubCategoryBottom" in
                                    // the default preferences, which is what loadHomeData and the
                                    // offline branch read back next time.
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity)
                                            .edit();
                                    editor.putString("SubCategoryBottom", new Gson().toJson(bottomCategories));
                                    editor.apply();
                                    CategoryAdapter3 adapter = new CategoryAdapter3(
                                            activity,
                                            bottomCategories,
                                            false
                                    );
                                    bottomCategoryRecycler.setAdapter(adapter);
                                    topLayout.setVisibility(View.VISIBLE);
                                    visitLayout.setVisibility(View.GONE);

                                    // With no stored brand id, ProImageCallback handles the lookup
                                    // and the spinner stays up until it finishes. Otherwise
                                    // loadSponsorDetails fetches the stored brand at once.
                                    if (session.getBrandIdLower(activity.getApplicationContext()).equalsIgnoreCase("")) {
                                        progressBar.setVisibility(View.VISIBLE);
                                        ApiClient.getService()
                                                .getSateinDistrict()
                                                .enqueue(new ProImageCallback());
                                    } else {
                                        loadSponsorDetails(session.getBrandIdLower(
                                                activity.getApplicationContext()));
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    topLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public final void onFailure(Call<String> call, Throwable throwable) {
                            throwable.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // bottomCategories is cleared but not refilled here. The adapter reads the cached list
            // directly.
            bottomCategories.clear();
            bottomCategoryRecycler.setVisibility(View.VISIBLE);
            CategoryAdapter3 adapter = new CategoryAdapter3(
                    activity,
                    PreferenceStore.getSubCategoryBottom(activity),
                    false
            );
            bottomCategoryRecycler.setAdapter(adapter);
            topLayout.setVisibility(View.VISIBLE);
            visitLayout.setVisibility(View.GONE);
            movingLineText.setText(
                    Html.fromHtml(session.getMovingText(activity))
            );
            if (session.getMovingText(activity).equalsIgnoreCase("")) {
                positiveLayout.setVisibility(View.GONE);
            } else {
                positiveLayout.setVisibility(View.VISIBLE);
            }
            shareAppLayout.setVisibility(View.VISIBLE);
            movingLineText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the brand's detail page for brandKey, the user's phone and the language code, then
     * fills the sponsor card and the static brand fields. It stores brandKey as the lower brand
     * id, so the next loadBottomCategories comes straight here.
     */
    public static void loadSponsorDetails(String brandKey) {
        // The same 1, 2 or 3 mapping as loadHomeData, kept in a local variable. Any other setting
        // sends "".
        String languageCode = "";
        if (session.getLanguage(activity.getApplicationContext()) == 1) {
            languageCode = "1";
        } else if (session.getLanguage(activity.getApplicationContext()) == 2) {
            languageCode = "2";
        } else if (session.getLanguage(activity.getApplicationContext()) == 3) {
            languageCode = "3";
        }
        ApiClient.getService()
                .getDetailsPageInNumber(brandKey, session.getOtpPhone(activity.getApplicationContext()), languageCode)
                .enqueue(new Callback<String>() {
                    JSONArray homeSliderArray;
                    JSONArray brandArray;
                    JSONArray brandImageArray;
                    @Override
                    public final void onResponse(Call<String> call, Response<String> response) {
                        // Only a successful, fully parsed answer returns early, after hiding the
                        // spinner itself. An HTTP error or a parse error falls through to the hide
                        // at the end.
                        if (response.isSuccessful()) {
                            try {
                                // The two slider areas are set from the current slider lists
                                // before parsing, so they are right even when parsing fails later.
                                if (topSliderItems.size() == 0)
                                    festivalCard.setVisibility(View.GONE);
                                else
                                    festivalCard.setVisibility(View.VISIBLE);

                                if (bottomSliderItems.size() == 0) {
                                    skyView.setVisibility(View.VISIBLE);
                                    homeSlider.setVisibility(View.GONE);
                                } else {
                                    skyView.setVisibility(View.GONE);
                                    homeSlider.setVisibility(View.VISIBLE);
                                }
                                // The answer is an array whose first object holds the
                                // "brand_name", "brand_imag", "distric" and "homslider" arrays.
                                // Each one is read from its first entry, so an empty array throws
                                // and the card is not filled.
                                JSONArray jsonArray = new JSONArray(response.body());
                                JSONObject object = jsonArray.getJSONObject(0);
                                object.getJSONArray("ads_img");
                                brandArray = object.getJSONArray("brand_name");
                                // isNull(0) is true for an empty array or a JSON null at index 0,
                                // so in either case the brand image is skipped.
                                if (!object.getJSONArray("brand_imag").isNull(0)) {
                                    brandImageArray = object.getJSONArray("brand_imag");
                                    String brandImage = "" + brandImageArray.getJSONObject(0).getString("image");
                                    brandImageArray.getJSONObject(0).getString("website_link");
                                    if (!brandImage.equals("")) {
                                        RequestCreator request = Picasso.get().load(brandImage);
                                        request.fit();
                                        request.centerCrop();
                                        ImageView brand_spon_img = rootView.findViewById(R.id.imgBrandSpon);
                                        request.into(brand_spon_img, null);
                                    }
                                }
                                // The brand and district fields are static and are overwritten
                                // with each answer. Other code reads them after this callback has
                                // run.
                                brandId = brandArray.getJSONObject(0).getString("brand_id");
                                subCategoryName = brandArray.getJSONObject(0).getString("sub_cate_name");
                                String rawBrandName = brandArray.getJSONObject(0).getString("brand_name");
                                subCategoryId = brandArray.getJSONObject(0).getString("sub_cate_id");
                                String verifiedBrand = brandArray.getJSONObject(0).getString("verified");
                                JSONArray districtsArray = object.getJSONArray("distric");
                                districtName = districtsArray.getJSONObject(0).getString("name");
                                districtEnglishName = districtsArray.getJSONObject(0).getString("enname");
                                districtId = districtsArray.getJSONObject(0).getString("dist_id");
                                // brandName and the card title show the name with its HTML
                                // entities decoded. The raw text, markup included, goes to
                                // showBrandDetails.
                                String brandName1 = brandName = Html.fromHtml("" + brandArray.getJSONObject(0).getString("brand_name")).toString();
                                homeSliderArray = object.getJSONArray("homslider");
                                String sliderImage = homeSliderArray.getJSONObject(0).getString("image");
                                sliderImageId = homeSliderArray.getJSONObject(0).getString("image_slider_id");
                                homeSliderImage = sliderImage;
                                cityVillageId = brandArray.getJSONObject(0).getString("city_village_id");
                                brandArray.getJSONObject(0).getString("mo_1");
                                registrationNumber = brandArray.getJSONObject(0).getString("regi_no");
                                brandAddress = brandArray.getJSONObject(0).getString("bran_add");
                                TextView brandTitle = rootView.findViewById(R.id.txtBottomPromptBrandName);
                                brandTitle.setText(brandName1);
                                rootView.findViewById(R.id.linePromotDetail).setVisibility(View.VISIBLE);
                                // With no slider image, the plain text card is shown and filled by
                                // showBrandDetails. With one, the text card is hidden and the
                                // image fills the card.
                                if (sliderImage.isEmpty()) {
                                    rootView.findViewById(R.id.reee).setVisibility(View.VISIBLE);
                                    // The text "null" means no village id. Otherwise it is
                                    // appended, for example address "Main Road" and id "12" give
                                    // "Main Road( 12 )".
                                    if (cityVillageId.equalsIgnoreCase("null")) {
                                        cityVillageId = "";
                                        showBrandDetails(subCategoryId, rawBrandName, brandAddress, "" + registrationNumber);
                                    } else {
                                        showBrandDetails(subCategoryId, rawBrandName, brandAddress + "( " + cityVillageId + " )", "" + registrationNumber);
                                    }
                                } else {
                                    rootView.findViewById(R.id.lineAddddd).setVisibility(View.GONE);
                                    rootView.findViewById(R.id.reee).setVisibility(View.GONE);
                                    RequestCreator request = Picasso.get().load(sliderImage);
                                    request.fit();
                                    request.centerCrop();
                                    ImageView brand_img = rootView.findViewById(R.id.relImage);
                                    request.into(brand_img, null);
                                }
                                // The user info upload and the card's click listener both use
                                // brandKey, not the brand id parsed above.
                                MediaUtils.uploadUserInfo(activity, brandKey);
                                rootView.findViewById(R.id.lineBtnClick)
                                        .setOnClickListener(new ActionClickListener5(15, brandKey));
                                // The promote section shows only when the brand's "verified" value
                                // is anything other than "1".
                                if (!verifiedBrand.equalsIgnoreCase("1")) {
                                    rootView.findViewById(R.id.linePromotDetail).setVisibility(View.VISIBLE);
                                } else {
                                    rootView.findViewById(R.id.linePromotDetail).setVisibility(View.GONE);
                                }
                                circleCard.setVisibility(View.VISIBLE);
                                // Saving brandKey here makes loadBottomCategories skip the brand
                                // lookup on later home loads.
                                session.setBrandIdLower(activity.getApplicationContext(), brandKey);
                                session.setDistrictHomeName(activity.getApplicationContext(), districtName);
                                progressBar.setVisibility(View.GONE);
                                shareAppLayout.setVisibility(View.VISIBLE);
                                movingLineText.setVisibility(View.VISIBLE);
                                return;
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                circleCard.setVisibility(View.VISIBLE);
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onFailure(Call<String> call, Throwable throwable) {
                        throwable.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void loadVideo() {
        try {
            String videoId;
            // With the remote flag set, a fixed id from the string resources is used. Otherwise
            // the id is extracted from the first sponsor's YouTube link, and a
            // MalformedURLException from that skips the rest of the method.
            if (session.getFirebaseVersion(
                    activity
            )) {
                videoId = activity.getString(R.string.video_id);
            } else {
                videoId = MediaUtils.extractVideoId(productCategories.get(0).getYoutubeLink());
            }

            // JavaScript has to be on for the player HTML to run. A plain WebViewClient keeps page
            // loads inside this view.
            homeWebView.getSettings().setJavaScriptEnabled(true);
            WebViewClient webViewClient = new WebViewClient();
            homeWebView.setWebViewClient(webViewClient);
            homeWebView.loadData(MediaUtils.buildYoutubePlayerHtml(videoId), "text/html", "utf-8");

            final String selectedVideoId = videoId;
            homeZoomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(activity, YouTubeAPIActivity.class);
                    intent.putExtra("VIDEOID", selectedVideoId);
                    activity.startActivity(intent);
                }
            });
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns the context captured in onCreateView. It is null until onCreateView has run.
     */
    public static Context contextOf(HomeFragment homeFragment) {
        return homeFragment.context;
    }

    /**
     * Registers a visiting card for a brand by building its card page address and sending it with
     * the numbers. ContactSubmitCallback gets the brand id, the two numbers, the address and the
     * email for the next step.
     */
    public static void submitVisitingCard(String mobileNumber, String brandId, String brandName, String email, String districtName, String mobile) {
        String encodedBrandName = null;
        // The brand name is URL-encoded as UTF-8, so spaces become "+" and "&" becomes "%26": for
        // example "Tea & Co" becomes "Tea+%26+Co". The platform always supports UTF-8, so the
        // catch is not reached.
        try {
            encodedBrandName = URLEncoder.encode(brandName, "utf-8");

        } catch (UnsupportedEncodingException unsupportedEncodingException) {
        }
        // Only the spaces in the district name are replaced, each with "%20". Other characters are
        // put into the address unchanged.
        String cardUrl = "https://www.cityguide.example/card-detail?distric=" + districtName.replaceAll(" ", "%20") + "&name=" + encodedBrandName;
        // The user's stored OTP phone is sent in two of the arguments, and two of the others are
        // empty strings.
        ApiClient.getService()
                .addMainInfo(mobileNumber, brandId, cardUrl, session.getOtpPhone(activity.getApplicationContext()), "", "", session.getOtpPhone(activity.getApplicationContext()))
                .enqueue(new ContactSubmitCallback(brandId, mobileNumber, mobile, cardUrl, email));
    }

    /**
     * Fills the text sponsor card with the given name, number and address once the sub category's
     * image answer arrives. It then hands that image to Glide as a bitmap. Each error path hides
     * the spinner, but the success path does not hide it here.
     */
    public static void showBrandDetails(String subCatId, String brandName, String address, String regNo) {
        ApiClient.getService()
                .getHomeSliderImage(subCatId)
                .enqueue(new Callback<String>() {
                    @Override
                    public final void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONArray array = new JSONArray(response.body());
                                JSONObject object = array.getJSONObject(0);
                                // The texts are set only after the answer has parsed, so a failed
                                // request leaves the card's previous texts.
                                TextView brandName_Txt = rootView.findViewById(R.id.txtBrand);
                                brandName_Txt.setText(brandName);
                                TextView brandNo_Txt = rootView.findViewById(R.id.txtPhone);
                                brandNo_Txt.setText(regNo);
                                TextView addressTxt = rootView.findViewById(R.id.txtAddHome);
                                addressTxt.setText(address);
                                try {
                                    // BrandColorTarget receives the loaded bitmap. Any exception
                                    // while the request is being set up hides the spinner.
                                    RequestBuilder imageRequest = Glide.with(activity).asBitmap();
                                    imageRequest.load(object.getString("image"));
                                    imageRequest.into(new BrandColorTarget());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    progressBar.setVisibility(View.GONE);
                                }
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public final void onFailure(Call<String> call, Throwable throwable) {
                        throwable.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Asks whether mobileNumber has a visiting card or a brand. Depending on the answer it tries
     * the next saved card, shows the create-card prompt, registers the card or loads the sponsor
     * card.
     */
    public static void checkVisitingCard(String mobileNumber) {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService()
                .getStatusVisitingDetail(
                        mobileNumber,
                        session.getOtpPhone(activity.getApplicationContext())
                )
                .enqueue(new Callback<String>() {

                    @Override
                    public final void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONArray array = new JSONArray(response.body());
                                JSONObject object = array.getJSONObject(0);
                                // All seven keys are read, so if any one is missing the whole
                                // answer is dropped by the catch. The sub category values are read
                                // only for that check.
                                JSONObject object2 = object.getJSONObject("check_visiting_detail");
                                String brandId = object2.getString("brand_idd");
                                String isDetail = object2.getString("is_detail");
                                String districtName = object2.getString("dist_name");
                                String brandName = object2.getString("brand_name");
                                String email1 = object2.getString("email");
                                object2.getString("sub_cate_name");
                                object2.getString("sub_cate_id");
                                String mobile1 = object2.getString("mo_1");
                                // The text "null" for the brand id means no brand for this number.
                                // Every saved card with this id is removed, and the first card
                                // left, if there is one, is checked next.
                                if (brandId.equalsIgnoreCase("null")) {
                                    int k = 0;
                                    // The index only moves on when nothing was removed, so
                                    // neighbouring matches are not skipped. For example, [a, a, b]
                                    // with number a removes both a entries and leaves [b].
                                    while (k < visitingCardList.size()) {
                                        if (visitingCardList.get(k).getDistId().equalsIgnoreCase(mobileNumber))
                                            visitingCardList.remove(visitingCardList.get(k));
                                        else
                                            k++;
                                    }
                                    // The first card left always has a different id, and each
                                    // failed check removes every card with its id, so the
                                    // recursion ends.
                                    if (visitingCardList.size() != 0) {
                                        checkVisitingCard(visitingCardList.get(0).getDistId());
                                    } else {
                                        visitImage.setVisibility(View.VISIBLE);
                                        visitLayout.setVisibility(View.VISIBLE);
                                        rootView.findViewById(R.id.linePromotDetail).setVisibility(View.GONE);

                                        RequestCreator request = Picasso.get().load("https://www.cityguide.example/admin/images/sponsored_advt/type1image/logo_img_4.png");
                                        request.fit();
                                        request.centerCrop();
                                        request.into(visitImage, null);
                                        circleCard.setVisibility(View.VISIBLE);
                                    }
                                } else {

                                    // Brand found: "null" details means the card is registered
                                    // through submitVisitingCard. Otherwise the create-card prompt
                                    // is hidden and the sponsor card loads with this number as its
                                    // key.
                                    if (isDetail.equalsIgnoreCase("null")) {
                                        submitVisitingCard(mobileNumber, brandId, brandName, email1, districtName, mobile1);
                                    } else {
                                        visitImage.setVisibility(View.GONE);
                                        visitLayout.setVisibility(View.GONE);

                                        loadSponsorDetails(mobileNumber);
                                    }
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public final void onFailure(Call<String> call, Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Loads the banner slider for the district, with uploadMessage as the second request value,
     * and caches the banners. When shouldFetchSubCategory is false it goes on to
     * loadBottomCategories.
     */
    public final void loadSliderImages(String uploadMessage, boolean shouldFetchSubCategory) {
        progressBar.setVisibility(View.VISIBLE);
        if (connectivity.isConnected()) {
            ApiClient.getService()
                    .getSliderImageService(session.getDistrictId(activity.getApplicationContext()), uploadMessage)
                    .enqueue(new Callback<String>() {
                        @Override
                        public final void onFailure(Call<String> call, Throwable throwable) {
                            throwable.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public final void onResponse(Call<String> call, Response<String> response) {
                            // An HTTP error or a failure hides the spinner and ends the chain:
                            // bottom categories and the sponsor card are not requested.
                            if (response.isSuccessful()) {
                                banners.clear();
                                try {
                                    JSONArray array1 = new JSONArray(response.body());
                                    JSONObject object = array1.getJSONObject(0);
                                    JSONArray array = object.getJSONArray("slider_image");
                                    for (int i = 0; i < array.length(); i++) {
                                        // Each banner is read from its JSON with Gson, so a
                                        // missing field gives its default and does not throw. Only
                                        // a broken array or object throws.
                                        Banner bean = (Banner) new Gson()
                                                .fromJson(array.getJSONObject(i).toString(),
                                                        Banner.class
                                                );
                                        banners.add(bean);
                                    }
                                    // The cache is overwritten with exactly what this answer gave,
                                    // even an empty list, which then hides the slider next time
                                    // too.
                                    PreferenceStore.saveBannerList(
                                            activity,
                                            banners
                                    );
                                    if (banners.size() == 0) {
                                        mainSlider.setVisibility(View.GONE);
                                        rootView.findViewById(R.id.relSlider).setVisibility(View.GONE);
                                        sliderView.setVisibility(View.VISIBLE);
                                    } else {
                                        mainSlider.setVisibility(View.VISIBLE);
                                        rootView.findViewById(R.id.relSlider).setVisibility(View.VISIBLE);
                                        sliderView.setVisibility(View.GONE);
                                        setupMainSlider();
                                    }
                                    // false continues the chain, and true stops it after the
                                    // banners.
                                    if (!shouldFetchSubCategory) {
                                        loadBottomCategories(uploadMessage);
                                    }
                                    progressBar.setVisibility(View.GONE);
                                } catch (JSONException e1) {
                                    // On a parse error the banners read so far are cached and the
                                    // chain always goes on to the bottom categories, whatever
                                    // shouldFetchSubCategory is. setupMainSlider is not called
                                    // here, so the slider keeps its previous pages.
                                    progressBar.setVisibility(View.GONE);
                                    e1.printStackTrace();
                                    PreferenceStore.saveBannerList(
                                            activity,
                                            banners
                                    );
                                    if (banners.size() == 0) {
                                        rootView.findViewById(R.id.relSlider).setVisibility(View.GONE);
                                        mainSlider.setVisibility(View.GONE);
                                        sliderView.setVisibility(View.VISIBLE);
                                    } else {
                                        rootView.findViewById(R.id.relSlider).setVisibility(View.VISIBLE);
                                        sliderView.setVisibility(View.GONE);
                                    }
                                    loadBottomCategories(uploadMessage);
                                    homeSlider.setVisibility(View.VISIBLE);
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            // Offline, the cached banners, when there are any, replace the banners already in the
            // list.
            banners.clear();
            // If nothing is cached the list stays empty, so the slider area is hidden.
            if (PreferenceStore.getBannerList(activity) != null)
                banners.addAll(PreferenceStore.getBannerList(activity));
            if (banners.size() == 0) {
                mainSlider.setVisibility(View.GONE);
                rootView.findViewById(R.id.relSlider).setVisibility(View.GONE);
                sliderView.setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.relSlider).setVisibility(View.VISIBLE);
                sliderView.setVisibility(View.GONE);
                setupMainSlider();
            }
            if (!shouldFetchSubCategory) {
                loadBottomCategories(uploadMessage);
            }
        }
    }

    /**
     * Loads the district's main sliders, appends the default ones, caches the result and rebuilds
     * both sliders. When shouldFetchSubCategory is false it goes on to loadTopCategories.
     */
    public final void loadMainSliders(boolean shouldFetchSubCategory) {
        if (connectivity.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getService()
                    .getMainSliderImage(
                            session.getDistrictId(
                                    activity.getApplicationContext()
                            )
                    )
                    .enqueue(new Callback<String>() {
                        @Override
                        public final void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                // The list is cleared only after a successful HTTP answer, so an
                                // error or a failure keeps the sliders already shown.
                                mainSliders.clear();
                                homeSlider.setVisibility(View.VISIBLE);
                                try {
                                    // This answer is a JSON object holding a "main_slider" array,
                                    // unlike the other loads, whose answers are arrays.
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    JSONArray jsonArray = jsonObject.getJSONArray("main_slider");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        SliderButton button = (SliderButton) new Gson()
                                                .fromJson(jsonArray.getJSONObject(i).toString(), SliderButton.class);
                                        mainSliders.add(button);
                                    }

                                    // Defaults always follow the server items. For example, 3
                                    // server sliders and 2 defaults cache 5 entries, which
                                    // refreshSliders then splits by flag.
                                    mainSliders.addAll(defaultSliders);
                                    PreferenceStore.saveHomeSliders(
                                            activity,
                                            mainSliders
                                    );

                                    if (mainSliders.size() == 0) {
                                        homeSlider.setVisibility(View.GONE);
                                        skyView.setVisibility(View.VISIBLE);
                                    } else {
                                        homeSlider.setVisibility(View.VISIBLE);
                                        skyView.setVisibility(View.GONE);
                                        refreshSliders();
                                    }
                                    progressBar.setVisibility(View.GONE);

                                    // The chain goes on only when no parse error happened above.
                                    // An HTTP error or a failure stops it.
                                    if (!shouldFetchSubCategory) {
                                        loadTopCategories();
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    progressBar.setVisibility(View.GONE);
                                    // If parsing fails, only the defaults are shown and cached,
                                    // and the chain still goes on.
                                    mainSliders.clear();
                                    mainSliders.addAll(defaultSliders);
                                    PreferenceStore.saveHomeSliders(
                                            activity,
                                            mainSliders
                                    );

                                    if (mainSliders.size() == 0) {
                                        homeSlider.setVisibility(View.GONE);
                                        skyView.setVisibility(View.VISIBLE);
                                    } else {
                                        homeSlider.setVisibility(View.VISIBLE);
                                        skyView.setVisibility(View.GONE);
                                        refreshSliders();
                                    }

                                    if (!shouldFetchSubCategory) {
                                        loadTopCategories();
                                    }
                                }
                            } else {
                                // An HTTP error ends the chain here.
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public final void onFailure(Call<String> call, Throwable throwable) {
                            throwable.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Offline, the cached list, or the empty one when nothing is cached, decides whether
            // the home slider shows. The chain goes on from the cache.
            progressBar.setVisibility(View.GONE);
            mainSliders.clear();
            homeSlider.setVisibility(View.VISIBLE);
            // The offline path takes the cached list as it is, when one has been cached.
            if (PreferenceStore.getHomeSliders(activity) != null)
                mainSliders = PreferenceStore.getHomeSliders(activity);
            if (mainSliders.size() == 0) {
                homeSlider.setVisibility(View.GONE);
                skyView.setVisibility(View.VISIBLE);
            } else {
                homeSlider.setVisibility(View.VISIBLE);
                skyView.setVisibility(View.GONE);
                refreshSliders();
            }

            if (!shouldFetchSubCategory)
                loadTopCategories();
        }
    }

    /**
     * Online, it reads the remote "VERSION_CODE/version" value before the sliders load, and
     * StatusCheckListener receives the flag for the rest of the chain. Offline, it goes straight
     * to the main sliders.
     */
    public final void checkVersionAndLoad(boolean shouldFetchSubCategory) {
        if (connectivity.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            // addValueEventListener calls back with the current value and then again on every
            // change until the listener is removed. Each call here adds one more listener.
            FirebaseDatabase.getInstance()
                    .getReference("VERSION_CODE")
                    .child("version")
                    .addValueEventListener(new StatusCheckListener(this, shouldFetchSubCategory));
        } else {
            loadMainSliders(shouldFetchSubCategory);
        }
    }

    /**
     * Loads the top category row for the district and language, puts a blank first entry in front,
     * caches the list and goes on to the banner images.
     */
    public final void loadTopCategories() {
        progressBar.setVisibility(View.VISIBLE);
        searchCard.setVisibility(View.VISIBLE);
        if (connectivity.isConnected()) {
            ApiClient.getService()
                    .getTopCategory(session.getDistrictId(activity.getApplicationContext()), languageCode)
                    .enqueue(new Callback<String>() {
                        @Override
                        public final void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                // topCategoryItems collects the new entries, so topCategories,
                                // which the shown adapter uses, changes only once the answer has
                                // parsed.
                                topCategories.clear();
                                topCategoryItems.clear();
                                try {
                                    JSONArray array1 = new JSONArray(response.body());
                                    JSONObject object = array1.getJSONObject(0);
                                    JSONArray array = object.getJSONArray("top_category");
                                    for (int i = 0; i < array.length(); i++) {
                                        SubCategoryParcel bean = (SubCategoryParcel) new Gson()
                                                .fromJson(array.getJSONObject(i).toString(), SubCategoryParcel.class);
                                        topCategoryItems.add(bean);
                                    }

                                    // A blank SubCategoryParcel goes in at index 0, ahead of the
                                    // server entries. For example, 4 server categories give 5
                                    // entries, the first one empty.
                                    SubCategoryParcel item = new SubCategoryParcel();
                                    topCategoryItems.add(0, item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    progressBar.setVisibility(View.GONE);
                                    // On a parse error the row is left unchanged, but the chain
                                    // still goes on to the banner images.
                                    loadSliderImages(languageCode, false);
                                    return;
                                }
                                topCategories.addAll(topCategoryItems);
                                topCategoryRecycler.setVisibility(View.VISIBLE);
                                CategoryAdapter3 adapter = new CategoryAdapter3(activity, topCategories, true);
                                topCategoryRecycler.setAdapter(adapter);
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity)
                                        .edit();
                                // Cached as Gson JSON under "SubCategoryTop" in the default
                                // preferences, blank head entry included, which is what
                                // loadHomeData reads back.
                                editor.putString("SubCategoryTop", new Gson().toJson(topCategories));
                                editor.apply();
                                progressBar.setVisibility(View.GONE);
                                loadSliderImages(languageCode, false);
                            } else {
                                // An HTTP error, or a failure below, ends the chain: no banners or
                                // bottom categories are requested.
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public final void onFailure(Call<String> call, Throwable throwable) {
                            throwable.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Offline, the cached list, when there is one, replaces the contents of topCategories.
            topCategories.clear();
            // If nothing is cached the row is shown empty. The chain still goes on to the banner
            // images.
            if (PreferenceStore.getSubCategoryTop(activity) != null)
                topCategories.addAll(PreferenceStore.getSubCategoryTop(activity));
            topCategoryRecycler.setVisibility(View.VISIBLE);
            CategoryAdapter3 adapter = new CategoryAdapter3(activity, topCategories, true);
            topCategoryRecycler.setAdapter(adapter);
            loadSliderImages(languageCode, false);
        }
    }

    /**
     * Starts the posts load once per loadHomeData, online: at the end of loadHomeData and when the
     * feed header scrolls into view; again after a refresh or fetchAdvertisements has cleared the
     * posts, and when the ad settings that a posts answer waited for come in. Offline, loadHomeData
     * has shown the cached posts.
     */
    public static void loadFeedOnce() {
        // Both operands of the non-short-circuit & are evaluated, so the network check runs even
        // when a load has already started. Offline nothing changes and the flag stays clear for a
        // later call.
        if (!hasLoadedFeed & connectivity.isConnected()) {
            // The flag is set before the request, so a scroll or settings callback that arrives
            // while the load runs does not start a second one.
            hasLoadedFeed = true;
            // The shown posts are removed at once, so stale rows do not stay on screen while the
            // new answer is awaited.
            postList.clear();
            postAdapter.notifyDataSetChanged();
            loadSponsorAds();
        }
    }

    /**
     * Every path through this request ends in exactly one loadDailyFeed call: failure, HTTP error,
     * parse error or success. hasSponsorAds must be settled before that call, because
     * loadDailyFeed copies it into every post it builds.
     */
    public static void loadSponsorAds() {
        // The spinner shown here stays up through loadDailyFeed, whose callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getSponAdvertisement(session.getDistrictId(activity.getApplicationContext())).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable th) {
                th.printStackTrace();
                hasSponsorAds = false;
                loadDailyFeed();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        sponsorAdList.clear();
                        JSONArray jSONArray = new JSONArray(response.body());
                        // A first object whose status is "404" means there are no ads. An empty
                        // array throws at getJSONObject(0), with the same outcome.
                        if (!jSONArray.getJSONObject(0).getString("status").equalsIgnoreCase("404")) {
                            for (int i = 0; i < jSONArray.length(); i++) {
                                // Each sponsor is read with Gson, and its "spons_adsv" array
                                // becomes its image texts through the element type from
                                // SponsorAdsTypeToken. A missing "spons_adsv" throws, and the
                                // whole answer counts as no ads.
                                Sponsor sponsor = new Gson().fromJson(jSONArray.getJSONObject(i).toString(), Sponsor.class);
                                sponsor.setImageTexts(new Gson().fromJson(jSONArray.getJSONObject(i).getJSONArray("spons_adsv").toString(), new SponsorAdsTypeToken().type));
                                sponsorAdList.add(sponsor);
                            }
                        }
                        // For example, an answer of a single object with status "404" leaves the
                        // list empty, so hasSponsorAds is false and the posts load with no sponsor
                        // head.
                        hasSponsorAds = sponsorAdList.size() != 0;
                        loadDailyFeed();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                hasSponsorAds = false;
                loadDailyFeed();
            }
        });
    }

    /**
     * Loads the first ten posts of the daily feed into postList, after a head entry when there are
     * sponsor ads or ad setting 8 shows a native ad, and caches them under "DailyFeed".
     */
    public static void loadDailyFeed() {
        // The same 1, 2 or 3 mapping as loadHomeData. Any other setting sends "". The request asks
        // from offset 0 for 10 posts.
        int lan = session.getLanguage(activity.getApplicationContext());
        String language = lan == 1 ? "1" : lan == 2 ? "2" : lan == 3 ? "3" : "";
        ApiClient.getService().getDailyFeedData(language, 0, 10).enqueue(new Callback<String>() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onResponse(Call<String> call, Response<String> response) {
                // The posts and their rows read the ad settings, which only FbListCallback stores, on a first start maybe
                // after this answer: until they are in, the posts wait (and load with the settings' answer).
                hasLoadedFeed &= PreferenceStore.getFbList(activity) != null;
                // Both conditions are evaluated. If the ad settings are missing, the answer is
                // dropped and only the spinner is hidden, and the settings callback in
                // onCreateView starts the whole load again.
                if (response.isSuccessful() & hasLoadedFeed) {
                    try {
                        ArrayList<PostBean> dailyFeedItems = new ArrayList<>();
                        JSONArray jSONArray = new JSONArray(response.body());
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject item = jSONArray.getJSONObject(i);
                            // Every key is read, "image" too, so a post without one fails the
                            // whole response.
                            item.getString("image");
                            PostBean postBean = new PostBean(item.getString("is_display"), item.getString("social_id"), item.getString("post_title"),
                                    item.getString("text"), item.getString("any_link"), item.getString("video_link"), item.getString("postedby"),
                                    item.getString("type"), item.getString("otp_number"), item.getString("like"), item.getString("category"),
                                    item.getString("soc_cat_id"), item.getString("category_id"));
                            try {
                                // With the remote flag, every post gets the same fixed video id
                                // from the string resources. Otherwise each id is taken from the
                                // post's own video link, and its thumbnail address is built from
                                // that id.
                                String videoId = session.getFirebaseVersion(activity) ? activity.getString(R.string.video_id) : MediaUtils.extractVideoId(postBean.getVideoLink());
                                postBean.setVideoId(videoId);
                                postBean.setVideoImg("https://img.youtube.com/vi/" + videoId + "/0.jpg");
                            } catch (MalformedURLException e) {
                                // A link the extractor rejects leaves the post with no video id or
                                // thumbnail. The post is still added.
                                e.printStackTrace();
                            }
                            // Every post starts as not loaded and carries the sponsor flag settled
                            // by loadSponsorAds.
                            postBean.setLoaded(false);
                            postBean.setAdminAdData(hasSponsorAds);
                            // Each "sponsq_adsv" image becomes a sub-item with its id and image
                            // address. The array must exist, even if it is empty.
                            JSONArray images = item.getJSONArray("sponsq_adsv");
                            for (int j = 0; j < images.length(); j++) {
                                postBean.subItems.add(new SocialMediaItem(images.getJSONObject(j).getString("social_multi_id"), images.getJSONObject(j).getString("img")));
                            }
                            dailyFeedItems.add(postBean);
                        }
                        // The cache is written before the head entry is added, so "DailyFeed"
                        // holds only real posts for loadHomeData's offline branch.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        editor.putString("DailyFeed", new Gson().toJson(dailyFeedItems));
                        editor.apply();

                        // Ad setting 8 "1", or a sponsor ad, puts a head entry before the posts.
                        boolean nativeHead = PreferenceStore.getFbList(activity).get(8).getIsDisplay().equalsIgnoreCase("1");
                        // The session stores whether a head entry exists, for the code that reads
                        // that flag.
                        session.setNotSocial(activity, hasSponsorAds | nativeHead);
                        postList.clear(); // the last load's posts, when two loads overlap
                        // The head entry holds the first sponsor when there are sponsor ads, and
                        // null when only the native ad asked for it. For example, 2 sponsors and
                        // 10 posts give 11 rows, the first holding sponsor 0.
                        if (hasSponsorAds | nativeHead)
                            postList.add(new PostBean(false, hasSponsorAds ? sponsorAdList.get(0) : null));
                        postList.addAll(dailyFeedItems);
                        postLayout.setVisibility(View.VISIBLE);
                        postAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The spinner is hidden on every outcome of the answer, including a dropped one.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                // After a failure hasLoadedFeed stays true, so no new posts load starts until
                // loadHomeData, a refresh or fetchAdvertisements clears it.
                th.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
