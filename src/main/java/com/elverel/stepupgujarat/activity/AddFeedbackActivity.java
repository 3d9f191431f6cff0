/*
 * Shows a localized feedback form with name, profession, free-text feedback and a star rating,
 * plus OK and Cancel buttons whose listeners receive this activity. onCreate takes the district
 * code from stored prefs when the dist-post flag is set, and otherwise from the "dis_" intent
 * extra. It reads a brand id from the "BRAND_ID" extra and fills the name from the stored poster
 * name, locking the field when that name is non-empty. A native ad is loaded into the template
 * view only when entry 30 of the stored ad list is flagged "1".
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.gms.ads.AdLoader;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;

import com.google.android.gms.ads.MobileAds;
import app.callbacks2.ActivityLaunchCallback;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.SwitchClickListener2;
import app.ui.NativeAdStyleCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import app.callbacks.MediaUtils;
import app.callbacks.PreferenceStore;

public class AddFeedbackActivity extends Activity {


    /**
     * Shared by every instance of this screen. It is released in onDestroy and never set to null
     * here.
     */
    public static NativeAd nativeAd;
    public TextInputLayout feedbackLayout, nameLayout, professionLayout;
    public AutoCompleteTextView nameText, professionText;
    public EditText feedbackText;
    public final app.prefs.PreferenceStore prefs = app.prefs.PreferenceStore.getInstance();
    public TemplateView TemplateView;
    public AddFeedbackActivity activity;
    public RelativeLayout okButton;
    public RelativeLayout cancelButton;
    /**
     * Read from the "BRAND_ID" intent extra in onCreate; null when the extra is absent.
     */
    public String brandId;
    public TextView ratingLabel;
    public SimpleRatingBar ratingBar;
    public ProgressBar progressBar;
    /**
     * Chosen once in onCreate: the stored district post when isDistPostFrom is true, otherwise the
     * "dis_" extra passed by the caller.
     */
    public String disCode;

    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_add_feedback);
        TextView titleView = (TextView) findViewById(R.id.txtTitleTop);
        this.activity = this;
        this.ratingLabel = (TextView) findViewById(R.id.txtRating);
        this.feedbackLayout = (TextInputLayout) findViewById(R.id.inputFeedback);
        this.nameLayout = (TextInputLayout) findViewById(R.id.initName);
        this.professionLayout = (TextInputLayout) findViewById(R.id.initProfession);
        if (this.prefs.isDistPostFrom(getApplicationContext())) {
            this.disCode = this.prefs.getDistPost(getApplicationContext());
        } else {
            this.disCode = getIntent().getStringExtra("dis_");
        }
        ((RelativeLayout) findViewById(R.id.relBack)).setOnClickListener(new NavigationClickListener(3, this));
        // Stored language 1, 3 or 2 selects the Gujarati, English or Hindi strings; the rating
        // label gets " : " appended, as in "Rating : ".
        int language = this.prefs.getLanguage(getApplicationContext());
        if (language == 1) {
            titleView.setText(getResources().getString(R.string.guj_my_experience));
            this.nameLayout.setHint(getResources().getString(R.string.guj_feed_name));
            this.professionLayout.setHint(getResources().getString(R.string.guj_feed_profession));
            this.feedbackLayout.setHint(getResources().getString(R.string.guj_feed_mat));
            this.ratingLabel.setText(getResources().getString(R.string.guj_feed_rating) + " : ");
        } else if (this.prefs.getLanguage(getApplicationContext()) == 3) {
            titleView.setText(getResources().getString(R.string.my_experience));
            this.nameLayout.setHint(getResources().getString(R.string.eng_feed_name));
            this.professionLayout.setHint(getResources().getString(R.string.eng_feed_profession));
            this.feedbackLayout.setHint(getResources().getString(R.string.eng_feed_mat));
            this.ratingLabel.setText(getResources().getString(R.string.eng_feed_rating) + " : ");
        } else if (this.prefs.getLanguage(getApplicationContext()) == 2) {
            titleView.setText(getResources().getString(R.string.hindi_my_experience));
            this.nameLayout.setHint(getResources().getString(R.string.hindi_feed_name));
            this.professionLayout.setHint(getResources().getString(R.string.hindi_feed_profession));
            this.feedbackLayout.setHint(getResources().getString(R.string.hindi_feed_mat));
            this.ratingLabel.setText(getResources().getString(R.string.hindi_feed_rating) + " : ");
        }
        this.brandId = getIntent().getStringExtra("BRAND_ID");
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.ratingBar = (SimpleRatingBar) findViewById(R.id.alr_srReviewBar);
        this.cancelButton = (RelativeLayout) findViewById(R.id.btnCancle);
        this.okButton = (RelativeLayout) findViewById(R.id.btnOk);
        this.feedbackText = (EditText) findViewById(R.id.edtFeedback);
        // Focus starts in the feedback box rather than in the name field above it.
        this.feedbackText.requestFocus();
        this.nameText = (AutoCompleteTextView) findViewById(R.id.txtName);
        this.professionText = (AutoCompleteTextView) findViewById(R.id.txtProfession);
        // The asset font is applied only to the name and profession fields.
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "Titillium-Regular.otf");
        // Concatenating with "" makes the value a String before it is set as the text.
        this.nameText.setText("" + this.prefs.getOtpPostedBy(getApplicationContext()));
        // a known user name is locked against editing
        if (!this.nameText.getText().toString().equalsIgnoreCase("")) {
            this.nameText.setEnabled(false);
            this.nameText.setClickable(false);
        }
        this.nameText.setTypeface(createFromAsset);
        this.professionText.setTypeface(createFromAsset);
        // Cancel and OK each get a listener object with an integer code and this activity;
        // submission is handled through the OK listener.
        this.cancelButton.setOnClickListener(new ClickDispatcher5(3, this));
        this.okButton.setOnClickListener(new SwitchClickListener2(2, this));
        this.TemplateView = (TemplateView) findViewById(R.id.native_ad_container);
        // Index 30 of the stored ad list gates the ad; the container becomes visible only when its
        // display flag equals "1", ignoring case.
        if (((BannerAd) PreferenceStore.getFbList(this.activity).get(30)).getIsDisplay().equalsIgnoreCase("1")) {
            this.TemplateView.setVisibility(View.VISIBLE);
            AddFeedbackActivity addFeedbackActivity = this.activity;
            String bannerAdId = ((BannerAd) PreferenceStore.getFbList(addFeedbackActivity).get(30)).getBannerAdId();
            MediaUtils.registerTestDevice(addFeedbackActivity);
            MobileAds.initialize(addFeedbackActivity, new ActivityLaunchCallback(0));
            // The style callback receives the template view and code 4, and is the target for the
            // loaded native ad.
            NativeAdStyleCallback adListener = new NativeAdStyleCallback(this.TemplateView, 4);
            new AdLoader.Builder(addFeedbackActivity, bannerAdId).forNativeAd(adListener).build().loadAd(new AdRequest.Builder().build());
        }
    }

    public final void onDestroy() {
        // The static holder may already have been released by another instance, so this can
        // release it a second time.
        super.onDestroy();
        NativeAd ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }

    }

    /**
     * The toolbar home item acts as back navigation and consumes the event; every other item goes
     * to the default handling.
     */
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * Only delegates to the framework; no ad or form state is touched when the screen stops.
     */
    public final void onStop() {
        super.onStop();
    }


}
