/*
 * Lets a user submit an important contact made of a category picked from a spinner, up to three
 * names (English, Gujarati, Hindi) and a phone number. onCreate sets the screen's text from the
 * stored language and puts a localized prompt item into promptCategories. It then requests the
 * category list with the user token and a language id, and hands the response to
 * EmergencyContactCallback. Spinner selection writes selectedCategoryId, which onClick requires
 * before it posts the contact through addImportantContact and passes the typed names to
 * EmergencyContactCallback2. A native ad is loaded only when entry 30 of the stored ad list has
 * its display flag set to "1".
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.ContentItem;

import com.google.android.gms.ads.MobileAds;
import app.network.ApiClient;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActivityActionListener;
import app.callbacks2.ActivityTagListener;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ClickListener;
import app.callbacks2.EmergencyContactCallback2;
import app.callbacks2.LongClickHandler;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickListener;
import com.google.android.gms.ads.nativead.NativeAd;
import app.callbacks.MediaUtils;
import app.callbacks.PreferenceStore;

import java.util.ArrayList;

/**
 * The activity itself is the click listener for the OK button and the item-selected listener for
 * the category spinner; other views get separate listener objects that receive this activity.
 */
public class AddEmergencyContactActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    /**
     * This field is static, so every instance of this screen shares one holder. onDestroy releases
     * it whenever it is non-null.
     */
    public static NativeAd nativeAd;
    public Spinner spinner;
    public AutoCompleteTextView engNameText, gujNameText, hindiNameText, phoneText;
    public String titleText;
    public String contactNameLabel;
    public String submitText;
    public String phoneLabel;
    public String descriptionText;
    /**
     * Self reference used as the Context for toasts, the stored ad list lookup and ad loading.
     */
    public AddEmergencyContactActivity activity;
    public RadioButton gujRadio, hindiRadio, englishRadio;
    public TemplateView TemplateView;
    public TextInputLayout engNameLayout, gujNameLayout, hindiNameLayout;
    public final app.prefs.PreferenceStore prefs = app.prefs.PreferenceStore.getInstance();
    /**
     * Empty means no category is chosen; onItemSelected sets it back to "" for the prompt row, and
     * onClick refuses to submit while it is empty.
     */
    public String selectedCategoryId = "";
    /**
     * Holds the localized "select category" prompt item that onCreate adds before the category
     * request is sent.
     */
    public final ArrayList<ContentItem> promptCategories = new ArrayList<>();
    public ArrayList<ContentItem> categories = new ArrayList<>();
    /**
     * Indexed by spinner position in onItemSelected, so position n must match index n, with index
     * 0 taken by the prompt row.
     */
    public ArrayList<ContentItem> spinnerCategories;
    /**
     * Chosen in onCreate from the district post value or the district id, depending on the
     * isDistPostFrom flag, and sent with both network requests.
     */
    public String userToken;
    public ProgressBar progressBar;

    /**
     * Only the OK button is handled. Checks run in a fixed order: category, then at least one
     * name, then phone. For example, with a category chosen and all three names blank, the user
     * sees "Please Add Title" and nothing is sent.
     */
    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        Toast makeText;
        if (view.getId() == R.id.btnOk) {
            // The stored OTP phone is sent as its own argument, separate from the phone number
            // typed into the form.
            String otpPhone = this.prefs.getOtpPhone(getApplicationContext());
            String engName = this.engNameText.getText().toString();
            String gujName = this.gujNameText.getText().toString();
            String hindiName = this.hindiNameText.getText().toString();
            String phone = this.phoneText.getText().toString();
            if (this.selectedCategoryId.equalsIgnoreCase("")) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                makeText = Toast.makeText(this.activity, "Please Select Category", 0);
            } else {
                // at least one of the three names has to be filled in
                if (!(engName.isEmpty() & gujName.isEmpty() & hindiName.isEmpty())) {
                    // A missing phone is flagged on the field itself and returns before any toast
                    // or request.
                    if (phone.isEmpty()) {
                        this.phoneText.setError("Required");
                        return;
                    }
                    this.progressBar.setVisibility(View.VISIBLE);
                    // The API receives the names in the order English, Gujarati, Hindi, but the
                    // callback is built with English, Hindi, Gujarati; keep each order as it is if
                    // either signature changes.
                    ApiClient.getService().addImportantContact(this.userToken, engName, gujName, hindiName, this.selectedCategoryId, otpPhone, phone).enqueue(new EmergencyContactCallback2(this, engName, hindiName, gujName));
                    return;
                }
                makeText = Toast.makeText(this.activity, "Please Add Title", 0);
            }
            // Reached only for the two validation failures, and shows whichever message was chosen
            // above.
            makeText.show();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.add_govt_cont_activity);
        this.activity = this;
        TextView descriptionView = (TextView) findViewById(R.id.txt);
        getIntent().getBooleanExtra("FROMMAIN", false);
        this.engNameLayout = (TextInputLayout) findViewById(R.id.intEngName);
        this.gujNameLayout = (TextInputLayout) findViewById(R.id.intGujName);
        this.hindiNameLayout = (TextInputLayout) findViewById(R.id.intHindiName);
        TextInputLayout textInputLayout = (TextInputLayout) findViewById(R.id.intPhone);
        this.gujRadio = (RadioButton) findViewById(R.id.rdGuj);
        this.hindiRadio = (RadioButton) findViewById(R.id.rdHindi);
        this.englishRadio = (RadioButton) findViewById(R.id.rdEnglish);
        // The same token feeds the category request in this method and the submit request in
        // onClick, so it must be set before either runs.
        this.userToken = this.prefs.isDistPostFrom(getApplicationContext()) ? this.prefs.getDistPost(getApplicationContext()) : this.prefs.getDistrictId(getApplicationContext());
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setBackgroundColor(0);
        // Loads HTML stored under "GOVTTEXT" in the "STEPUPKUTCH" preferences, or an empty page if
        // nothing is stored there. The transparent background set above lets the layout show
        // through.
        webView.loadData(getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("GOVTTEXT", ""), "text/html", "utf-8");
        webView.setOnLongClickListener(new LongClickHandler(1));
        TextView textView = (TextView) findViewById(R.id.txtSubmit);
        TextView textView2 = (TextView) findViewById(R.id.txtTitleTop);
        this.engNameText = (AutoCompleteTextView) findViewById(R.id.txtEngName);
        this.gujNameText = (AutoCompleteTextView) findViewById(R.id.txtGujName);
        this.hindiNameText = (AutoCompleteTextView) findViewById(R.id.txtHindiName);
        this.phoneText = (AutoCompleteTextView) findViewById(R.id.txtPhone);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.btnOk);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.relBack);
        relativeLayout.setOnClickListener(this);
        // Each listener object receives an integer code and this activity, and dispatches back
        // into it.
        this.englishRadio.setOnClickListener(new ViewClickListener(2, this));
        this.gujRadio.setOnClickListener(new ActionClickListener4(2, this));
        this.hindiRadio.setOnClickListener(new ActionClickListener2(3, this));
        this.gujNameText.setOnClickListener(new ViewClickDispatcher2(2, this));
        this.engNameText.setOnClickListener(new ViewClickDispatcher(2, this));
        this.hindiNameText.setOnClickListener(new ClickActionListener3(3, this));
        this.spinnerCategories = new ArrayList<>();
        relativeLayout2.setOnClickListener(new ClickListener(3, this));
        // Branches select the guj_, eng_ or hindi_ string resources for stored language 1, 3 or 2.
        // Later checks read the language again from prefs rather than using this local.
        int language = this.prefs.getLanguage(getApplicationContext());
        if (language == 1) {
            this.titleText = getResources().getString(R.string.guj_add_govt);
            getResources().getString(R.string.guj_link_name);
            this.contactNameLabel = getResources().getString(R.string.guj_cont_name);
            getResources().getString(R.string.guj_guj_text_name);
            getResources().getString(R.string.guj_hin_text_name);
            getResources().getString(R.string.eng_website_link);
            getResources().getString(R.string.guj_app_link);
            this.submitText = "" + getResources().getString(R.string.guj_submit);
            this.phoneLabel = "" + getResources().getString(R.string.guj_phone_no);
            this.descriptionText = getResources().getString(R.string.desc_guj);
        } else if (this.prefs.getLanguage(getApplicationContext()) == 3) {
            this.titleText = getResources().getString(R.string.eng_add_govt);
            getResources().getString(R.string.eng_link_name);
            this.contactNameLabel = getResources().getString(R.string.eng_cont_name);
            getResources().getString(R.string.eng_guj_text_name);
            getResources().getString(R.string.eng_hin_text_name);
            getResources().getString(R.string.eng_website_link);
            getResources().getString(R.string.eng_app_link);
            this.submitText = "" + getResources().getString(R.string.eng_submit);
            this.phoneLabel = "" + getResources().getString(R.string.eng_phone_no);
            this.descriptionText = getResources().getString(R.string.desc_eng);
        } else if (this.prefs.getLanguage(getApplicationContext()) == 2) {
            this.titleText = getResources().getString(R.string.hindi_add_govt);
            getResources().getString(R.string.hindi_link_name);
            this.contactNameLabel = getResources().getString(R.string.hindi_cont_name);
            getResources().getString(R.string.hindi_guj_text_name);
            getResources().getString(R.string.hindi_hin_text_name);
            getResources().getString(R.string.hindi_website_link);
            getResources().getString(R.string.hindi_app_link);
            this.submitText = "" + getResources().getString(R.string.hindi_submit);
            this.phoneLabel = "" + getResources().getString(R.string.hindi_phone_no);
            this.descriptionText = getResources().getString(R.string.desc_hindi);
        }
        // Hints are built as two spaces, the label, then " : "; for example, a label of "Name"
        // becomes "  Name : ".
        textView2.setText(this.titleText);
        this.engNameLayout.setHint("  " + this.contactNameLabel + " : ");
        this.gujNameLayout.setHint("  " + this.contactNameLabel + " : ");
        this.hindiNameLayout.setHint("  " + this.contactNameLabel + " : ");
        textView.setText(this.submitText);
        textInputLayout.setHint("  " + this.phoneLabel + " : ");
        descriptionView.setText(this.descriptionText + " : ");
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        this.spinner = spinner;
        spinner.setOnItemSelectedListener(this);
        // Shown while the category request started below is in progress.
        this.progressBar.setVisibility(View.VISIBLE);
        String selectPrompt = "";
        String languageId;
        // The language id sent to the server is the stored language value as text ("1", "2" or
        // "3"). Any other value sends "" with an empty prompt.
        if (this.prefs.getLanguage(getApplicationContext()) == 1) {
            selectPrompt = getResources().getString(R.string.guj_selec_cate);
            languageId = "1";
        } else if (this.prefs.getLanguage(getApplicationContext()) == 2) {
            selectPrompt = getResources().getString(R.string.hindi_selec_cate);
            languageId = "2";
        } else if (this.prefs.getLanguage(getApplicationContext()) == 3) {
            selectPrompt = getResources().getString(R.string.eng_selec_cate);
            languageId = "3";
        } else {
            languageId = "";
        }
        // The prompt item is placed first in promptCategories, which lines up with position 0
        // being treated as "no category" in onItemSelected.
        this.promptCategories.add(new ContentItem(selectPrompt));
        ApiClient.getService().getImportantContactCategory(this.userToken, languageId).enqueue(new EmergencyContactCallback(this));
        TemplateView templateView = (TemplateView) findViewById(R.id.native_ad_container);
        this.TemplateView = templateView;
        // Index 30 of the stored ad list controls this screen's native ad. The ad container is
        // made visible only when its display flag equals "1", ignoring case.
        if (((BannerAd) PreferenceStore.getFbList(this.activity).get(30)).getIsDisplay().equalsIgnoreCase("1")) {
            this.TemplateView.setVisibility(View.VISIBLE);
            AddEmergencyContactActivity addEmergencyContactActivity = this.activity;
            String bannerAdId = ((BannerAd) PreferenceStore.getFbList(addEmergencyContactActivity).get(30)).getBannerAdId();
            // The test-device registration and the MobileAds initialization run before the loader
            // is built. The ActivityActionListener built with this activity receives the loaded
            // native ad.
            MediaUtils.registerTestDevice(addEmergencyContactActivity);
            MobileAds.initialize(addEmergencyContactActivity, new ActivityTagListener(0));
            ActivityActionListener activityActionListener = new ActivityActionListener(this, 1);
            new AdLoader.Builder(addEmergencyContactActivity, bannerAdId).forNativeAd(activityActionListener).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final void onDestroy() {
        // nativeAd is not cleared here, so a holder already released by another instance is
        // released again.
        super.onDestroy();
        NativeAd ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }

    }

    /**
     * Only events from the category spinner are handled. Position 0 clears the id; position 2, for
     * instance, stores spinnerCategories.get(2).getImpContId().
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView.getId() == R.id.spinner) {
            this.selectedCategoryId = position == 0 ? "" : this.spinnerCategories.get(position).getImpContId();
        }
    }

    /**
     * Leaves any earlier selection in selectedCategoryId unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


}
