/*
 * Shows an editable form of a brand's contact details. onCreate binds nine text fields and hands
 * this activity to listener objects for the back, map, get-location and OK buttons. It may start a
 * native ad, then fetches the stored values for the dis_id extra and the brand id saved in
 * preferences. The fetch callback also receives this activity, so it can reach the public fields
 * and the progress bar.
 */
package com.elverel.stepupgujarat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks.MediaUtils;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.EditInformationLoadCallback;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.TourismScrollAdListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

/**
 * The brand's contact information (phones, WhatsApp, website, location, e-mail, hours, notice),
 * loaded from getOtherInfo and saved with updateOtherInfo (ActionClickListener8 case 6).
 */
public class EditInformationActivity extends AppCompatActivity {
    /**
     * Both are static, so they are shared by all instances; only currentNativeAd is released in
     * onDestroy.
     */
    public static NativeAd loader, currentNativeAd;
    public AppCompatActivity activity;
    public EditText phone1Field, phone2Field, whatsappField, websiteField, emailField, latitudeField, longitudeField, workingDayField, noticeField;
    public ProgressBar progressBar;
    public TemplateView nativeAdView;
    public final PreferenceStore preferences = PreferenceStore.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_information);
        // Holds this activity for the calls below that take a context.
        activity = this;
        // The first phone field is bound to the view id txtRegiNo.
        phone1Field = findViewById(R.id.txtRegiNo);
        phone2Field = findViewById(R.id.txtMobile2);
        whatsappField = findViewById(R.id.txtWhatsapp);
        websiteField = findViewById(R.id.txtWebsite);
        latitudeField = findViewById(R.id.txtLatitude);
        longitudeField = findViewById(R.id.txtLongitude);
        emailField = findViewById(R.id.txtEmail);
        workingDayField = findViewById(R.id.txtWorkingDay);
        noticeField = findViewById(R.id.txtNotice);
        progressBar = findViewById(R.id.progressBar);
        nativeAdView = findViewById(R.id.native_ad_container);
        findViewById(R.id.relBack).setOnClickListener(new SwitchClickListener(4, this));
        findViewById(R.id.imgMap).setOnClickListener(new ClickDispatcher5(7, this));
        findViewById(R.id.relGetLocation).setOnClickListener(new SwitchClickListener2(5, this));
        findViewById(R.id.btnOk).setOnClickListener(new ActionClickListener8(6, this));
        // The stored ad entry at position 30 controls the ad. Only a display flag of "1" shows the
        // ad container and requests a native ad; otherwise the container keeps its layout
        // visibility.
        if (app.callbacks.PreferenceStore.getFbList(activity).get(30).getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdView.setVisibility(View.VISIBLE);
            MediaUtils.registerTestDevice(activity);
            // The initialisation callback is empty, so the ad request below is sent without
            // waiting for it to finish.
            MobileAds.initialize(activity, status -> { });
            new AdLoader.Builder(activity, app.callbacks.PreferenceStore.getFbList(activity).get(30).getBannerAdId())
                    .forNativeAd(new TourismScrollAdListener(1, this)).build().loadAd(new AdRequest.Builder().build());
        }
        // Shown before the request is sent, so the form appears busy until the fetch is answered.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getOtherInfo(getIntent().getStringExtra("dis_id"), preferences.getBrandId(activity))
                .enqueue(new EditInformationLoadCallback(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (currentNativeAd != null) {
            currentNativeAd.destroy();
        }
    }
}
