/*
 * Builds a brand's dashboard detail screen for one category and district, and reloads it on
 * demand. onCreate binds the views, attaches click listeners, picks the district id from
 * preferences or the launching intent, starts loadDashboardData, and then sets labels for the
 * stored language. loadDashboardData fetches one JSON document, copies its district, ad, brand,
 * address, vision and home-slider sections into public fields and views, builds a share link, and
 * then chains loadSliderViews. Helper callbacks reach this state through the public fields, the
 * static instance and the static accessors. The result launcher clears the lists and repeats the
 * load when a started screen returns RESULT_OK.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks2.ActionClickListener3;
import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ClickDispatcher3;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.ClickListener;
import app.callbacks2.DashboardRefreshListener;
import app.callbacks2.MultiClickListener;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickHandler;
import app.callbacks2.ViewClickListener2;
import carousel.ui.ViewHolderAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elverel.stepupgujarat.sliderView.Animations.DescriptionAnimation;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.autolooper.AutoLoopPager;
import com.elverel.stepupgujarat.beans.CommunitySlider;
import com.elverel.stepupgujarat.beans.GalleryImage;
import com.elverel.stepupgujarat.beans.ImageTextItem;
import com.elverel.stepupgujarat.sliderView.SliderLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.network.ApiClient;
import com.elverel.stepupgujarat.sliderView.Tricks.ViewPagerEx;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.sliderView.SliderTypes.DefaultSliderView;
import com.elverel.stepupgujarat.sliderView.SliderTypes.BaseSliderView;
import app.callbacks.MediaUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Implements the page-change and slider-click listener interfaces so the SliderLayout can report
 * to the activity; only onSliderClick has a body.
 */
public class DashBoardActivity extends AppCompatActivity implements ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderClickListener {

    /**
     * Holds the activity most recently created, set in onCreate; setupSlider builds slide views
     * with it, and showProductCards checks that it is not destroyed before loading images.
     */
    @SuppressLint("StaticFieldLeak")
    public static DashBoardActivity instance;
    public static boolean isForeground;
    /**
     * Read only from preferences in onCreate, and sent with both the dashboard request and the
     * slider request.
     */
    public String brandId;
    public SliderLayout slider;
    /**
     * District id used for the current load, taken from preferences or the intent; distId holds
     * the id that comes back in the response.
     */
    public String districtId;
    public ImageView imgNotification;
    public GalleryImage selectedGalleryImage;
    public ImageView imgChangeLogo;
    public LinearLayout emailLayout;
    public ImageView imgEditAdv;
    public View productView;
    public ImageView imgAdv;
    public CardView productCard;
    public ImageView imgAds;
    public ProgressBar progressBar;
    public TextView txtCount;
    public TextView txtMob1;
    public TextView txtMob2;
    public TextView txtEmail;
    public TextView txtAddress;
    public String adsImage;
    public TextView txtCommaDetail;
    public TextView txtTime;
    public String adsText;
    public TextView txtPremium;
    public String adsUrl;
    public TextView txtLogo;
    public String adsType;
    public ImageView bannerImage;
    public String address;
    /**
     * Set from the address entry's subcat_details at the end of a successful parse, then passed to
     * the slider load, the gallery adapter and SliderListActivity.
     */
    public String subCategoryDetails;
    public String categoryId;
    public String regiNo;
    public LinearLayout lineTime;
    public String mobile1;
    public RelativeLayout lineMoving;
    public String timeDay;
    public String email;
    public String brandName;
    public String fillDataText;
    public String notice;
    public String sliderPoint;
    public String sliderImage;
    public String whatsAppPoint;
    public String distId;
    public String galleryPoint;
    public String districtName;
    public String servicePoint;
    /**
     * The text "1" (any case) selects the verified layout; it stays null until an address entry
     * has been read.
     */
    public String verified;
    public TextView txtDate;
    /**
     * UTF-8 URL encoding of brandName, which is also saved to preferences.
     */
    public String encodedBrandName;
    public TextView lblMore;
    public String subCategoryName;
    public TextView txtText;
    public String districtEnName;
    public RelativeLayout relText;
    public String selectView;
    public TextView txtMoving;
    public String verifyDate;
    public RelativeLayout btnDownload;
    public RelativeLayout btnWebsites;
    public RelativeLayout btnFeedbacks;
    public RelativeLayout btnRecentPosts;
    public RelativeLayout btnRecentVideos;
    public RelativeLayout imgQuestion;
    public RelativeLayout btnImpLink;
    public TextView viewDisplay;
    public ImageView imgLogo;
    public ImageView imgAddHome;
    public LinearLayout lineCountView;
    public LinearLayout linePremiumVer;
    public LinearLayout linearProduct;
    /**
     * Rebuilt near the end of each successful parse from the encoded district and brand name.
     */
    public String shareLink;
    public String encodedDistrict;
    /**
     * Created empty in onCreate before the first load; the result launcher clears it before
     * reloading, and showProductCards rebuilds the product strip from it.
     */
    public ArrayList<ImageTextItem> productList;
    public URL shareUrl;
    /**
     * Created empty in onCreate; setupSlider adds one slide per entry, and the result launcher
     * clears it before reloading.
     */
    public ArrayList<CommunitySlider> sliderList;
    public ScrollView scrollDetail;
    /**
     * setupGalleryPager hands this same list object, not a copy, to the GalleryAdapter.
     */
    public ArrayList<GalleryImage> galleryList;
    public LinearLayout lineAdv;
    /**
     * False for the load started in onCreate and true for loads started by the result launcher.
     */
    public boolean isReloaded = false;
    public File tmpFile = null;
    /**
     * Filled from the address entry; the literal text "null" is replaced with an empty string
     * before the value reaches the header callback.
     */
    public String cityVillageId = "";
    /**
     * An empty value means no WhatsApp number and adds to the pending counters.
     */
    public String whatsappNo = "";
    public final String shareSuffix = "";
    /**
     * Sent to the dashboard API as "1", "2" or "3"; it stays empty when the stored language is
     * none of these.
     */
    public String language = "";
    /**
     * PreferenceStore instance obtained once; each read here passes an application or activity
     * context.
     */
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    public String visionImage = "";
    public String visionImageId = "";
    public String adsId = "";
    public String adsFlag = "";
    public String logoImage = "";
    public String homeSliderImage = "";
    public String homeSliderImageId = "";
    /**
     * Set in onCreate for each language, with the stored posted-by name spliced in; the %0A
     * sequences are percent-encoded line feeds kept as text.
     */
    public String verifyMessage = "";
    /**
     * Incremented once for each load whose brand entry has an empty WhatsApp number; nothing in
     * this class resets it, so the count carries across reloads.
     */
    public int pendingCount = 0;
    public int whatsAppPending = 0;
    public int sliderPending = 0;
    public int servicePending = 0;
    public int galleryPending = 0;

