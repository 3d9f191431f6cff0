/*
 * Lets the user pick a new picture for one tourism image. onCreate shows the current picture from
 * the IMGS extra and wires the back, pick and OK buttons to listener objects that receive this
 * activity. The picker result comes back through imagePickerLauncher, which stores the picked file
 * in imageFile and previews it. The OK handler then works from that field. A native ad is shown
 * when the stored ad entry at position 16 is flagged "1".
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;

import java.io.File;

import app.callbacks2.ActionClickListener3;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.ClickDispatcher3;
import transport.storage.ActionCallback;

/**
 * Replaces one detail image of a tourism place (extras IMGS, IDS = tour_img_id, dist_id): the new
 * image is cropped to 4:3 and saved with edit_tourisam_sliderimg, then the screen closes with
 * RESULT_OK.
 */
public class EditMutliTourismActivity extends AppCompatActivity {
    public static NativeAd nativeAd;
    /**
     * Both fields point to this activity and are set together in onCreate.
     */
    public EditMutliTourismActivity hostActivity, activity;
    /**
     * Stays null until a picture has been picked.
     */
    public File imageFile;
    public ProgressBar progressBar;
    public TemplateView nativeAdView;
    public ImageView imageView;

    /**
     * Registered while the field initialises, because a result launcher must exist before the
     * activity is started.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled picker, or a result without data, leaves the previous image and file
        // unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The picker returns its Uri in the "path" extra, and getPath turns it into the file
            // path that is stored for upload.
            Uri uri = result.getData().getParcelableExtra("path");
            imageFile = new File(uri.getPath());
            imageView.setImageURI(uri);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_multi_tourism);
        hostActivity = activity = this;
        progressBar = findViewById(R.id.progress_bar);
        nativeAdView = findViewById(R.id.native_ad_container);
        imageView = findViewById(R.id.imgTourism);
        // Uses the same placeholder image while loading and when loading fails.
        Picasso.get().load(getIntent().getStringExtra("IMGS")).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageView);
        findViewById(R.id.relBack).setOnClickListener(new ActionClickListener3(6, this));
        // The button and the image itself get the same listener type and code, so tapping either
        // one opens the picker handler.
        findViewById(R.id.btnImage).setOnClickListener(new ClickDispatcher(6, this));
        imageView.setOnClickListener(new ClickDispatcher(6, this));
        findViewById(R.id.btnOk).setOnClickListener(new ClickDispatcher3(4, this));
        BannerAd adSetting = app.callbacks.PreferenceStore.getFbList(this).get(16);
        if (adSetting.getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdView.setVisibility(View.VISIBLE);
            new AdLoader.Builder(this, adSetting.getBannerAdId()).forNativeAd(new ActionCallback(1, this)).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onDestroy() {
        // Here the static ad is released before super.onDestroy, whereas the other screens release
        // theirs afterwards.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
