/*
 * Shows a form for adding or editing a quick link, with a URL field, a name field and, in edit
 * mode only, a yes/no flag row. Edit mode comes from the "isEdit" intent extra, which also
 * supplies the id, name, url and flag used to prefill the form. Hints and the title follow the
 * stored language code, and the OK, cancel, web and back clicks go to listener objects built with
 * this activity and a numeric code. A native ad is loaded only when entry 30 of the stored ad list
 * is switched on, and the ad is kept in a static field so onDestroy can release it.
 */
package com.elverel.stepupgujarat.activity;

import android.os.Bundle;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;

import com.google.android.gms.ads.MobileAds;
import app.callbacks.MediaUtils;
import app.callbacks2.ActionCallback;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActions;
import app.callbacks2.MultiClickListener;
import app.callbacks2.ViewClickHandler;
import app.prefs.PreferenceStore;
import com.google.android.gms.ads.nativead.NativeAd;

public class EditAddQuickLinkActivity extends AppCompatActivity {

    /** native Ad**/
    public TemplateView template;
    /**
     * Static, so it is shared by every instance of this activity; the ad loader callback sets it
     * and onDestroy releases it.
     */
    public static NativeAd nativeAd;
    /**
     * Its getLanguage code picks the text below: 1 is Gujarati, 2 is Hindi and 3 is English.
     */
    public final PreferenceStore languageSettings = PreferenceStore.getInstance();
    public AutoCompleteTextView txtVideoLink, txtVideoname;
    public TextInputLayout txtFileUrl, txtFileName;
    public String id;
    /**
     * Defaults to false when the extra is absent, which gives add mode: the flag row is hidden and
     * nothing is prefilled.
     */
    public boolean isEdit;
    public LinearLayout lineisShown;
    public RadioButton rdYes, rdNo;
    public ProgressBar progress_bar;
    public EditAddQuickLinkActivity thisActivity;
    public RelativeLayout relBack;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_add_edit_video);
        /** native Ad**/
        thisActivity = EditAddQuickLinkActivity.this;

        WebView webview = findViewById(R.id.webview);
        webview.setBackgroundColor(0x00000000);
        // Reads HTML from the "STEPUPKUTCH" preferences under "QuiLinkTEXT" and falls back to an
        // empty string when the key is missing; the transparent background set just above lets the
        // layout show through.
        webview.loadData(getApplicationContext().getSharedPreferences("STEPUPKUTCH", MODE_PRIVATE).getString("QuiLinkTEXT", ""), "text/html", "utf-8");
        txtFileUrl = findViewById(R.id.txtFileUrl);
        txtFileName = findViewById(R.id.txtFileName);
        rdYes = findViewById(R.id.rdYes);
        rdNo = findViewById(R.id.rdNo);
        progress_bar = findViewById(R.id.progress_bar);
        lineisShown = findViewById(R.id.lineisShown);
        txtVideoLink = findViewById(R.id.txtVideoLink);
        txtVideoLink.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_language_black_24dp), null, null, null);
        findViewById(R.id.yt_button).setVisibility(View.VISIBLE);
        findViewById(R.id.yt_button).setBackground(getResources().getDrawable(R.drawable.ic_web_black_24dp));
        // The button is forced visible and given the web icon, so this screen always offers it.
        findViewById(R.id.yt_button).setOnClickListener(new ClickActions(7, this));
        txtVideoname = findViewById(R.id.txtVideoname);
        relBack = findViewById(R.id.relBack);
        TextView txtScreen = findViewById(R.id.txtTitleTop);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            lineisShown.setVisibility(View.VISIBLE);
            id = getIntent().getStringExtra("id");
            String fileName = getIntent().getStringExtra("name");
            String fileUrl = getIntent().getStringExtra("url");
            // In edit mode the caller must pass "flag", since equalsIgnoreCase is called on it
            // directly; a null flag throws here.
            String flag = getIntent().getStringExtra("flag");
            txtVideoLink.setText(fileUrl);
            txtVideoname.setText(fileName);
            // Only "0" and "1" are handled, so any other flag leaves both radio buttons as the
            // layout defines them.
            if (flag.equalsIgnoreCase("0")){
                rdNo.setChecked(true);
                rdYes.setChecked(false);
            }else if(flag.equalsIgnoreCase("1")){
                rdYes.setChecked(true);
                rdNo.setChecked(false);
            }
        } else {
            lineisShown.setVisibility(View.GONE);
        }
        int language = languageSettings.getLanguage(getApplicationContext());
        RelativeLayout layout = MainActivity.relAboutUs;
        // A code other than 1, 2 or 3 matches no branch, so the hints and title keep their layout
        // text.
        if (language == 1) {
            txtFileName.setHint(getResources().getString(R.string.guj_book_name));
            txtFileUrl.setHint(getResources().getString(R.string.lbl_imp_link_guj) + " :");
            if (isEdit)
                txtScreen.setText(getResources().getString(R.string.lbl_imp_link_guj) + " સુધારો");
            else
                txtScreen.setText(getResources().getString(R.string.lbl_imp_link_guj) + " ઉમેરો");
        } else if (languageSettings.getLanguage(getApplicationContext()) == 3) {
            txtFileName.setHint(getResources().getString(R.string.eng_book_name));
            txtFileUrl.setHint(getResources().getString(R.string.lbl_imp_link) + " :");
            if (isEdit)
                txtScreen.setText("Edit " + getResources().getString(R.string.lbl_imp_link));
            else
                txtScreen.setText("Add " + getResources().getString(R.string.lbl_imp_link));
        } else if (languageSettings.getLanguage(getApplicationContext()) == 2) {
            txtFileName.setHint(getResources().getString(R.string.hindi_book_name));
            txtFileUrl.setHint(getResources().getString(R.string.lbl_imp_link_hnd) + " :");
            if (isEdit)
                txtScreen.setText(getResources().getString(R.string.lbl_imp_link_hnd) + " सुधारे");
            else
                txtScreen.setText(getResources().getString(R.string.lbl_imp_link_hnd) + " \u091c\u094b\u095c\u0947");
        }

        Button btnOk = findViewById(R.id.btnOk);
        Button btnCancel = findViewById(R.id.btnCancle);
        // OK and cancel share code 5 but use different listener classes, so they must stay wired
        // separately.
        btnOk.setOnClickListener(new MultiClickListener(5, this));
        btnCancel.setOnClickListener(new ClickActionListener(5, this));

        // The back arrow shares code 7 with the web button but goes through a different listener
        // class.
        relBack.setOnClickListener(new ViewClickHandler(this, 7));
        /** native Ad**/
        template = findViewById(R.id.native_ad_container);
        // get(30) needs at least 31 entries in the stored list, and the same entry's value "1"
        // both shows the ad container and supplies the ad unit id read next.
        if (app.callbacks.PreferenceStore.getFbList(thisActivity).get(30).getIsDisplay().equalsIgnoreCase("1")) {
            template.setVisibility(View.VISIBLE);
            String googleNativeId = app.callbacks.PreferenceStore.getFbList(thisActivity).get(30).getBannerAdId();
            MediaUtils.registerTestDevice(thisActivity);
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(thisActivity, new ActionCallback(1));
            // The callback stores each loaded ad in the static field before showing it, so
            // onDestroy can release the most recent one.
            new AdLoader.Builder(thisActivity, googleNativeId).forNativeAd(ad -> { nativeAd = ad; template.setNativeAd(ad); }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is static and may never have been set, hence the null check.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