    /**
     * Registered in a field initializer, before the activity starts, as the Activity Result API
     * requires; on RESULT_OK it repeats onCreate's district choice and reloads with isReloaded
     * set.
     */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Both lists are emptied so the next load starts from empty lists;
                        // galleryList is left as it is.
                        sliderList.clear();
                        productList.clear();
                        // Same rule as onCreate: the stored post district when the preference flag
                        // is set, otherwise the intent's DISS extra.
                        districtId = preferences.isDistPostFrom(getApplicationContext()) ? preferences.getDistPost(getApplicationContext()) : getIntent().getStringExtra("DISS");

                        // When the FROMDEEP extra is true, the intent's DISS value wins over the
                        // preference.
                        if (getIntent().getBooleanExtra("FROMDEEP", false)) {
                            districtId = getIntent().getStringExtra("DISS");
                        }
                        isReloaded = true;
                        loadDashboardData(districtId);
                    }
                }
            });

    /**
     * Shows the detail scroll view and requests slider images for this district, brand and
     * category; DashBoardSliderCallback handles the response and also receives disId and itemId.
     * loadDashboardData calls this last, with subcat_details as itemId.
     */
    public static void loadSliderViews(DashBoardActivity activity, String disId, String itemId) {
        activity.scrollDetail.setVisibility(View.VISIBLE);
        ApiClient.getApi().getSliderImageByCategory(disId, activity.brandId, activity.categoryId).enqueue(new DashBoardSliderCallback(activity, disId, itemId));
    }

    /**
     * Attaches a new GalleryAdapter to the auto-looping pager. The adapter takes the gallery list
     * and the district, sub-category and category ids as they are at this moment, so later
     * reassignments of those string fields do not reach it.
     */
    public static void setupGalleryPager(DashBoardActivity activity) {
        AutoLoopPager pager = activity.findViewById(R.id.autoPager);
        pager.setAspectRatio(1.5f);
        // The qualified inner-class creation ties the adapter to the activity passed in, not to
        // the class.
        GalleryAdapter adapter = activity.new GalleryAdapter();
        adapter.items = activity.galleryList;
        adapter.districtId = activity.distId;
        adapter.subCategoryDetails = activity.subCategoryDetails;
        adapter.categoryId = activity.categoryId;
        pager.setAdapter(adapter);
    }

    /**
     * Adds one DefaultSliderView per sliderList entry, in list order, each showing the entry's
     * image and reporting clicks to the activity; the transformer, animation and duration are then
     * set once for the whole slider. This method removes no existing slides.
     */
    public static void setupSlider(DashBoardActivity activity) {
        for (int i = 0; i < activity.sliderList.size(); i++) {
            // Built with the static instance rather than the activity argument; the two are the
            // same object while the newest activity is the one being filled.
            BaseSliderView sliderView = new DefaultSliderView(instance);
            sliderView.imageUrl = activity.sliderList.get(i).getImage();
            sliderView.bundle = new Bundle();
            activity.slider.addSlider(sliderView);
            // Clicks go to onSliderClick, which opens SliderListActivity no matter which slide was
            // tapped.
            sliderView.onSliderClickListener = activity;
        }
        activity.slider.setPresetTransformer(SliderLayout.Transformer.FlipHorizontal);
        activity.slider.setCustomAnimation(new DescriptionAnimation());
        activity.slider.setDuration(5500L);
    }

    /**
     * Fills the three header texts; place gets the "Place : " prefix, so a district named North
     * shows "Place : North".
     */
    public static void setBrandHeader(DashBoardActivity activity, String brandName, String subCategoryName, String place) {
        ((TextView) activity.findViewById(R.id.txtBrandName)).setText(brandName);
        ((TextView) activity.findViewById(R.id.txtSubCat)).setText(subCategoryName);
        ((TextView) activity.findViewById(R.id.txtPlace)).setText("Place : " + place);
    }

    /**
     * Rebuilds the horizontal product strip from productList: the container is emptied, then one
     * card is inflated and appended, in list order, for each item whose flag is "1" (any case).
     * Items with any other flag get no card.
     */
    @SuppressLint("SetTextI18n")
    public void showProductCards() {
        linearProduct = findViewById(R.id.linearProduct);
        HorizontalScrollView category_scroller = findViewById(R.id.scrollerTopCategory);
        // Emptying first stops repeated calls from stacking duplicate cards.
        linearProduct.removeAllViews();
        for (int i = 0; i < productList.size(); i++) {

            if (productList.get(i).getFlag().equalsIgnoreCase("1")) {

                // Inflated without attaching, so the card is added explicitly below after it has
                // been filled.
                productView = getLayoutInflater().inflate(R.layout.single_product_detailpage, linearProduct, false);

                productCard = productView.findViewById(R.id.cardProduct);

                TextView productTitle = productView.findViewById(R.id.txtTitle);
                ImageView simpleimage = productView.findViewById(R.id.imgProduct);


                // Concatenating with "" shows a null title as the word null instead of throwing.
                productTitle.setText("" + productList.get(i).getImageText());


                // An empty URL skips both the image load and the click listener, so that card
                // shows only its title and does nothing when tapped.
                if (!productList.get(i).getImageUrl().isEmpty()) {
                    Uri uri = Uri.parse("" + productList.get(i).getImageUrl());
                    Activity current = instance;
                    // The shared instance may already be gone when this runs late
                    if (current == null || current.isDestroyed()) return;
                    // The early return above ends the whole loop, leaving the strip with only the
                    // cards added before this item.
                    RequestBuilder<Drawable> request = Glide.with(instance).load(uri).centerCrop();
                    request.dontAnimate();
                    // Glide caches both the source and the transformed image on disk and shows the
                    // placeholder until the load finishes.
                    request.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).into(simpleimage);

                    productCard.setOnClickListener(new ActionClickListener2(7, this));
                }

                linearProduct.addView(productView);
                // Posted so the scroll runs after layout. The margin_40dp size is truncated to int
                // first, then the difference is truncated: 380.5 px and 80.7 px give 380.5 − 80 =
                // 300.5, so the strip scrolls to x 300. A post is queued for each card added, all
                // with the same target.
                category_scroller.post(() -> category_scroller.scrollTo((int) (getResources().getDimension(R.dimen.margin_190dp) - (int) getResources().getDimension(R.dimen.margin_40dp)), 0));

            }
        }
    }

    /**
     * Binds views and lists before the first load because loadDashboardData and its handler use
     * scrollDetail, slider, progressBar and the lists. Retrofit delivers responses on the main
     * thread, so no response arrives before onCreate returns and the labels set at the end are in
     * place first.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_detail);
        // Published before any load so that setupSlider and showProductCards, which use instance,
        // see this activity.
        instance = this;
        txtLogo = findViewById(R.id.txtLogo);
        // CAT_ID from the intent selects the category for every API request made here.
        categoryId = getIntent().getStringExtra("CAT_ID");

        viewDisplay = findViewById(R.id.viewDisplay);

        linePremiumVer = findViewById(R.id.linePremiumVer);
        lineCountView = findViewById(R.id.lineCountView);
        imgAddHome = findViewById(R.id.imgAddHome);
        imgNotification = findViewById(R.id.relNoti);
        // The notification icon is shown only when the stored OTP phone equals this fixed number;
        // loadDashboardData decides again using the brand token.
        if (preferences.getOtpPhone(instance).equalsIgnoreCase("9000000000")) {
            imgNotification.setVisibility(View.VISIBLE);
        } else {
            imgNotification.setVisibility(View.GONE);
        }
        imgQuestion = findViewById(R.id.imgQuestion);
        RelativeLayout relLogo = findViewById(R.id.relLogo);
        TextView lbl1 = findViewById(R.id.lblWebsites);
        TextView lbl2 = findViewById(R.id.lblAdv);
        txtText = findViewById(R.id.txtText);
        lineMoving = findViewById(R.id.lineMoving);
        imgEditAdv = findViewById(R.id.imgEditAdv);
        lineAdv = findViewById(R.id.lineAdv);
        CardView lnGallery = findViewById(R.id.cardGallery);

        CardView product = findViewById(R.id.lineServiceProduct);
        LinearLayout contactByEmail = findViewById(R.id.lineVision);
        LinearLayout lnSlideInfo = findViewById(R.id.lineSlider);
        imgLogo = findViewById(R.id.imgLogo);
        LinearLayout call = findViewById(R.id.lineInfo);
        lineTime = findViewById(R.id.lineTime);
        relText = findViewById(R.id.relText);

        imgChangeLogo = findViewById(R.id.relChnageLogo);

        // With the same fixed number, the premium and count rows become INVISIBLE, which keeps
        // their space in the layout, rather than GONE.
        if (preferences.getOtpPhone(getApplicationContext()).equalsIgnoreCase("9000000000")) {

            linePremiumVer.setVisibility(View.INVISIBLE);
            lineCountView.setVisibility(View.INVISIBLE);
        } else {

            linePremiumVer.setVisibility(View.VISIBLE);
            lineCountView.setVisibility(View.VISIBLE);
        }
        // Each listener class receives a number and this activity; this class attaches no meaning
        // of its own to the numbers.
        imgNotification.setOnClickListener(new ClickListener(5, this));
        relLogo.setOnClickListener(new ClickDispatcher2(5, this));

        imgChangeLogo.setOnClickListener(new ActivityClickListener(6, this));

        lnGallery.setOnClickListener(new ActionClickListener5(4, this));
        findViewById(R.id.lineWtsApps).setOnClickListener(new ViewClickDispatcher3(4, this));
        imgQuestion.setOnClickListener(new ActionClickListener6(4, this));
        product.setOnClickListener(new ViewClickListener2(4, this));
        contactByEmail.setOnClickListener(new ClickDispatcher4(3, this));
        lineAdv.setOnClickListener(new NavigationClickListener(5, this));

        lnSlideInfo.setOnClickListener(new ClickDispatcher5(4, this));

        findViewById(R.id.lineHome).setOnClickListener(new ClickActions(4, this));

        scrollDetail = findViewById(R.id.scrollDetail);
        bannerImage = findViewById(R.id.relImage);
        lblMore = findViewById(R.id.lblMore);


        txtMoving = findViewById(R.id.txtMoving);
        // Selecting the view lets it run a marquee if its layout requests one.
        txtMoving.setSelected(true);

        // Starts visible; loadDashboardData hides it when the brand entry has a notice.
        lblMore.setVisibility(View.VISIBLE);

        TextView lblVision = findViewById(R.id.lblVisionn);
        TextView lblSlider = findViewById(R.id.lblSlider);
        txtDate = findViewById(R.id.txtDate);
        TextView lblSliderImage = findViewById(R.id.lblomeSlider);
        TextView lblFeedback = findViewById(R.id.lblFeedbacks);
        TextView lblRecentPost = findViewById(R.id.lbRecentPost);
        TextView lblDownloads = findViewById(R.id.lblDownloads);
        TextView lblVideos = findViewById(R.id.lblVideos);
        TextView lblUsefulLink = findViewById(R.id.lblUsefulLink);
        TextView lblWhatsApp = findViewById(R.id.lblWhatsApp);
        TextView lblServices = findViewById(R.id.lblService);
        TextView lblGallery = findViewById(R.id.lblGallery);
        txtCount = findViewById(R.id.txtCount);
        imgAdv = findViewById(R.id.imgAdV);
        RelativeLayout chatWithUs = findViewById(R.id.btnChat);
        btnRecentPosts = findViewById(R.id.btnRecentposts);
        btnRecentVideos = findViewById(R.id.btnRecentVideos);
        btnImpLink = findViewById(R.id.btnImpLink);
        btnDownload = findViewById(R.id.btnDownload);
        btnFeedbacks = findViewById(R.id.btnFeedbacks);
        btnWebsites = findViewById(R.id.btnWebsites);
        txtPremium = findViewById(R.id.txtPremium);
        txtMob1 = findViewById(R.id.txtMob1);
        txtMob2 = findViewById(R.id.txtMob2);
        txtTime = findViewById(R.id.txtTime);
        txtEmail = findViewById(R.id.txtEmail);
        txtAddress = findViewById(R.id.txtAddress);
        txtCommaDetail = findViewById(R.id.txtCommaDetail);

        emailLayout = findViewById(R.id.lineEmail);
        imgAds = findViewById(R.id.imgAds);

        progressBar = findViewById(R.id.progressBar);
        new CategoryListType();
        new ItemListType();
        new SliderListType();

        linearProduct = findViewById(R.id.linearProduct);
        slider = findViewById(R.id.slider);

        call.setOnClickListener(new MultiClickListener(4, this));
        btnWebsites.setOnClickListener(new ClickActionListener(4, this));
        chatWithUs.setOnClickListener(new ViewClickHandler(this, 5));

        // Registers the activity for page events; the three page-change callbacks do nothing.
        slider.addOnPageChangeListener(this);

        // The lists must exist before loadDashboardData runs and before the launcher clears them.
        galleryList = new ArrayList<>();
        productList = new ArrayList<>();
        sliderList = new ArrayList<>();

        brandId = preferences.getBrandId(getApplicationContext());
        // Example: with the preference flag set and a stored post district of 5, districtId is 5,
        // unless FROMDEEP is true, in which case the intent's DISS value is used.
        districtId = preferences.isDistPostFrom(getApplicationContext()) ? preferences.getDistPost(getApplicationContext()) : getIntent().getStringExtra("DISS");

        if (getIntent().getBooleanExtra("FROMDEEP", false)) {
            districtId = getIntent().getStringExtra("DISS");
        }
        isReloaded = false;
        // This first request goes out before the language block below; loadDashboardData reads the
        // language itself for that reason.
        loadDashboardData(districtId);

        btnFeedbacks.setOnClickListener(new ActionClickListener8(5, this));
        btnRecentPosts.setOnClickListener(new SwitchClickListener(3, this));
        btnRecentVideos.setOnClickListener(new ActionClickListener3(4, this));
        btnImpLink.setOnClickListener(new ClickDispatcher(4, this));
        btnDownload.setOnClickListener(new ClickDispatcher3(2, this));


        SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);
        // The refresh listener receives both this activity and the layout.
        pullToRefresh.setOnRefreshListener(new DashboardRefreshListener(this, pullToRefresh));

        // Languages 1, 2 and 3 each set the labels, the language code, the point texts and
        // verifyMessage. Any other value keeps the layout's own labels, leaves language and
        // verifyMessage empty, and leaves fillDataText and the point texts null.
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            language = "1";
            lblServices.setText("" + getResources().getString(R.string.lbl_guj_service_product));
            lblGallery.setText("" + getResources().getString(R.string.lbl_guj_gallry));
            lblSlider.setText("" + getResources().getString(R.string.guj_slider));
            // The " (Optional)" suffix is added in English in every language branch.
            lblSliderImage.setText("" + getResources().getString(R.string.guj_home_slider) + " (Optional)");
            lblVision.setText("" + getResources().getString(R.string.guj_vision));
            lbl2.setText("" + getResources().getString(R.string.guj_popup) + " (Optional)");
            lbl1.setText("" + getResources().getString(R.string.guj_website));
            lblWhatsApp.setText("" + getResources().getString(R.string.guj_wtsapp_));
            lblUsefulLink.setText("" + getResources().getString(R.string.lbl_imp_link_guj));
            lblVideos.setText("" + getResources().getString(R.string.guj_video));
            lblDownloads.setText("" + getResources().getString(R.string.guj_dwnld));
            lblMore.setText("" + getResources().getString(R.string.guj_more));
            lblRecentPost.setText("" + getResources().getString(R.string.guj_recent_post));
            lblFeedback.setText("" + getResources().getString(R.string.guj_feedback));
            verifyMessage = "\u0aa8\u0aae\u0ab8\u0acd\u0aa4\u0ac7 Sample Portal ! %0A %0A \u0aa8\u0abf\u0ab5\u0ac7\u0aa6\u0aa8 : \u0ab9\u0ac1\u0a82 " + preferences.getOtpPostedBy(getApplicationContext()) + ". \u0a85\u0ab9\u0ac0\u0a82 \u0a86\u0aaa\u0ac7\u0ab2 \u0ab2\u0abf\u0a82\u0a95 \u0a89\u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0a85\u0aae\u0abe\u0ab0\u0abe \u0ab5\u0ac7\u0aac\u0aaa\u0ac7\u0a9c / \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aaa\u0ac7\u0a9c\u0aa8\u0ac0 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0\u0aa8\u0ac0 \u0a9a\u0a95\u0abe\u0ab8\u0aa3\u0ac0 \u0a95\u0ab0\u0acd\u0aaf\u0abe \u0aac\u0abe\u0aa6 \u0aa4\u0ac7\u0aa8\u0ac7 Verify \u0a95\u0ab0\u0ac0 \u0ab2\u0acb\u0a95\u0acb \u0ab8\u0aae\u0a95\u0acd\u0ab7 \u0a96\u0ac1\u0ab2\u0acd\u0ab2\u0ac1\u0a82 \u0aae\u0ac1\u0a95\u0ab5\u0abe \u0ab5\u0abf\u0aa8\u0a82\u0aa4\u0ac0 \u0a95\u0ab0\u0ac1\u0a82 \u0a9b\u0ac1\u0a82...\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6...%0A %0A";
            fillDataText = "\u0a95\u0ac3\u0aaa\u0abe \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0aa8\u0ac0\u0a9a\u0ac7\u0aa8\u0acb \u0aa1\u0ac7\u0a9f\u0abe \u0aad\u0ab0\u0acb:";
            // Each point string is a fixed marker, the label text, a space and a newline.
            sliderPoint = "\u25cf " + getResources().getString(R.string.guj_slider) + " \n";
            servicePoint = "\u25cf " + getResources().getString(R.string.lbl_guj_service_product) + " \n";
            galleryPoint = "\u25cf " + getResources().getString(R.string.lbl_guj_gallry) + " \n";
            whatsAppPoint = "\u25cf 10 \u0a85\u0a82\u0a95\u0acb\u0aa8\u0abe \u0ab5\u0acd\u0ab9\u0abe\u0a9f\u0acd\u0ab8\u0a8f\u0aaa \u0aa8\u0a82\u0aac\u0ab0 \n";
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            language = "2";
            lblServices.setText("" + getResources().getString(R.string.lbl_hindi_service_product));
            lblGallery.setText("" + getResources().getString(R.string.lbl_hindi_gallry));
            lblSlider.setText("" + getResources().getString(R.string.hindi_slider));
            lblSliderImage.setText("" + getResources().getString(R.string.hindi_home_slider) + " (Optional)");
            lblVision.setText("" + getResources().getString(R.string.hindi_vision));
            lbl2.setText("" + getResources().getString(R.string.hindi_popup) + " (Optional)");

            lbl1.setText("" + getResources().getString(R.string.hindi_website));
            lblMore.setText("" + getResources().getString(R.string.hindi_more));
            lblWhatsApp.setText("" + getResources().getString(R.string.hindi_wtsapp_));
            lblUsefulLink.setText("" + getResources().getString(R.string.lbl_imp_link_hnd));
            lblVideos.setText("" + getResources().getString(R.string.hindi_video));
            lblDownloads.setText("" + getResources().getString(R.string.hindi_dwnld));
            lblRecentPost.setText("" + getResources().getString(R.string.hindi_recent_post));
            lblFeedback.setText("" + getResources().getString(R.string.hindi_feedback));
            fillDataText = "\u0915\u0943\u092a\u092f\u093e \u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u0921\u0947\u091f\u093e \u092d\u0930\u0947\u0902:";
            sliderPoint = "\u25cf " + getResources().getString(R.string.hindi_slider) + " \n";
            servicePoint = "\u25cf " + getResources().getString(R.string.lbl_hindi_service_product) + " \n";
            galleryPoint = "\u25cf " + getResources().getString(R.string.lbl_hindi_gallry) + " \n";
            whatsAppPoint = "\u25cf 10 \u0905\u0902\u0915\u094b\u0902 \u0915\u093e \u0935\u094d\u0939\u093e\u091f\u094d\u0938\u090f\u092a \u0928\u0902\u092c\u0930 \n";
            verifyMessage = "\u0928\u092e\u0938\u094d\u0915\u093e\u0930 Sample Portal! %0A %0A \u0928\u093f\u0935\u0947\u0926\u0928 : \u092e\u0947\u0902 " + preferences.getOtpPostedBy(getApplicationContext()) + "\u0964 \u0906\u092a\u0915\u094b \u092c\u093f\u0928\u0924\u0940 \u0939\u0947 \u0915\u0940 \u092f\u0939\u093e\u0901 \u0926\u0940 \u0917\u092f\u0940 \u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947 \u0939\u092e\u093e\u0930\u0947 \u0935\u0947\u092c\u092a\u0947\u091c / \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0938\u0928 \u092a\u0947\u091c \u0915\u0940 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u092a\u0941\u0937\u094d\u091f\u093f \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 Verify \u0915\u0930\u0947 \u0914\u0930 \u091c\u0928\u0924\u093e \u0915\u0947 \u0932\u093f\u090f \u0916\u0941\u0932\u094d\u0932\u093e \u0930\u0916\u0947 \u0964 \u0927\u0928\u094d\u092f\u0935\u093e\u0926  %0A %0A";

        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            language = "3";

            lblServices.setText("" + getResources().getString(R.string.lbl_eng_service_product));
            lblGallery.setText("" + getResources().getString(R.string.lbl_eng_gallry));
            lblSlider.setText("" + getResources().getString(R.string.eng_slider));
            lblSliderImage.setText("" + getResources().getString(R.string.eng_home_slider) + " (Optional)");
            lblVision.setText("" + getResources().getString(R.string.eng_vision));
            lbl1.setText("" + getResources().getString(R.string.eng_website));
            lblMore.setText("" + getResources().getString(R.string.eng_more));
            lbl2.setText("" + getResources().getString(R.string.eng_popup) + " (Optional)");
            lblWhatsApp.setText("" + getResources().getString(R.string.eng_wtsapp_));
            lblUsefulLink.setText("" + getResources().getString(R.string.lbl_imp_link));
            lblVideos.setText("" + getResources().getString(R.string.eng_video));
            lblDownloads.setText("" + getResources().getString(R.string.eng_dwnld));
            lblRecentPost.setText("" + getResources().getString(R.string.eng_recent_post));
            lblFeedback.setText("" + getResources().getString(R.string.eng_feedback));
            fillDataText = "Please fill following data:";
            sliderPoint = "\u25cf " + getResources().getString(R.string.eng_slider) + " \n";
            servicePoint = "\u25cf " + getResources().getString(R.string.lbl_eng_service_product) + " \n";
            galleryPoint = "\u25cf " + getResources().getString(R.string.lbl_eng_gallry) + " \n";
            whatsAppPoint = "\u25cf 10 digit WhatsApp Number \n";
            verifyMessage = "Hello Sample Portal! %0A %0A I am " + preferences.getOtpPostedBy(getApplicationContext()) + ". I request you to click on the link given below to verify my Webpage / App page and open it to the public .Thanks ...%0A %0A";

        }
    }

    /**
     * These static getters and setters let code outside the activity, such as the response handler
     * in loadDashboardData, reach its fields.
     */
    public static ImageView getAddHomeIcon(DashBoardActivity activity) {
        return activity.imgAddHome;
    }

    public static ImageView getEditAdvIcon(DashBoardActivity activity) {
        return activity.imgEditAdv;
    }

    public static ImageView getLogoImage(DashBoardActivity activity) {
        return activity.imgLogo;
    }

    public static TextView getMoreLabel(DashBoardActivity activity) {
        return activity.lblMore;
    }

    public static LinearLayout getEmailLayout(DashBoardActivity activity) {
        return activity.emailLayout;
    }

    public static LinearLayout getTimeLayout(DashBoardActivity activity) {
        return activity.lineTime;
    }

    public static String getHomeSliderImage(DashBoardActivity activity) {
        return activity.homeSliderImage;
    }

    public static ImageView getChangeLogoIcon(DashBoardActivity activity) {
        return activity.imgChangeLogo;
    }

    public static ImageView getNotificationIcon(DashBoardActivity activity) {
        return activity.imgNotification;
    }

    public static ScrollView getDetailScroll(DashBoardActivity activity) {
        return activity.scrollDetail;
    }

    public static PreferenceStore getPreferenceHelper(DashBoardActivity activity) {
        return activity.preferences;
    }

    public static TextView getViewCountText(DashBoardActivity activity) {
        return activity.txtCount;
    }

    public static TextView getDateText(DashBoardActivity activity) {
        return activity.txtDate;
    }

    public static TextView getScrollingText(DashBoardActivity activity) {
        return activity.txtText;
    }

    public static void setHomeSliderImage(DashBoardActivity activity, String homeSliderImage) {
        activity.homeSliderImage = homeSliderImage;
    }

    public static void setHomeSliderImageId(DashBoardActivity activity, String homeSliderImageId) {
        activity.homeSliderImageId = homeSliderImageId;
    }

    /**
     * Hides the content, shows the progress bar and requests the dashboard for disId with the
     * current brand, category and language. When the whole parse succeeds, the handler hands off
     * to loadSliderViews and returns with the bar still showing. On failure, a non-success status
     * or a JSONException, the bar is hidden.
     */
    public final void loadDashboardData(final String disId) {

        // The scroll view becomes visible again only on a successful status, so after a failure
        // the screen stays without content.
        scrollDetail.setVisibility(View.GONE);
        slider.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
        // Read again here because onCreate sets language only after its first call to this method;
        // without this, the first request would send an empty language.
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            language = "1";
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            language = "2";
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            language = "3";
        }

        ApiClient.getApi().getNewHomeDashboard(disId, brandId, categoryId, language).enqueue(new Callback<String>() {
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                DashBoardActivity activity = DashBoardActivity.this;
                if (response.isSuccessful()) {
                    // Shown as soon as the status is successful, even if parsing fails below.
                    getDetailScroll(activity).setVisibility(View.VISIBLE);
                    try {

                        // The body is a JSON array whose first object holds every section; a
                        // missing key makes getJSONArray throw, which skips the rest of the parse
                        // and lands in the catch.
                        JSONObject jsonObj = new JSONArray(response.body()).getJSONObject(0);

                        JSONArray jsonArray2 = jsonObj.getJSONArray("distric");

                        // Only the first district entry is used; its name goes to the header place
                        // and the share link, and its English name goes to txtDistname.
                        districtName = jsonArray2.getJSONObject(0).getString("name");
                        districtEnName = jsonArray2.getJSONObject(0).getString("enname");
                        ((TextView) findViewById(R.id.txtDistname)).setText("" + districtEnName);
                        ((TextView) findViewById(R.id.txtVerDate)).setText("");
                        // Unlike the requested disId, this comes from the response, and
                        // setupGalleryPager passes it to the adapter.
                        distId = jsonArray2.getJSONObject(0).getString("dist_id");

                        // ads_img is an array of arrays; the first object of the first inner array
                        // is read, and an empty outer array throws JSONException.
                        JSONArray jsonAdsArray = jsonObj.getJSONArray("ads_img").getJSONArray(0);

                        adsId = jsonAdsArray.getJSONObject(0).getString("ads_id");
                        adsImage = jsonAdsArray.getJSONObject(0).getString("image");
                        adsText = jsonAdsArray.getJSONObject(0).getString("text");
                        adsUrl = jsonAdsArray.getJSONObject(0).getString("url");
                        adsType = jsonAdsArray.getJSONObject(0).getString("type");

                        // The ad type decides what the ad area shows: "1" loads adsImage, "2"
                        // loads the image URL that MediaUtils builds from adsUrl, and "3" shows
                        // adsText in the scrolling text. An empty type swaps the edit icon for an
                        // add icon; any other value changes nothing.
                        if (!adsType.equalsIgnoreCase("")) {
                            if (adsType.equalsIgnoreCase("1")) {
                                imgAdv.setVisibility(View.VISIBLE);
                                relText.setVisibility(View.GONE);
                                Uri uri = Uri.parse("" + adsImage);
                                // fit waits for the view's size and scales the image to it,
                                // centerCrop fills that size, and the placeholder shows until the
                                // load ends.
                                RequestCreator request = Picasso.get().load(uri);
                                request.fit();
                                request.centerCrop();
                                request.placeholder(R.drawable.placeholder);
                                request.into(imgAdv);

                            } else if (adsType.equalsIgnoreCase("3")) {
                                relText.setVisibility(View.VISIBLE);
                                getScrollingText(activity).setText(adsText);
                                imgAdv.setVisibility(View.GONE);
                            } else if (adsType.equalsIgnoreCase("2")) {
                                imgAdv.setVisibility(View.VISIBLE);
                                relText.setVisibility(View.GONE);
                                Uri uri = Uri.parse("" + MediaUtils.getYoutubeThumbnailOrShort(adsUrl));
                                RequestCreator request = Picasso.get().load(uri);
                                request.fit();
                                request.centerCrop();
                                request.placeholder(R.drawable.placeholder);
                                request.into(imgAdv);
                            }
                        } else {
                            getEditAdvIcon(activity).setBackground(getResources().getDrawable(R.drawable.ic_add));
                        }
                        // brand_imag has the same array-of-arrays shape; a missing or JSON-null
                        // first entry skips the whole brand block, and its fields keep the values
                        // from an earlier load.
                        JSONArray jsonArray3 = jsonObj.getJSONArray("brand_imag");

                        if (!jsonArray3.isNull(0)) {
                            jsonArray3 = jsonObj.getJSONArray("brand_imag").getJSONArray(0);

                            if (jsonArray3 != null) {
                                notice = jsonArray3.getJSONObject(0).getString("notis");
                                jsonArray3.getJSONObject(0).getString("comm_id");
                                logoImage = jsonArray3.getJSONObject(0).getString("image");
                                Log.e("INOF ", "LOGO " + logoImage);
                                timeDay = jsonArray3.getJSONObject(0).getString("time_day");
                                whatsappNo = jsonArray3.getJSONObject(0).getString("whatsapp_no");
                                String count = jsonArray3.getJSONObject(0).getString("count");
                                String premiumNot = jsonArray3.getJSONObject(0).getString("text");
                                String token = jsonArray3.getJSONObject(0).getString("token");
                                // The notification icon is visible only when the brand has a
                                // non-empty token and the stored OTP phone is the fixed number
                                // checked in onCreate.
                                if (!token.equalsIgnoreCase("")) {
                                    if (!getPreferenceHelper(activity).getOtpPhone(getApplicationContext()).equalsIgnoreCase("9000000000")) {
                                        getNotificationIcon(activity).setVisibility(View.GONE);
                                    } else {
                                        getNotificationIcon(activity).setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    getNotificationIcon(activity).setVisibility(View.GONE);
                                }


                                // For example, a count of 12 shows "12 Viewers".
                                getViewCountText(activity).setText(count + " Viewers");

                                txtPremium.setText("" + premiumNot);

                                // A non-empty notice replaces the More label with the moving
                                // notice line; an empty notice does the reverse.
                                if (!notice.equalsIgnoreCase("")) {
                                    lineMoving.setVisibility(View.VISIBLE);
                                    txtMoving.setText(notice);
                                    getMoreLabel(activity).setVisibility(View.GONE);
                                } else {
                                    lineMoving.setVisibility(View.GONE);
                                    getMoreLabel(activity).setVisibility(View.VISIBLE);
                                }

                                if (!timeDay.equalsIgnoreCase("")) {
                                    getTimeLayout(activity).setVisibility(View.VISIBLE);
                                } else {
                                    getTimeLayout(activity).setVisibility(View.GONE);
                                }
                                // Set even when empty, after the time row has already been hidden.
                                txtTime.setText("" + timeDay);

                                // A number present clears whatsAppPending; an empty one sets it to
                                // 1 and adds to pendingCount rather than setting it.
                                if (!whatsappNo.equalsIgnoreCase("")) {
                                    whatsAppPending = 0;

                                } else {
                                    whatsAppPending = 1;
                                    pendingCount = pendingCount + 1;

                                }

                                // Having a brand entry switches the change-logo icon to the edit
                                // drawable.
                                getChangeLogoIcon(activity).setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_dashboard));

                            }
                        }

                        jsonObj.getJSONArray("payment").isNull(0);
                        JSONArray jsonArray1 = jsonObj.getJSONArray("adress");

                        // Contact fields, the vision section and the header are filled only when
                        // adress has a first entry. Otherwise they keep earlier values and
                        // jsonArray1 stays the outer array, so the subcat_details read near the
                        // end throws and the slider load is skipped.
                        if (!jsonArray1.isNull(0)) {
                            jsonArray1 = jsonObj.getJSONArray("adress").getJSONArray(0);
                            address = jsonArray1.getJSONObject(0).getString("bran_add");
                            cityVillageId = jsonArray1.getJSONObject(0).getString("city_village_id");
                            mobile1 = jsonArray1.getJSONObject(0).getString("mo_1");
                            regiNo = jsonArray1.getJSONObject(0).getString("regi_no");
                            brandName = jsonArray1.getJSONObject(0).getString("brand_name");
                            email = jsonArray1.getJSONObject(0).getString("email");
                            verified = jsonArray1.getJSONObject(0).getString("verified");
                            subCategoryName = jsonArray1.getJSONObject(0).getString("sub_cate_name");
                            jsonArray1.getJSONObject(0).getString("view");
                            verifyDate = jsonArray1.getJSONObject(0).getString("date");
                            selectView = jsonArray1.getJSONObject(0).getString("select_view");

                            // Read only inside the address branch: a present vision entry hides
                            // the create-vision prompt and shows imgAds, loading visionImage when
                            // it is non-empty; a missing entry does the opposite.
                            JSONArray jsonVision = jsonObj.getJSONArray("vison");
                            if (!jsonVision.isNull(0)) {
                                findViewById(R.id.relCreateVision).setVisibility(View.GONE);
                                imgAds.setVisibility(View.VISIBLE);
                                jsonVision = jsonObj.getJSONArray("vison").getJSONArray(0);
                                if (!jsonVision.isNull(0)) {
                                    visionImage = "" + jsonVision.getJSONObject(0).getString("image");
                                    visionImageId = "" + jsonVision.getJSONObject(0).getString("vision_img_id");
                                    jsonVision.getJSONObject(0).getString("flag");
                                    if (!visionImage.isEmpty()) {
                                        Uri uri = Uri.parse("" + visionImage);
                                        RequestCreator request = Picasso.get().load(uri);
                                        request.fit();
                                        request.centerCrop();
                                        request.placeholder(R.drawable.placeholder);
                                        request.into(imgAds);
                                    }
                                }
                            } else {
                                findViewById(R.id.relCreateVision).setVisibility(View.VISIBLE);
                                imgAds.setVisibility(View.GONE);
                            }

                            setBrandHeader(activity, brandName, subCategoryName, districtName);
                            // Remaining plan days are computed against the current time, and only
                            // when select_view is not the text "null".
                            Date time = Calendar.getInstance().getTime();
                            if (!selectView.equalsIgnoreCase("null")) {
                                try {
                                    // Parsed as a date at local midnight; a date that is not after
                                    // now leaves viewDisplay unchanged, and a bad format is logged
                                    // and ignored.
                                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(selectView);
                                    if (date.after(time)) {
                                        // Whole days by integer division of milliseconds, rounding
                                        // down: a plan date 216,000,000 ms ahead (2.5 days) gives
                                        // 2.
                                        long daysLeft = (date.getTime() - time.getTime()) / 86400000L;
                                        viewDisplay.setText(daysLeft + " Days Left , your plan completed on " + selectView);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            ((TextView) findViewById(R.id.txtVerDate)).setText(" " + verifyDate);
                            // This first text uses the raw values; it is replaced below once
                            // "null" texts have been blanked.
                            txtAddress.setText(address + " (" + cityVillageId + " )");
                            // regi_no goes to txtMob1 and mo_1 to txtMob2.
                            txtMob1.setText("" + regiNo);
                            txtMob2.setText("" + mobile1);
                            // The literal text "null" is blanked here: an address of "null" with
                            // city id "7" then displays " (7 )".
                            if (address.equals("null")) {
                                address = "";
                            }
                            if (cityVillageId.equals("null")) {
                                cityVillageId = "";
                            }
                            // An empty email hides the whole email row; nothing in this method
                            // makes the row visible again on a later load.
                            if (email.equals("")) {
                                getEmailLayout(activity).setVisibility(View.GONE);
                            } else {
                                txtEmail.setText("" + email);
                            }
                            txtAddress.setText(address + " (" + cityVillageId + " )");
                            // Hides the comma separator when either number text is empty; both
                            // comparisons run, because | does not short-circuit.
                            if (mobile1.equals("") | regiNo.equals("")) {
                                txtCommaDetail.setVisibility(View.GONE);
                            }
                        }

                        // verified "1" (any case) selects the verified layout, with "Chat With Us"
                        // and the verify rows. Any other value, including null when no address
                        // entry was ever read, shows "Verify" and the question icon.
                        if ("1".equalsIgnoreCase(verified)) {
                            getDateText(activity).setText("Chat With Us");
                            imgQuestion.setVisibility(View.GONE);
                            bannerImage.setVisibility(View.VISIBLE);
                            findViewById(R.id.relHome).setVisibility(View.VISIBLE);
                            findViewById(R.id.lineViewDisplay).setVisibility(View.VISIBLE);
                            findViewById(R.id.lineVerify).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.lineViewDisplay).setVisibility(View.GONE);
                            findViewById(R.id.lineVerify).setVisibility(View.GONE);
                            getDateText(activity).setText("Verify");
                            imgQuestion.setVisibility(View.VISIBLE);
                            bannerImage.setVisibility(View.VISIBLE);
                        }
                        // An empty logoImage, which includes the case where no brand entry has
                        // been read, falls back to the brand name drawn as text with a gradient.
                        if (logoImage.equalsIgnoreCase("")) {
                            getLogoImage(activity).setVisibility(View.GONE);
                            txtLogo.setVisibility(View.VISIBLE);
                            txtLogo.setText(brandName);

                            // The gradient runs diagonally from the origin to (text width, text
                            // size), from the first color to the second, and CLAMP extends the end
                            // colors beyond that range.
                            float widthPixel = txtLogo.getPaint().measureText(brandName);
                            Shader textShader = new LinearGradient(0f, 0f, widthPixel, txtLogo.getTextSize(),
                                    new int[]{
                                            Color.parseColor("#4d4d4c"),
                                            Color.parseColor("#c31f3a")
                                    },
                                    null, Shader.TileMode.CLAMP);
                            txtLogo.getPaint().setShader(textShader);
                            // While the paint has a shader, the shader supplies the fill, so the
                            // gradient shows instead of the plain color.
                            txtLogo.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            txtLogo.setVisibility(View.GONE);
                            getLogoImage(activity).setVisibility(View.VISIBLE);
                            // The URL is read again from the brand entry; if the brand block was
                            // skipped on this load, jsonArray3 is still the outer array and this
                            // read throws JSONException.
                            Uri uri = Uri.parse("" + jsonArray3.getJSONObject(0).getString("image"));
                            RequestCreator request = Picasso.get().load(uri);
                            request.fit();
                            request.centerCrop();
                            request.placeholder(R.drawable.large_placeholer);
                            // ImageLoadCallback receives the load result and does nothing with it.
                            request.into(getLogoImage(activity), new ImageLoadCallback());
                        }

                        JSONArray jsonSlider = jsonObj.getJSONArray("home_slider");

                        if (!jsonSlider.isNull(0)) {

                            // A saved home slider hides the prompts for adding one and turns the
                            // add icon into an edit icon.
                            findViewById(R.id.reee).setVisibility(View.GONE);
                            findViewById(R.id.lineLocation).setVisibility(View.GONE);
                            findViewById(R.id.imgLocationHome).setVisibility(View.GONE);
                            findViewById(R.id.txtAddHome).setVisibility(View.GONE);
                            getAddHomeIcon(activity).setBackgroundResource(R.drawable.ic_edit_white);

                            // Stored through the static setters; sliderImage mirrors the same
                            // image value.
                            setHomeSliderImage(activity, jsonSlider.getJSONArray(0).getJSONObject(0).getString("image"));
                            setHomeSliderImageId(activity, jsonSlider.getJSONArray(0).getJSONObject(0).getString("image_slider_id"));


                            sliderImage = getHomeSliderImage(activity);
                            if (!getHomeSliderImage(activity).equalsIgnoreCase("")) {
                                Uri uri = Uri.parse("" + getHomeSliderImage(activity));
                                RequestCreator request = Picasso.get().load(uri);
                                request.fit();
                                request.centerCrop();
                                request.placeholder(R.drawable.placeholder);
                                request.into(bannerImage);
                            }
                        } else {
                            // Without a saved home slider, the icon becomes an add icon, and
                            // DashBoardHeaderCallback receives the brand name, registration
                            // number, address text and share link for the request it handles.
                            sliderImage = "";
                            getAddHomeIcon(activity).setBackgroundResource(R.drawable.ic_add_white_24dp);
                            if (!cityVillageId.equalsIgnoreCase("null")) {
                                // shareLink is assigned later in this handler, so this passes the
                                // value from an earlier response, or null on the first load; the
                                // address gets the city id in parentheses, such as "A (7 )".
                                ApiClient.getApi().getHomeSliderImage(categoryId).enqueue(new DashBoardHeaderCallback(activity, brandName, regiNo, address + " (" + cityVillageId + " )", shareLink));
                            } else {
                                cityVillageId = "";
                                ApiClient.getApi().getHomeSliderImage(categoryId).enqueue(new DashBoardHeaderCallback(activity, brandName, regiNo, address, shareLink));
                            }
                        }
                        try {
                            // URLEncoder turns spaces into + and escapes reserved characters: "A B
                            // & C" becomes "A+B+%26+C".
                            encodedBrandName = URLEncoder.encode(brandName, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            // utf-8 is always supported
                        }

                        String encodedName = encodedBrandName;
                        // Only spaces are replaced with %20 and other characters pass through
                        // unchanged: "North Zone" becomes "North%20Zone".
                        encodedDistrict = districtName.replaceAll(" ", "%20");

                        getPreferenceHelper(activity).setBrandNameDas(getApplicationContext(), encodedName);
                        // The link carries the district and the encoded name as query parameters,
                        // followed by two line feeds and shareSuffix.
                        shareLink = "https://www.sample-portal.example/card-detail?distric=" + encodedDistrict + "&name=" + encodedName + "\n\n" + shareSuffix;

                        try {
                            // On a malformed link, the exception is logged and shareUrl keeps its
                            // earlier value, which is null on the first load.
                            shareUrl = new URL(shareLink);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }


                        // Read after everything above; a missing flag or subcat_details key throws
                        // here and skips the slider load.
                        adsFlag = jsonAdsArray.getJSONObject(0).getString("flag");
                        subCategoryDetails = jsonArray1.getJSONObject(0).getString("subcat_details");

                        // The gallery request hides the progress bar when it finishes
                        loadSliderViews(activity, disId, subCategoryDetails);
                        // Returning skips the progress-bar hide below, so the bar stays visible
                        // after a fully parsed response.
                        return;

                    } catch (JSONException e) {
                        // Views filled before the error keep their new values; control falls
                        // through to hide the bar.
                        e.printStackTrace();
                    }

                }
                // Reached for a non-success status or after a JSONException.
                progressBar.setVisibility(View.GONE);
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);

            }
        });


    }

    @Override
    public final void onPageSelected(int position) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isForeground = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isForeground = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isForeground = true;
        // onStart and onResume both start the slider's auto cycle, and onStop halts it.
        slider.startAutoCycle();
    }

    @Override
    public final void onStart() {
        super.onStart();
        slider.startAutoCycle();
        isForeground = true;
    }

    @Override
    public final void onStop() {
        // Halts slide cycling before the activity stops; onStart or onResume restarts it.
        slider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public final void onSliderClick(BaseSliderView slide) {
        // The tapped slide is not used: every slide opens SliderListActivity with the preference
        // district id (not districtId), image type 1, subCategoryDetails as keyword_id, the
        // category and the verified flag.
        Intent intent = new Intent(this, SliderListActivity.class);
        intent.putExtra("dis_id", preferences.getDistrictId(getApplicationContext()));
        intent.putExtra("IMAGETYPE", 1);
        intent.putExtra("keyword_id", subCategoryDetails);
        intent.putExtra("CAT_ID", categoryId);
        intent.putExtra("verified", verified);
        startActivity(intent);
    }

    /**
     * Inner, non-static adapter, so each instance belongs to the activity that created it;
     * setupGalleryPager sets its fields before attaching it.
     */
    public final class GalleryAdapter extends ViewHolderAdapter {

        public ArrayList<GalleryImage> items;
        public String districtId;
        public String subCategoryDetails;
        public String categoryId;
        /**
         * The outer activity, used as Glide's context so that loads follow that activity's
         * lifecycle.
         */
        public final DashBoardActivity dashboard = DashBoardActivity.this;

        @Override
        public final void onBindViewHolder(ViewHolderAdapter.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only GalleryViewHolder instances.
            GalleryViewHolder h = (GalleryViewHolder) holder;
            Uri uri = Uri.parse("" + items.get(position).getImage());
            // Loaded the same way as product images: centre-cropped, with no animation, full disk
            // caching and a placeholder.
            RequestBuilder<Drawable> g = Glide.with(dashboard).load(uri).centerCrop();
            g.dontAnimate();
            g.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).into(h.imageView);
            // The listener receives the adapter, not the item or its position.
            h.imageView.setOnClickListener(new SliderLaunchClickListener(this));

        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty, so the count is 0 before setupGalleryPager assigns the
            // items.
            return items == null ? 0 : items.size();
        }

        @Override
        public final ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated without attaching to the parent; the holder keeps the image view it looks
            // up once.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_auto, parent, false);
            return new GalleryViewHolder(view);
        }

        @Override
        public final void recycleViewHolder(ViewHolderAdapter.ViewHolder holder) {
            GalleryViewHolder h = ((GalleryViewHolder) holder);
        }

        /**
         * Looks up imgGallery once per holder, so binding does not search the view tree each time.
         */
        public final class GalleryViewHolder extends ViewHolderAdapter.ViewHolder {
            public final ImageView imageView;

            public GalleryViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imgGallery);
            }
        }

    }
}
