/*
 * Shows an existing post image, lets the user pick a replacement, and shows a native ad when the
 * remote settings allow it. onCreate loads the URL passed as the "IMGS" extra, localizes the
 * header and submit labels, and wires the select and submit buttons to dispatcher objects that
 * receive this activity. A picker result arriving through imagePickerLauncher is copied into a new
 * file from createImageFile, re-encoded, and previewed, and only then is the submit button shown.
 * currentNativeAd is static, so it holds the last ad loaded by any instance, and onDestroy
 * releases it.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.R;

import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.squareup.picasso.Picasso;

public class EditOfferMultimageActivity extends AppCompatActivity {
    public TemplateView adTemplateView;
    public boolean fromPositive;
    /**
     * Null until the first ad arrives, which is why onDestroy checks it before calling destroy().
     */
    public static NativeAd currentNativeAd;

    /**
     * Set to this in onCreate and used as the Context for the storage checks, the ad settings and
     * the ad loader.
     */
    public EditOfferMultimageActivity activityRef;
    public final PreferenceStore languageHelper = PreferenceStore.getInstance();

    public Button submitButton;
    public TextView titleText;
    public ImageView postImageView;
    /**
     * Every successful pick points this at a newly created file, so it always names the latest
     * copy.
     */
    public File tempImageFile;
    public boolean isEditMode;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_recent_post);

        activityRef = this;
        // Both storage checks run at start-up, before the picker result can write into
        // tempImageFile.
        MediaUtils.checkWriteStoragePermission(this);
        MediaUtils.checkReadStoragePermission(activityRef);
        findViewById(R.id.lineisShown).setVisibility(View.GONE);
        Intent intent = getIntent();
        // Defaults to false when the launching intent has no "FROMPOSITIVE" extra.
        fromPositive = intent.getBooleanExtra("FROMPOSITIVE", false);
        findViewById(R.id.linefirst).setVisibility(View.GONE);

        titleText = findViewById(R.id.txtTitle);
        RelativeLayout backLayout = findViewById(R.id.relBack);
        progressBar = findViewById(R.id.progress_bar);
        TextView txtTitleTop = findViewById(R.id.txtTitleTop);
        submitButton = findViewById(R.id.btnOk);
        // Stays hidden until a replacement image has been copied and previewed, so submit is
        // offered only after a new pick.
        submitButton.setVisibility(View.GONE);
        Button selectImageButton = findViewById(R.id.btnSelectImg);
        postImageView = findViewById(R.id.imgPost);
        // Picasso loads asynchronously, and the null callback means a failed load is not reported
        // here.
        Picasso.get().load(getIntent().getStringExtra("IMGS")).into(postImageView, null);

        titleText.setVisibility(View.GONE);
        // Language codes: 1 = Gujarati, 2 = Hindi, 3 = English
        if (languageHelper.getLanguage(getApplicationContext()) == 3) {
            txtTitleTop.setText("Image " + getResources().getString(R.string.eng_recent_post));
            submitButton.setText(getResources().getString(R.string.eng_submit));
        } else if (languageHelper.getLanguage(getApplicationContext()) == 1) {
            submitButton.setText(getResources().getString(R.string.guj_submit));
            txtTitleTop.setText("Image " + getResources().getString(R.string.txt_edit_guj));
        } else if (languageHelper.getLanguage(getApplicationContext()) == 2) {
            submitButton.setText(getResources().getString(R.string.hindi_submit));
            txtTitleTop.setText("Image " + getResources().getString(R.string.txt_edit_hindi));
        }

        backLayout.setOnClickListener(v -> {

            finish();
        });

        // The picker (BasicActivity) returns the picked URI as the string extra "uriasas".
        selectImageButton.setOnClickListener(new app.callbacks2.ViewClickDispatcher(9, this));

        submitButton.setOnClickListener(new app.callbacks2.ViewClickDispatcher2(7, this));

        adTemplateView = findViewById(R.id.native_ad_container);
        // The ad appears only when the settings entry at index 30 has isDisplay equal to "1",
        // ignoring case; the same entry supplies the ad unit id used below.
        boolean isDisplay = app.callbacks.PreferenceStore.getFbList(activityRef).get(30).getIsDisplay().equalsIgnoreCase("1");
        if (isDisplay) {
            adTemplateView.setVisibility(View.VISIBLE);
            String adUnitId = app.callbacks.PreferenceStore.getFbList(activityRef).get(30).getBannerAdId();
            MediaUtils.registerTestDevice(activityRef);

            // The empty completion listener means the ad load below does not wait for
            // initialization to finish.
            MobileAds.initialize(activityRef, initializationStatus -> {
            });

            // Build the native ad loader for the configured ad unit
            new AdLoader.Builder(activityRef, adUnitId).forNativeAd(nativeAd -> {
                    // Static, so the most recently loaded ad is shared by every instance. onDestroy
                    // calls destroy() on it.
                    currentNativeAd = nativeAd;
                    adTemplateView.setNativeAd(nativeAd);
                }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Only RESULT_OK is handled, so a cancelled pick leaves
     * the current image and the hidden submit button as they were.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    try {
                        try {
                            // If creation fails, tempImageFile keeps its old value (null on the
                            // first pick), and the FileOutputStream below then throws into the
                            // outer catch.
                            tempImageFile = createImageFile(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        InputStream inContents = getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                        OutputStream outContents = new FileOutputStream(tempImageFile);
                        // Copies the picked content in 1024-byte chunks until read returns -1 at
                        // the end of the stream.
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = inContents.read(buf)) != -1) {
                            outContents.write(buf, 0, len);
                        }
                        outContents.close();
                        inContents.close();
                        // Re-encode the copied image at reduced quality
                        Bitmap bitmap = BitmapFactory.decodeFile(tempImageFile.getAbsolutePath());
                        try {
                            OutputStream os = new FileOutputStream(tempImageFile);
                            // Quality 50 on the 0–100 scale, written over the copy itself. If
                            // decodeFile returned null for undecodable data, this call throws and
                            // the outer catch skips the preview.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
                            os.flush();
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // This point is still reached when compress hits an IOException, because
                        // that exception is caught just above, so the preview may show the
                        // unre-encoded copy.
                        Uri imageUri = Uri.fromFile(tempImageFile);
                        postImageView.setImageURI(imageUri);
                        submitButton.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

    /**
     * Builds a unique file name from the prefix "JPEG_" plus the time in the pattern
     * yyyyMMdd_HHmmss and a trailing underscore, to which createTempFile adds random digits and
     * ".png". When getExternalFilesDir returns null, createTempFile falls back to the default
     * temporary directory.
     */
    public static File createImageFile(EditOfferMultimageActivity activity) throws IOException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());
        String imageFileName = "JPEG_" + currentDateandTime + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".png", storageDir);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers screens where no ad was ever loaded, for example when the settings
        // entry turned display off.
        if (currentNativeAd != null)
            currentNativeAd.destroy();
    }

    @Override public final void onStop() {
        super.onStop();
    }
}
