/*
 * Shows one brand's detail page. onCreate binds the views, reads intent extras to choose which
 * request loads the page, and, when a remote setting enables it, shows an interstitial on every
 * sixth open before loading. Callbacks such as BrandDetailCallback and ProductDetailCallback write
 * straight into this activity's public fields. They also use its static helpers, which take the
 * activity as first argument, to fill the ad block and header, chain follow-up requests and open
 * sub-pages. The activity also composes share and slider bitmaps and saves them to storage, and it
 * runs the slider's auto cycle from onStart/onResume until onStop.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.CommunitySlider;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.GalleryImage;
import com.elverel.stepupgujarat.beans.ImageTextItem;
import com.elverel.stepupgujarat.binder.VideoListDetailActivity;
import com.elverel.stepupgujarat.sliderView.SliderLayout;
import com.elverel.stepupgujarat.sliderView.Animations.DescriptionAnimation;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.callbacks.MediaUtils;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.ClickActionListener2;
import app.callbacks2.BrandSaveCallback;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.DetailPageLoadCallback2;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.ViewClickHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import callbacks.SimpleCallback;
import com.elverel.stepupgujarat.sliderView.SliderTypes.DefaultSliderView;
import com.elverel.stepupgujarat.sliderView.SliderTypes.BaseSliderView;
import carousel.ui.ViewHolderAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DetailPageActivity extends AppCompatActivity {

    /**
     * Default for the DetailCount preference the first time this page opens.
     */
    public static final int DEFAULT_COUNT = 0;
    public ImageTextItem product;
    public GalleryImage galleryItem;
    public CommunitySlider banner;
    /**
     * products is read by showProductCards and banners by setupBannerSlider; onCreate starts both
     * as empty lists.
     */
    public ArrayList<ImageTextItem> products;
    public ArrayList<GalleryImage> galleryItems;
    public ArrayList<CommunitySlider> banners;
    public ImageView visionImage, shareButton, logoImage, notificationButton, playButton, adImage;
    public SliderLayout slider;
    /**
     * Set to this same instance in onCreate, so code inside inner or anonymous classes can reach
     * the activity through it.
     */
    public DetailPageActivity self;
    public TextView logoText, bodyText, moreLabel, emailText, timeText, addressText, detailText, mobileText1, mobileText2, movingText;
    public LinearLayout productLayout, emailLayout, locationLayout, timeLayout;
    public RelativeLayout downloadButton, recentPostsButton, recentVideosButton, chatButton, importantLinkButton,
            websitesButton, feedbacksButton, textLayout, adLayout, addLayout, movingLayout;

    public ScrollView detailScroll;
    public ProgressBar progressBar;
    /**
     * Replaced with the server's district list in loadProductImages.
     */
    public ArrayList<District> productImages = new ArrayList<>();
    public View productView;
    /**
     * brandId comes from the "brand_id" extra or is set by ProductDetailCallback. displayName is
     * the brand name before any "~", and encodedName is its URL-encoded form used in generated
     * links.
     */
    public String districtId, brandName, subCategoryId = "", brandId, subCategoryName = "", shareText = "",
            displayName, encodedName, websiteUrl, token, notice;
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    /**
     * These start empty so the location check has a value before any response arrives.
     */
    public String latitude = "", longitude = "";
    /**
     * Set when an interstitial loads and cleared when loading fails.
     */
    public InterstitialAd interstitialAd;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_page);
        self = DetailPageActivity.this;
        logoText = findViewById(R.id.txtLogo);
        addLayout = findViewById(R.id.relAdd);
        movingLayout = findViewById(R.id.lineMoving);
        movingText = findViewById(R.id.txtMoving);
        // A TextView marquee only scrolls while selected, so the notice text is selected up front.
        movingText.setSelected(true);
        ImageView editButton = findViewById(R.id.imgEdit);
        editButton.setVisibility(View.GONE);
        notificationButton = findViewById(R.id.relNoti);
        playButton = findViewById(R.id.imgPlay);
        logoImage = findViewById(R.id.imgLogo);
        textLayout = findViewById(R.id.relTExt);
        bodyText = findViewById(R.id.txtText);
        moreLabel = findViewById(R.id.lblMore);
        TextView websitesLabel = findViewById(R.id.lblWebsites);
        TextView feedbacksLabel = findViewById(R.id.lblFeedbacks);
        TextView recentPostLabel = findViewById(R.id.lbRecentPost);
        TextView downloadsLabel = findViewById(R.id.lblDownloads);
        TextView videosLabel = findViewById(R.id.lblVideos);
        TextView usefulLinkLabel = findViewById(R.id.lblUsefulLink);
        TextView whatsAppLabel = findViewById(R.id.lblWhatsApp);
        detailScroll = findViewById(R.id.scrollDetail);
        adLayout = findViewById(R.id.relAdv);
        adLayout.setOnClickListener(new ViewClickHandler(this, 6));
        adImage = findViewById(R.id.imgAdv);
        TextView serviceLabel = findViewById(R.id.lblService);
        TextView galleryLabel = findViewById(R.id.lblGallery);
        timeText = findViewById(R.id.txtTime);
        timeLayout = findViewById(R.id.lineTime);
        shareButton = findViewById(R.id.relShare);
        chatButton = findViewById(R.id.btnChat);
        recentPostsButton = findViewById(R.id.btnRecentposts);
        recentVideosButton = findViewById(R.id.btnRecentVideos);
        importantLinkButton = findViewById(R.id.btnImpLink);
        downloadButton = findViewById(R.id.btnDownload);
        feedbacksButton = findViewById(R.id.btnFeedbacks);
        websitesButton = findViewById(R.id.btnWebsites);
        mobileText1 = findViewById(R.id.txtMob1);
        mobileText2 = findViewById(R.id.txtMob2);
        emailText = findViewById(R.id.txtEmail);
        addressText = findViewById(R.id.txtAddress);
        detailText = findViewById(R.id.txtCommaDetail);
        emailLayout = findViewById(R.id.lineEmail);
        locationLayout = findViewById(R.id.lineLocation);
        LinearLayout lineView1 = findViewById(R.id.lineView);
        boolean isLoginWithNo = getIntent().getBooleanExtra("isLoginWithNo", false);
        notificationButton.setOnClickListener(new ActionClickListener(2, this));
        // The non-short-circuit | reads the OTP phone even when isLoginWithNo is already true. The
        // add layout appears if either condition holds.
        if (isLoginWithNo | preferences.getOtpPhone(getApplicationContext()).equalsIgnoreCase("5550100123")) {
            addLayout.setVisibility(View.VISIBLE);
            // The share button is shown only inside this branch, and only when the intent is not
            // fromFire and ISVERIFIED is "1".
            if (!getIntent().getBooleanExtra("fromFire", false) && getIntent().getStringExtra("ISVERIFIED").equalsIgnoreCase("1")) {
                shareButton.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE keeps the add layout's space in the layout, unlike GONE.
            addLayout.setVisibility(View.INVISIBLE);
        }
        lineView1.setVisibility(View.GONE);
        visionImage = findViewById(R.id.imgVision);
        progressBar = findViewById(R.id.progressBar);
        ProductListToken listToken = new ProductListToken();
        BannerListToken bannerToken = new BannerListToken();
        GalleryListToken galleryToken = new GalleryListToken();
        productLayout = findViewById(R.id.linearProduct);
        slider = findViewById(R.id.slider);
        slider.setVisibility(View.VISIBLE);
        mobileText1.setOnClickListener(new ClickDispatcher2(6, this));
        mobileText2.setOnClickListener(new ActivityClickListener(7, this));
        emailText.setOnClickListener(new ActionClickListener5(5, this));
        galleryItems = new ArrayList<>();
        products = new ArrayList<>();
        banners = new ArrayList<>();
/*ADDING INTERSTYITIAL AD HERE*/
        int count = getSharedPreferences("STEPUPKUTCH", MODE_PRIVATE).getInt("DetailCount", DEFAULT_COUNT);
        Log.e("NFO", "LLLL : " + ((BannerAd) app.callbacks.PreferenceStore.getFbList(self).get(35)).getIsDisplay());
        // Entry 35 of the remote list controls the interstitial: a display value of "1" turns it
        // on, and its banner ad id is used as the ad unit.
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(self).get(35)).getIsDisplay().equalsIgnoreCase("1")) {
            // Ad on every sixth open: stored counts 0 to 4 load the page and store count+1, and a
            // stored 5 shows the ad and resets to 0. In this branch the page is loaded by
            // DetailPageAdCallback, not here.
            if (count == 5) {
                MediaUtils.registerTestDevice(self);
                MobileAds.initialize(self, status -> { });
                String adUnitId = ((BannerAd) app.callbacks.PreferenceStore.getFbList(self).get(35)).getBannerAdId();
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                // The spinner stays visible while the interstitial loads.
                progressBar.setVisibility(View.VISIBLE);
                InterstitialAd.load(this, adUnitId, adRequest, new InterstitialLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("TAGLLL", adError.getMessage());
                        // Failure clears the reference and loads the page as a dismissed ad does.
                        DetailPageActivity.this.interstitialAd = null;
                        new DetailPageAdCallback(this).onAdDismissedFullScreenContent();
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd o) {
                        InterstitialAd interstitialAd = (InterstitialAd) o;
                        DetailPageActivity.this.interstitialAd = interstitialAd;
                        interstitialAd.show(DetailPageActivity.this.self);
                        DetailPageActivity.this.interstitialAd.setFullScreenContentCallback(new DetailPageAdCallback(this));
                    }
                });
                // The counter is reset to 0 as soon as the load starts, before the ad has loaded
                // or failed.
                preferences.editor = self.getSharedPreferences("STEPUPKUTCH", MODE_PRIVATE).edit();
                preferences.editor.putInt("DetailCount", 0);
                preferences.editor.apply();
            } else {
                // apply() writes the incremented count asynchronously, then the page loads right
                // away without an ad.
                count = count + 1;
                preferences.editor = self.getSharedPreferences("STEPUPKUTCH", MODE_PRIVATE).edit();
                preferences.editor.putInt("DetailCount", count);
                preferences.editor.apply();
                // A deep link names the district instead of giving its id, so it goes through
                // loadProductImages to look up that id first.
                if (getIntent().getBooleanExtra("FROMDEEP", false)) {
                    String dis_id = getIntent().getStringExtra("DISTRICT");
                    String deepStr = getIntent().getStringExtra("DEEPSTR");
                    try {
                        // If decoding fails, deepStr keeps its raw encoded value.
                        deepStr = URLDecoder.decode(deepStr, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // "%20" in the district name is turned back into spaces, so "North%20Zone" is
                    // matched as "North Zone".
                    loadProductImages(dis_id.replaceAll("%20", " "), deepStr);
                } else {
                    // brandId must be set before loadBrandDetails, which sends it in the request.
                    brandId = getIntent().getStringExtra("brand_id");
                    String distId;
                    if (preferences.isDistPostFrom(getApplicationContext())) {
                        distId = preferences.getDistPost(getApplicationContext());
                    } else {
                        distId = getIntent().getStringExtra("DIST_ID");
                    }
                    // The status path always uses the DIST_ID extra and ignores the
                    // posted-district preference used for distId above.
                    if (getIntent().getBooleanExtra("FROMSTATUS", false)) {
                        loadDetailsFromStatus(getIntent().getStringExtra("DIST_ID"));
                    } else {
                        loadBrandDetails(distId);
                    }
                }
            }
        } else {
            // With the interstitial disabled, the same routing runs without touching DetailCount.
            if (getIntent().getBooleanExtra("FROMDEEP", false)) {
                String dis_id = getIntent().getStringExtra("DISTRICT");
                String deepStr = getIntent().getStringExtra("DEEPSTR");
                try {
                    deepStr = URLDecoder.decode(deepStr, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                loadProductImages(dis_id.replaceAll("%20", " "), deepStr);
            } else {
                brandId = getIntent().getStringExtra("brand_id");
                String distId;
                if (preferences.isDistPostFrom(getApplicationContext())) {
                    distId = preferences.getDistPost(getApplicationContext());
                } else {
                    distId = getIntent().getStringExtra("DIST_ID");
                }
                if (getIntent().getBooleanExtra("FROMSTATUS", false)) {
                    loadDetailsFromStatus(getIntent().getStringExtra("DIST_ID"));
                } else {
                    loadBrandDetails(distId);
                }
            }
        }
        feedbacksButton.setOnClickListener(new ClickDispatcher4(4, this));
        websitesButton.setOnClickListener(new NavigationClickListener(6, DetailPageActivity.this));
        // The brand and product detail callbacks call setOnClickListener again on this button,
        // replacing this listener once a response arrives.
        recentPostsButton.setOnClickListener(new ClickDispatcher5(5, this));
        // Language codes 1, 2 and 3 pick the matching string set; any other value leaves the
        // labels as the layout defines them.
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            // Each label gets its own string: service, gallery, video and website.
            serviceLabel.setText("" + getString(R.string.lbl_guj_service_product));
            galleryLabel.setText("" + getString(R.string.lbl_guj_gallry));
            videosLabel.setText("" + getString(R.string.guj_video));
            websitesLabel.setText("" + getResources().getString(R.string.guj_website));
            // The same for more, feedback, downloads, useful link, WhatsApp and recent posts.
            moreLabel.setText("" + getString(R.string.guj_more));
            feedbacksLabel.setText("" + getString(R.string.guj_feedback));
            downloadsLabel.setText("" + getString(R.string.guj_dwnld));
            usefulLinkLabel.setText("" + getString(R.string.lbl_imp_link_guj));
            whatsAppLabel.setText("" + getString(R.string.guj_wtsapp_));
            recentPostLabel.setText("" + getResources().getString(R.string.guj_recent_post));
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            serviceLabel.setText("" + getString(R.string.lbl_hindi_service_product));
            galleryLabel.setText("" + getString(R.string.lbl_hindi_gallry));
            videosLabel.setText("" + getString(R.string.hindi_video));
            websitesLabel.setText("" + getResources().getString(R.string.hindi_website));
            moreLabel.setText("" + getString(R.string.hindi_more));
            feedbacksLabel.setText("" + getString(R.string.hindi_feedback));
            downloadsLabel.setText("" + getString(R.string.hindi_dwnld));
            usefulLinkLabel.setText("" + getString(R.string.lbl_imp_link_hnd));
            whatsAppLabel.setText("" + getString(R.string.hindi_wtsapp_));
            recentPostLabel.setText("" + getResources().getString(R.string.hindi_recent_post));
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            serviceLabel.setText("" + getString(R.string.lbl_eng_service_product));
            galleryLabel.setText("" + getString(R.string.lbl_eng_gallry));
            videosLabel.setText("" + getString(R.string.eng_video));
            websitesLabel.setText("" + getResources().getString(R.string.eng_website));
            moreLabel.setText("" + getString(R.string.eng_more));
            feedbacksLabel.setText("" + getString(R.string.eng_feedback));
            downloadsLabel.setText("" + getString(R.string.eng_dwnld));
            usefulLinkLabel.setText("" + getString(R.string.lbl_imp_link));
            whatsAppLabel.setText("" + getString(R.string.eng_wtsapp_));
            recentPostLabel.setText("" + getResources().getString(R.string.eng_recent_post));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Context applicationContext = getApplicationContext();
        // Glide.with on the application context pauses the app-wide request manager, not one tied
        // to this activity.
        Glide.with(applicationContext).pauseRequests();
    }

    /**
     * Stacks bitmap2 under bitmap1 on a canvas as wide as bitmap1. A 600x400 image plus a 600x100
     * strip gives 600x500, and any part of bitmap2 wider than bitmap1 is cut off.
     */
    public static Bitmap concatBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        int width;
        int height;
        width = bitmap1.getWidth();
        height = bitmap1.getHeight() + bitmap2.getHeight();
        Bitmap cs = Bitmap.createBitmap(width, height, bitmap1.getConfig());
        Canvas comboImage = new Canvas(cs);
        comboImage.drawBitmap(bitmap1, new Matrix(), null);
        comboImage.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        return cs;
    }

    /**
     * Builds a 100-pixel-tall strip as wide as the given image: a grey background, the app logo at
     * the left, a store icon at the right and three fixed Gujarati text lines. It writes a copy to
     * external media and returns the strip.
     */
    public static Bitmap drawShareImage(Bitmap image, Activity activity) {
        int width = image.getWidth();
        int height = 100;
        Bitmap newImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newImg);
        canvas.drawColor(Color.parseColor("#4d4d4d"));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setShader(new RadialGradient(width / 2, height / 2, 33, Color.parseColor("#4d4d4d"), Color.parseColor("#4d4d4d"), Shader.TileMode.MIRROR));
        Drawable logo = activity.getResources().getDrawable(R.drawable.bindi_100_100_logo);
        int l_width = 100;
        int l_height = 100;
        Bitmap logoSrc = Bitmap.createBitmap(l_width, l_height, Bitmap.Config.ARGB_8888);
        Canvas logoCanvas = new Canvas(logoSrc);
        logo.setBounds(0, 0, l_width, l_height);
        logo.draw(logoCanvas);
        Bitmap logoResize = Bitmap.createBitmap(logoSrc, 0, 0, l_width, l_height, new Matrix(), true);
        // The logo is rasterised into a 100x100 bitmap first, so it fills the strip's full height
        // at x=0.
        canvas.drawBitmap(logoResize, 0, 0, null);
        Drawable gIcon = activity.getResources().getDrawable(R.drawable.ic_play_store);
        int g_width = 80;
        int g_height = 80;
        Bitmap gImage = Bitmap.createBitmap(g_width, g_height, Bitmap.Config.ARGB_8888);
        Canvas gImgCanvas = new Canvas(gImage);
        gIcon.setBounds(0, 0, g_width, g_height);
        gIcon.draw(gImgCanvas);
        Bitmap gImgSrc = Bitmap.createBitmap(gImage, 0, 0, g_width, g_height, new Matrix(), true);
        // The 80x80 icon sits at x = width-100 and y = 10. For a 720-pixel image it spans x 620 to
        // 700, leaving a 20-pixel right margin.
        canvas.drawBitmap(gImgSrc, width - 100, 10, null);
        Paint pText = new Paint();
        pText.setColor(Color.parseColor("#ffffff"));
        pText.setDither(true);
        pText.setAntiAlias(true);
        pText.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        pText.setTextAlign(Paint.Align.LEFT);
        pText.setTextSize(20);
        String t1 = "આ પ્રકારની અન્ય ઉપયોગી માહિતી મેળવવા આજે જ ગુગલ પ્લેસ્ટોરમાં ";
        String t2 = "જઈને ' Local Link ' ટાઈપ કરીને અથવા નીચેની લિંક ";
        String t3 = "ઉપર ક્લિક કરીને મોબાઈલ એપ્લિકેશન ફ્રી માં ડાઉનલોડ કરો.";
        // The lines start at x 130, 150 and 170 with baselines 20, 53 and 90, all inside the
        // 100-pixel strip and clear of the 100-pixel logo.
        canvas.drawText(t1, 130, 20, pText);
        canvas.drawText(t2, 150, 53, pText);
        canvas.drawText(t3, 170, 90, pText);
        File[] m = activity.getExternalMediaDirs();
        if (!m[0].exists()) {
            m[0].mkdir();
        }
        // The file name is fixed, so each share overwrites it, and saveShareImage later writes the
        // combined image under the same name.
        File file = new File(m[0].getAbsolutePath(), "steup_oo.png");
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            // Android ignores the quality argument for PNG, which is lossless.
            newImg.compress(Bitmap.CompressFormat.PNG, 70, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The strip is returned whether or not the file write succeeded.
        return newImg;

    }

    // Draws the slider image with the three text lines and stores it as a JPEG in the private ".Images" dir.
    public final File createSliderImage(String imageUrl, String title, String subtitle, String footer) {
        // permitAll lets the blocking URL download below run on the calling thread. Without it a
        // main-thread call throws NetworkOnMainThreadException, and the relaxed policy stays in
        // force on that thread afterwards.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        Bitmap bitmap = Bitmap.createBitmap(800, 425, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        try {
            // The downloaded image is drawn unscaled at the origin of the 800x425 canvas. Larger
            // images are cropped, and a null decode leaves the canvas blank under the text.
            Bitmap downloaded = BitmapFactory.decodeStream(new URL(imageUrl).openConnection().getInputStream());
            if (downloaded != null) {
                canvas.drawBitmap(downloaded, 0, 0, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#ffffc2"));
        textPaint.setShadowLayer(10, 1, 1, Color.LTGRAY);
        textPaint.setFakeBoldText(true);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(17);
        textPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The subtitle is drawn at size 17 from y = 425-25 = 400, 30 pixels in from the left.
        int subtitleY = canvas.getHeight() - 25;
        Layout subtitleLayout = new StaticLayout("" + subtitle, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        canvas.save();
        canvas.translate(30, subtitleY);
        subtitleLayout.draw(canvas);
        canvas.restore();
        // The title is drawn at size 21 from y = 365, above the subtitle. Each layout is drawn
        // before the shared paint's size and colour are changed, because a StaticLayout draws with
        // the paint object it was built with.
        int titleY = canvas.getHeight() - 60;
        textPaint.setTextSize(21);
        textPaint.setColor(Color.parseColor("#fff9e3"));
        Layout titleLayout = new StaticLayout("" + title, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        canvas.save();
        canvas.translate(35, titleY);
        titleLayout.draw(canvas);
        canvas.restore();
        int footerY = canvas.getHeight() - 50;
        textPaint.setTextSize(21);
        textPaint.setColor(Color.parseColor("#ffcad4"));
        // ALIGN_OPPOSITE right-aligns the footer, and translating by -20 ends it 20 pixels short
        // of the right edge, starting at y = 375.
        Layout footerLayout = new StaticLayout("" + footer, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_OPPOSITE, 1, 0, false);
        canvas.save();
        canvas.translate(-20, footerY);
        footerLayout.draw(canvas);
        File dir = new ContextWrapper(self).getDir(".Images", MODE_PRIVATE);
        // The timestamp prefix gives every call a new file in the app's private .Images directory.
        File file = new File(dir, System.currentTimeMillis() + "HomeSlider.jpg");
        try {
            OutputStream outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even if the JPEG write failed.
        return file;
    }

    /**
     * Hides the text box and play icon, then loads the ad image with Picasso. An empty URL hides
     * the whole ad block instead.
     */
    public static void showImageAd(DetailPageActivity self, String ad) {
        self.textLayout.setVisibility(View.GONE);
        self.playButton.setVisibility(View.GONE);
        if (ad.equalsIgnoreCase("")) {
            self.adLayout.setVisibility(View.GONE);
        } else {
            Uri uri = Uri.parse(ad);
            Picasso loader = Picasso.get();
            RequestCreator req = loader.load(uri);
            req.fit();
            req.centerInside();
            req.placeholder(R.drawable.placeholder);
            req.into(self.adImage, null);
        }
    }

    /**
     * Shows a link ad as a thumbnail. When the Firebase version flag is set, the link is swapped
     * for a fixed URL and no play icon is shown; otherwise the play icon appears.
     */
    public static void showLinkAd(DetailPageActivity self, String ad) {
        self.adImage.setVisibility(View.VISIBLE);
        self.textLayout.setVisibility(View.GONE);
        if (ad.equalsIgnoreCase("")) {
            self.adLayout.setVisibility(View.GONE);
        } else {
            if (self.preferences.getFirebaseVersion(self.self)) {
                ad = "https://www.google.com";
            } else {
                self.playButton.setVisibility(View.VISIBLE);
            }
            // The thumbnail comes from MediaUtils.getYoutubeThumbnailOrShort, while the click
            // listener gets the link itself, or its replacement.
            String finalAd1 = MediaUtils.getYoutubeThumbnailOrShort(ad);
            Uri uri = Uri.parse(finalAd1);
            Picasso loader = Picasso.get();
            RequestCreator req = loader.load(uri);
            req.fit();
            req.centerInside();
            req.placeholder(R.drawable.placeholder);
            req.into(self.adImage, null);
            self.adImage.setOnClickListener(new ClickActionListener2(self, 0, ad));
        }
    }

    /**
     * Hides the play icon and renders the ad as HTML in the text box; an empty string hides the ad
     * block.
     */
    public static void showTextAd(DetailPageActivity self, String ad) {
        self.playButton.setVisibility(View.GONE);
        self.textLayout.setVisibility(View.VISIBLE);
        if (ad.equalsIgnoreCase("")) {
            self.adLayout.setVisibility(View.GONE);
        } else {
            self.bodyText.setText(Html.fromHtml(ad));
        }
    }

    /**
     * Adds one DefaultSliderView per banner, each with an empty bundle, to the slides already in
     * the slider; nothing is cleared first.
     */
    public static void setupBannerSlider(DetailPageActivity self) {
        for (int i = 0; i < self.banners.size(); i++) {
            BaseSliderView imageSlider = new DefaultSliderView(self.self);
            imageSlider.imageUrl = self.banners.get(i).getImage();
            imageSlider.bundle = new Bundle();
            self.slider.addSlider(imageSlider);
        }
        self.slider.setPresetTransformer(SliderLayout.Transformer.FlipHorizontal);
        self.slider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 5500 ms before the flip transition.
        self.slider.setDuration(5500L);
    }

    /**
     * Shows the scroll view and requests the category slider images. DetailPageLoadCallback2
     * receives the user id, the subcategory details, the brand id and the category id.
     */
    public static void loadProductDetails(DetailPageActivity self, String userId, String catId, String brandId, String subcatDetails) {
        self.detailScroll.setVisibility(View.VISIBLE);
        ApiClient.getApiService().getSliderImageByCategory(userId, brandId, catId).enqueue(new DetailPageLoadCallback2(self, userId, subcatDetails, brandId, catId));
    }

    public static void verifyActivity(DetailPageActivity self) {
    }

    /**
     * Maps language 1, 2 or 3 to the same digit string; any other value sends an empty lang.
     * DetailPageCallback then handles the response.
     */
    public static void loadDetailPageData(DetailPageActivity self, String districtId, String type) {
        self.detailScroll.setVisibility(View.GONE);
        self.progressBar.setVisibility(View.VISIBLE);
        String lang = "";
        if (self.preferences.getLanguage(self.getApplicationContext()) == 1) {
            lang = "1";
        } else if (self.preferences.getLanguage(self.getApplicationContext()) == 2) {
            lang = "2";
        } else if (self.preferences.getLanguage(self.getApplicationContext()) == 3) {
            lang = "3";
        }
        ApiClient.getApiService().getNewDetailsPageName(districtId, type, lang).enqueue(new DetailPageCallback(self, districtId));
    }

    /**
     * The static getters and setters below give callback classes access to this activity's views
     * and fields through the activity instance.
     */
    public static ImageView getLogoImage(DetailPageActivity self) {
        return self.logoImage;
    }

    public static TextView getMoreLabel(DetailPageActivity self) {
        return self.moreLabel;
    }

    public static LinearLayout getTimeLayout(DetailPageActivity self) {
        return self.timeLayout;
    }

    public static TextView getTimeText(DetailPageActivity self) {
        return self.timeText;
    }

    public static String getWebsiteUrl(DetailPageActivity self) {
        return self.websiteUrl;
    }

    public static void setWebsiteUrl(DetailPageActivity self, String websiteUrl) {
        self.websiteUrl = websiteUrl;
    }

    public static void setBrandHeader(DetailPageActivity self, String brandName, String subCatName, String districtName) {
        TextView brname, subCat, place;
        brname = self.findViewById(R.id.txtBrandName);
        subCat = self.findViewById(R.id.txtSubCat);
        place = self.findViewById(R.id.txtPlace);
        brname.setText(brandName);
        subCat.setText(subCatName);
        place.setText("Place : " + districtName);
    }

    public static ImageView getShareButton(DetailPageActivity self) {
        return self.shareButton;
    }

    public static RelativeLayout getAdLayout(DetailPageActivity self) {
        return self.adLayout;
    }

    public static LinearLayout getLocationLayout(DetailPageActivity self) {
        return self.locationLayout;
    }

    public static LinearLayout getEmailLayout(DetailPageActivity self) {
        return self.emailLayout;
    }

    public static RelativeLayout getChatButton(DetailPageActivity self) {
        return self.chatButton;
    }

    public static ScrollView getDetailScroll(DetailPageActivity self) {
        return self.detailScroll;
    }

    public static PreferenceStore getAppPreferences(DetailPageActivity self) {
        return self.preferences;
    }

    public static void requestBrandInfo(DetailPageActivity self, String userId, String brandId) {
        // The first argument is sent as the user id. Both shown callers pass a district id here,
        // and BrandSaveCallback receives the brand id.
        ApiClient.getApiService().getDetailsPageCount(userId, brandId).enqueue(new BrandSaveCallback(self, brandId));
    }

    public static void openQuickLinks(DetailPageActivity self) {
        Intent intent = new Intent(self.getApplicationContext(), QuickLinkActivity.class);
        // Quick links read the brand under "brand_id", while the video, recent-post and download
        // screens use "BRAND_ID".
        intent.putExtra("brand_id", self.brandId);
        intent.putExtra("dis_id", self.districtId);
        intent.putExtra("FROMDB", false);
        self.startActivity(intent);
    }

    public static void openVideoList(DetailPageActivity self) {
        Intent intent = new Intent(self.getApplicationContext(), VideoListDetailActivity.class);
        intent.putExtra("BRAND_ID", self.brandId);
        intent.putExtra("dis_id", self.districtId);
        intent.putExtra("FROMDB", false);
        self.startActivity(intent);
    }

    public static void openRecentPosts(DetailPageActivity self) {
        Intent intent = new Intent(self.getApplicationContext(), RecentPostActivity.class);
        intent.putExtra("BRAND_ID", self.brandId);
        intent.putExtra("dis_id", self.districtId);
        intent.putExtra("FROMDB", false);
        self.startActivity(intent);
    }

    public final void onPanelClosed() {
    }

    public final void onPanelEvent(int i) {
    }

    /**
     * Sends the Firebase token for this brand under the posted district when isDistPostFrom is
     * set, else the stored district. SimpleCallback handles the reply.
     */
    public static void postViewCount(DetailPageActivity self, String brandId) {
        String districtId1;
        if (self.preferences.isDistPostFrom(self.getApplicationContext())) {
            districtId1 = self.preferences.getDistPost(self.getApplicationContext());
        } else {
            districtId1 = self.preferences.getDistrictId(self.getApplicationContext());
        }
        ApiClient.getApiService().addTokenUser(districtId1, self.preferences.getFirebaseToken(self.getApplicationContext()), brandId).enqueue(new SimpleCallback());
    }

    /**
     * Hides the page and shows the spinner while loading. brandId must already be set; districtId
     * goes to BrandDetailCallback as its userId.
     */
    public final void loadBrandDetails(String districtId) {
        detailScroll.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        String lang = "";
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            lang = "1";
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            lang = "2";
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            lang = "3";
        }
        ApiClient.getApiService().getNewDetailsPage(districtId, brandId, lang).enqueue(new BrandDetailCallback(this, districtId));
    }

    public static void openDownloads(DetailPageActivity self) {
        Intent intent = new Intent(self.getApplicationContext(), DownloadListActivity.class);
        intent.putExtra("FROMDB", false);
        intent.putExtra("dis_id", self.districtId);
        intent.putExtra("BRAND_ID", self.brandId);
        self.startActivity(intent);
    }

    public final void loadDetailsFromStatus(String distId) {
        detailScroll.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        String lang = "";
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            lang = "1";
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            lang = "2";
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            lang = "3";
        }
        // Looks the page up by the PHONENO extra instead of a brand id. ProductDetailCallback
        // receives the district id as its userId.
        ApiClient.getApiService().getDetailsPageInNumber(distId, getIntent().getStringExtra("PHONENO"), lang).enqueue(new ProductDetailCallback(this, distId));
    }

    // Appends the share banner below the bitmap and returns a content Uri of the saved PNG, or null on failure.
    public final Uri saveShareImage(Bitmap bitmap) {
        Uri uri;
        try {
            // The share strip is built to the source bitmap's width, so concatBitmaps stacks two
            // images of equal width.
            Bitmap combined = concatBitmaps(bitmap, drawShareImage(bitmap, self));
            File[] mediaDirs = self.getExternalMediaDirs();
            if (!mediaDirs[0].exists()) {
                mediaDirs[0].mkdir();
            }
            // Same fixed file that drawShareImage just wrote; the combined image overwrites it.
            File file = new File(mediaDirs[0].getAbsolutePath(), "steup_oo.png");
            FileOutputStream outStream = new FileOutputStream(file);
            combined.compress(Bitmap.CompressFormat.PNG, 50, outStream);
            outStream.close();
            // The authority must match a FileProvider declared in the manifest as the package name
            // plus ".fileprovider". The returned content Uri is what the share intent carries.
            uri = FileProvider.getUriForFile(self, self.getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
            uri = null;
        }
        return uri;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The auto cycle is started in both onStart and onResume and stopped in onStop.
        slider.startAutoCycle();
    }

    @SuppressLint("SetTextI18n")
    public final void showProductCards() {
        productLayout = findViewById(R.id.linearProduct);
        HorizontalScrollView scrollView = findViewById(R.id.scrollerTopCategory);
        // Clearing first means a repeat call rebuilds the cards instead of appending duplicates.
        productLayout.removeAllViews();
        for (int i = 0; i < products.size(); i++) {
            // Inflating with attachToRoot false and then calling addView keeps the card's layout
            // params from productLayout.
            productView = getLayoutInflater().inflate(R.layout.single_product_detailpage, productLayout, false);
            CardView proLayout;
            proLayout = productView.findViewById(R.id.cardProduct);
            TextView proName = productView.findViewById(R.id.txtTitle);
            ImageView profImg = productView.findViewById(R.id.imgProduct);

            proName.setText("" + products.get(i).getImageText());
            if (!products.get(i).getImageUrl().equalsIgnoreCase("")) {
                Uri uri = Uri.parse("" + products.get(i).getImageUrl());
                // Glide.with throws for a destroyed activity, so the loop returns early and the
                // remaining cards are not added.
                if (self == null || self.isDestroyed()) return;
                RequestBuilder<Drawable> request = Glide.with(self).load(uri).centerCrop();
                request.dontAnimate();
                // The image is skipped when its URL is empty, and the card keeps the layout's
                // default image.
                request.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).into(profImg);
            }

            productLayout.addView(productView);
            // Each card posts a scroll to 190dp minus 40dp, 150dp in all. The post runs after
            // layout, and the repeated posts all aim at the same position.
            scrollView.post(() -> scrollView.scrollTo((int) (getResources().getDimension(R.dimen.margin_190dp) - (int) getResources().getDimension(R.dimen.margin_40dp)), 0));
        }
    }

    /**
     * Fetches the district list, finds the entry whose name matches dis_id without regard to case,
     * and loads the detail page with that entry's id and the given type.
     */
    public final void loadProductImages(String dis_id, String type) {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApiService().getSateinDistrict().enqueue(new retrofit2.Callback<String>() {
            @Override
            public final void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject onlineJsonObject;
                        JSONArray languageArray;
                        onlineJsonObject = new JSONObject(response.body());
                        languageArray = onlineJsonObject.getJSONArray("pro_img");
                        final Gson gson = new Gson();
                        final Type gsonType = new ProductImageListToken().type;
                        final String gsonString = languageArray.toString();
                        // ProductImageListToken supplies the List<District> type Gson needs to
                        // build the list.
                        productImages = gson.fromJson(gsonString, gsonType);
                        for (int i = 0; i < productImages.size(); i++) {
                            // The first match wins. The method returns before hiding the spinner
                            // because loadDetailPageData shows it again for the next request.
                            if (productImages.get(i).getName().equalsIgnoreCase(dis_id)) {
                                DetailPageActivity.loadDetailPageData(DetailPageActivity.this, productImages.get(i).getDistId(), type);
                                return;
                            }
                        }
                        // No matching district hides the spinner and loads nothing.
                        progressBar.setVisibility(View.GONE);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public final void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // The first back press closes a visible ad block, and only a later one leaves the page.
        if (adLayout.getVisibility() == View.VISIBLE) {
            adLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        slider.startAutoCycle();
    }

    public final void onPanelOpened() {
    }

    @Override
    public final void onStop() {
        // The slider stops cycling before the activity stops.
        slider.stopAutoCycle();
        super.onStop();
    }

    /** The interstitial shown before the page loads; DetailPageAdCallback loads the page when it closes. */
    public abstract class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        /**
         * Lets code inside subclasses reach the activity without a qualified this.
         */
        public final DetailPageActivity activity = DetailPageActivity.this;
    }

    /**
     * Adapter for gallery images. Each bound item is cast to GalleryImage, and its image is loaded
     * centre-cropped with Glide into an item_gallery_auto view.
     */
    public final class GalleryAdapter extends ViewHolderAdapter {
        /**
         * Raw list; every element must be a GalleryImage or binding throws ClassCastException.
         */
        public ArrayList items;

        @Override
        public final void onBindViewHolder(ViewHolderAdapter.ViewHolder holder, int position) {
            GalleryViewHolder vHolder = (GalleryViewHolder) holder;
            Uri uri = Uri.parse("" + ((GalleryImage) items.get(position)).getImage());
            RequestBuilder<Drawable> request = Glide.with(self).load(uri).centerCrop();
            request.dontAnimate();
            request.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).into(vHolder.image);
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty, so the adapter can exist before items is assigned.
            return items == null ? 0 : items.size();
        }

        @Override
        public final ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_auto, parent, false);
            return new GalleryViewHolder(convertView);
        }

        @Override
        public final void recycleViewHolder(ViewHolderAdapter.ViewHolder holder) {
            GalleryViewHolder vHolder = (GalleryViewHolder) holder;
        }

        public final class GalleryViewHolder extends ViewHolderAdapter.ViewHolder {
            public final ImageView image;

            public GalleryViewHolder(View convertView) {
                super(convertView);
                this.image = convertView.findViewById(R.id.imgGallery);
            }
        }
    }
}
