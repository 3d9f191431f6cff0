/*
 * Shows sponsor banners in an auto-cycling image slider and opens a web page or a detail screen
 * when a banner is tapped. onCreate turns the stored language value into a langId string. It then
 * does one of two things: when the banner list from app.callbacks.PreferenceStore.getBannerList is
 * empty, it asks the server for slider images for the stored district and language through
 * QuizSliderCallback; otherwise it builds the slider at once with setupSlider. Each slide carries
 * its Brand_id, Brand_link, REG_NO and position in a Bundle, which onSliderClick reads back to
 * pick the target screen. Auto-cycling runs from onStart and onResume and stops in onStop.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.sliderView.Animations.DescriptionAnimation;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.sliderView.SliderLayout;

import app.callbacks2.ActionClickListener6;
import app.callbacks2.QuizSliderCallback;
import app.network.ApiClient;
import com.elverel.stepupgujarat.sliderView.Tricks.ViewPagerEx;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.sliderView.SliderTypes.BaseSliderView;
import com.elverel.stepupgujarat.sliderView.SliderTypes.DefaultSliderView;
import app.callbacks.MediaUtils;

import java.util.ArrayList;
import java.util.Objects;

public class QuizSponsorActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener{
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public QuizSponsorActivity activity;
    public SliderLayout slider;
    public static final int START_INDEX = 0;
    /**
     * Refilled from the cached banner list on each setupSlider call, so its contents match the
     * slides currently shown.
     */
    public final ArrayList<Banner> sliderItems = new ArrayList<>();
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_sponsor);
        activity = this;
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText("Quiz Sponsor");
        slider = (SliderLayout)findViewById(R.id.slider);
        progressBar = findViewById(R.id.progress_bar);
        RelativeLayout relBack = (RelativeLayout) findViewById(R.id.relBack);
        relBack.setOnClickListener(new ActionClickListener6(10,QuizSponsorActivity.this));


        Context context = activity.getApplicationContext();
        // Stays empty when the stored language is not 1, 2 or 3; for a stored value of 2 the
        // request sends "2".
        String langId = "";
        if (prefs.getLanguage(context)==1){
            langId = "1";
        }else if (prefs.getLanguage(context)==2){
            langId = "2";
        }else if (prefs.getLanguage(context)==3){
            langId = "3";
        }
        progressBar.setVisibility(View.VISIBLE);
        String distId;
        // An empty cached list means banners must be fetched, and the progress bar stays visible
        // in this branch; only the other branch hides it here.
        if (app.callbacks.PreferenceStore.getBannerList(activity).size() == 0) {
            Context appContext = activity.getApplicationContext();
            distId = prefs.getDistrictId(appContext);
            ApiClient
                    .getService()
                    .getSliderImageService(distId,langId)
                    .enqueue(new QuizSliderCallback(this));
        } else {
            progressBar.setVisibility(View.GONE);
            setupSlider();
        }
    }
    /**
     * Clears both the item list and the slider's existing views first, so a second call replaces
     * the slides instead of appending duplicates; with an empty cached list no slides are added.
     */
    public final void setupSlider() {
        sliderItems.clear(); sliderItems.addAll(app.callbacks.PreferenceStore.getBannerList(activity));
            slider.removeAllSliders();
            slider.refreshDrawableState();

        for (int j = 0; j < sliderItems.size(); j++) {
            BaseSliderView textSliderView = new DefaultSliderView(activity);
            // Concatenating with "" turns a null image URL into the text "null" instead of leaving
            // the field null.
            textSliderView.imageUrl = ""+sliderItems.get(j).getImageUrl();
            textSliderView.onSliderClickListener = this;
            textSliderView.bundle = new Bundle();
            textSliderView.bundle.putString("Brand_id", sliderItems.get(j).getBrandId());
            textSliderView.bundle.putString("Brand_link", sliderItems.get(j).getBrandLink());
            textSliderView.bundle.putString("REG_NO", sliderItems.get(j).getRegNo());
            // Every slide built here is marked ISSLIDER and none gets TOPSLIDER, so taps on these
            // slides take the first branch of onSliderClick; POST holds the banner's index, for
            // example 0 for the first.
            textSliderView.bundle.putBoolean("ISSLIDER", true);
            textSliderView.bundle.putInt("POST", j);

            slider.addSlider(textSliderView);
        }

        slider.startAutoCycle();
        slider.setPresetTransformer(SliderLayout.Transformer.Foreground2Background);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4500L);
        // SliderListener's callbacks are empty, and each setupSlider call adds one more of them to
        // the slider.
        slider.addOnPageChangeListener(new SliderListener());
    }
    @Override
    public final void onSliderClick(BaseSliderView slider) {

        // Bundle.getBoolean returns false for a missing key, so a bundle without ISSLIDER goes to
        // the top/bottom branch, and one without TOPSLIDER counts as bottom.
        Boolean isSlider = slider.bundle.getBoolean("ISSLIDER");
        Boolean isTopSlider = slider.bundle.getBoolean("TOPSLIDER");

        if (isSlider) {
            try {

                String regNo = slider.bundle.getString("REG_NO");
                // requireNonNull throws when Brand_id or Brand_link is missing; the catch below
                // only logs the exception, so the tap does nothing.
                String brandId = Objects.requireNonNull(slider.bundle.get("Brand_id"))
                        .toString();
                String link = Objects.requireNonNull(slider.bundle.get("Brand_link"))
                        .toString();
                // Brand id "0" opens the trimmed link in NotificationWebActivity with an empty
                // title instead of opening a detail page.
                if (brandId.equals("0")) {
                    Intent intent = new Intent(QuizSponsorActivity.this.activity, NotificationWebActivity.class);
                    intent.putExtra("NEWSITE", link.trim());
                    intent.putExtra("NEWSITETITLE", "");
                    startActivity(intent);
                } else {
                    Intent detailPage = new Intent(QuizSponsorActivity.this.activity, DetailPageActivity.class);
                     // The district-post flag is cleared before the detail page opens, and
                     // ISVERIFIED is always sent as "1".
                     prefs.setDistPostFrom(QuizSponsorActivity.this.activity.getApplicationContext(),false);
                    detailPage.putExtra("FROMSTATUS", false);
                    // isLoginWithNo is true only when the banner's REG_NO matches the stored OTP
                    // phone, ignoring case; a null REG_NO throws here and is caught below.
                    if (regNo.equalsIgnoreCase(prefs.getOtpPhone(QuizSponsorActivity.this.activity.getApplicationContext()))) {
                        detailPage.putExtra("isLoginWithNo", true);
                    } else {
                        detailPage.putExtra("isLoginWithNo", false);
                    }
                    detailPage.putExtra("DIST_ID", prefs.getDistrictId(QuizSponsorActivity.this.activity.getApplicationContext()));
                    detailPage.putExtra("brand_id", brandId);
                    detailPage.putExtra("FROMDEEP", false);
                    detailPage.putExtra("ISVERIFIED", "1");
                    startActivity(detailPage);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {

                // Bottom and top banners read their image, type, link and YouTube link from
                // separate stored preferences but use the same routing for type "1".
                if (!isTopSlider) {
                    //Bottom
                    String imgUrl = prefs
                            .getBottomImg(activity.getApplicationContext());

                    String type = prefs
                            .getBottomType(activity.getApplicationContext());
                    String link = prefs
                            .getBottomLink(activity.getApplicationContext());
                    String youtubeLink = prefs
                            .getBottomYoutubeLink(activity.getApplicationContext());

                    // Type "1" with a non-empty link opens that web page. Type "1" with an empty
                    // link shows the stored image in ZoomFestivalActivity as PDF_NAME. Any other
                    // type opens the YouTube link in the web screen.
                    if (type.equalsIgnoreCase("1")) {
                        if (!link.equalsIgnoreCase("")) {
                            Intent i = new Intent(activity, NotificationWebActivity.class);
                            i.putExtra("NEWSITE", link);
                            i.putExtra("NEWSITETITLE", "");
                            activity.startActivity(i);
                        } else {
                            Intent intent = new Intent(activity, ZoomFestivalActivity.class);
                            intent.putExtra("PDF_NAME", imgUrl);
                            intent.putExtra("FROMONETYPE", false);
                            activity.startActivity(intent);
                        }

                    } else {
                        Intent i = new Intent(activity, NotificationWebActivity.class);
                        i.putExtra("NEWSITE", youtubeLink);
                        i.putExtra("NEWSITETITLE", "");
                        activity.startActivity(i);

                    }
                } else {
                    //Top
                    String imgUrl = prefs
                            .getTopImg(activity.getApplicationContext());

                    String type = prefs
                            .getTopType(activity.getApplicationContext());
                    String link = prefs
                            .getTopLink(activity.getApplicationContext());
                    String youtubeLink = prefs
                            .getTopYoutubeLink(activity.getApplicationContext());

                    // Type "1" is handled the same way as in the bottom branch.
                    if (type.equalsIgnoreCase("1")) {
                        if (!link.equalsIgnoreCase("")) {
                            Intent i = new Intent(activity, NotificationWebActivity.class);
                            i.putExtra("NEWSITE", link);
                            i.putExtra("NEWSITETITLE", "");
                            activity.startActivity(i);
                        } else {
                            Intent intent = new Intent(activity, ZoomFestivalActivity.class);
                            intent.putExtra("PDF_NAME", imgUrl);
                            intent.putExtra("FROMONETYPE", false);
                            activity.startActivity(intent);
                        }

                    } else {
                        String videoId;
                        if (prefs.getFirebaseVersion(activity)) {
                            videoId = activity.getString(R.string.video_id);
                        } else {
                            videoId = MediaUtils.extractVideoId(youtubeLink);
                        }

                        if (!youtubeLink.equalsIgnoreCase("")) {
                        }
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * The activity implements the page-change interface, but these handlers do nothing.
     */
    @Override
    public final void onPageSelected(int position) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * Auto-cycling starts in both onStart and onResume, so slides advance whenever the screen is
     * visible.
     */
    @Override
    public final void onResume() {
        super.onResume();
        slider.startAutoCycle();
    }

    @Override
    public final void onStart() {
        super.onStart();
        slider.startAutoCycle();
    }
    /**
     * Stops the cycling that onStart and onResume started while the screen is hidden.
     */
    @Override
    public final void onStop() {
        super.onStop();
        slider.stopAutoCycle();
    }
}
