/*
 * Runs the screen for adding or editing a video entry made of a link, a name and a yes/no flag.
 * onCreate shows an HTML note read from shared preferences and attaches listeners, each built with
 * this activity, to the OK, cancel, back and yt buttons. In edit mode it fills the fields and
 * radios from Intent extras. It then sets the title and hints by the stored language code and,
 * when an entry in the stored list enables it, loads a native ad with an ActivityListener for this
 * activity as the listener.
 */
package com.elverel.stepupgujarat.activity;

import android.graphics.Color;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;

import app.callbacks.MediaUtils;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.StaticFieldResetTask;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.ViewClickListener2;
import app.prefs.PreferenceStore;

import listeners.ActivityListener;


public class EditRecentVideoActivity extends AppCompatActivity {

    public EditRecentVideoActivity thisActivity;

    /**
     * Read from the lowercase "isEdit" extra, defaulting to false.
     */
    public boolean isEdit;
    /**
     * Set only in edit mode, from the "id" extra.
     */
    public String videoId;

    public AutoCompleteTextView urlField, nameField;
    public RadioButton yesRadio, noRadio;
    public ProgressBar progressBar;
    public LinearLayout editSection;
    public RelativeLayout backLayout;
    public TextInputLayout nameLayout, urlLayout;
    public final PreferenceStore settingsHelper = PreferenceStore.getInstance();
    /**
     * Static and never assigned in this class; onDestroy releases whatever ad it holds.
     */
    public static NativeAd nativeAd;
    public TemplateView adContainer;

    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_add_edit_video);
        thisActivity = this;
        WebView webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The note is read from the "VidTEXT" key of the "STEPUPKUTCH" preferences file and loaded
        // with a null base URL.
        webView.loadDataWithBaseURL(null, getApplicationContext().getSharedPreferences("STEPUPKUTCH", MODE_PRIVATE).getString("VidTEXT", ""), "text/html", "utf-8", null);
        yesRadio = findViewById(R.id.rdYes);
        noRadio = findViewById(R.id.rdNo);
        progressBar = findViewById(R.id.progress_bar);
        editSection = findViewById(R.id.lineisShown);
        urlField = findViewById(R.id.txtVideoLink);
        nameField = findViewById(R.id.txtVideoname);
        Button okButton = findViewById(R.id.btnOk);
        Button cancelButton = findViewById(R.id.btnCancle);
        backLayout = findViewById(R.id.relBack);
        okButton.setOnClickListener(new ViewClickListener2(6,this));
        cancelButton.setOnClickListener(new ClickDispatcher4(6,this));

        isEdit = getIntent().getBooleanExtra("isEdit", false);

        if (isEdit) {
            editSection.setVisibility(View.VISIBLE);
            videoId = getIntent().getStringExtra("id");
            String file_name = getIntent().getStringExtra("name");
            String file_urL = getIntent().getStringExtra("url");
            String flag = getIntent().getStringExtra("flag");


            urlField.setText(file_urL);
            nameField.setText(file_name);

            // Both checks ignore case: "0" selects no and "1" selects yes. Any other flag value
            // leaves both radios as the layout set them.
            if (flag.equalsIgnoreCase("0")) {
                noRadio.setChecked(true);
                yesRadio.setChecked(false);
            } else if (flag.equalsIgnoreCase("1")) {
                yesRadio.setChecked(true);
                noRadio.setChecked(false);
            }

        } else {
            editSection.setVisibility(View.GONE);


        }

        Button yt_button = findViewById(R.id.yt_button);

        yt_button.setOnClickListener(new SwitchClickListener2(6,this));

        TextView titleTop = findViewById(R.id.txtTitleTop);
        nameLayout = findViewById(R.id.txtFileName);
        urlLayout = findViewById(R.id.txtFileUrl);

        // Code 1 selects the guj_ strings, 3 the eng_ strings and 2 the hindi_ strings, and any
        // other value keeps the layout text. isEdit chooses between the edit and add title, and
        // only the link hint gets a " : " suffix.
        int language = settingsHelper.getLanguage(getApplicationContext());
        if (language==1){


            titleTop.setText(isEdit?getResources().getString(R.string.guj_video_edit):getResources().getString(R.string.guj_video_add));
            nameLayout.setHint(getResources().getString(R.string.guj_book_name));
            urlLayout.setHint(getResources().getString(R.string.guj_youtube_link)+" : ");
        }
        else if (settingsHelper.getLanguage(getApplicationContext())==3){

            titleTop.setText(isEdit?getResources().getString(R.string.eng_video_edit):getResources().getString(R.string.eng_video_add));
            nameLayout.setHint(getResources().getString(R.string.eng_book_name));
            urlLayout.setHint(getResources().getString(R.string.eng_youtube_link)+" : ");
        }
        else if (settingsHelper.getLanguage(getApplicationContext())==2){

            titleTop.setText(isEdit?getResources().getString(R.string.hindi_video_edit):getResources().getString(R.string.hindi_video_add));
            nameLayout.setHint(getResources().getString(R.string.hindi_book_name));
            urlLayout.setHint(getResources().getString(R.string.hindi_youtube_link)+" : ");
        }


        backLayout.setOnClickListener(new ActionClickListener8(7, this));

        adContainer = findViewById(R.id.native_ad_container);
        // Uses the same gate as the post screen: the entry at index 30 must have isDisplay equal
        // to "1", ignoring case, and its banner id becomes the ad unit.
        if (app.callbacks.PreferenceStore.getFbList(thisActivity).get(30).getIsDisplay().equalsIgnoreCase("1"))
        {
            adContainer.setVisibility(View.VISIBLE);
            String native_ad = app.callbacks.PreferenceStore.getFbList(thisActivity).get(30).getBannerAdId();
            MediaUtils.registerTestDevice(thisActivity);
            // Initialization runs with a StaticFieldResetTask as its completion listener, and the
            // ad load starts without waiting for initialization to finish.
            MobileAds.initialize(thisActivity, new StaticFieldResetTask(1));
            final ActivityListener adListener = new ActivityListener(this);
            new AdLoader.Builder(thisActivity, native_ad).forNativeAd(adListener).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is static and shared across instances, and it may be unset, so onDestroy
        // checks it for null.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


}
