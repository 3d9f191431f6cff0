/*
 * Shows a post image from the "IMG" extra and lets the user replace it with one chosen in
 * ImagePickerActivity, while a click handler built with this activity takes care of the update
 * button. onCreate binds the views, localizes the header, and loads a native ad when the settings
 * entry at index 30 allows it. The picker result copies the returned "path" URI into a new file
 * from createImageFile and previews that copy; unlike EditOfferMultimageActivity, it does no
 * re-encoding and never hides the update button. currentNativeAd is static and shared across
 * instances, and onDestroy releases it.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import com.squareup.picasso.Picasso;

public class EditPostImageActivity extends AppCompatActivity {
    public EditPostImageActivity activityRef;
    public TemplateView adTemplateView;

    /**
     * Read three times in the title branches below, once per comparison.
     */
    public final PreferenceStore languageHelper = PreferenceStore.getInstance();
    public ProgressBar progressBar;

    public Button updateButton;
    public ImageView postImageView;
    public RadioButton yesRadio, noRadio;
    public static NativeAd currentNativeAd;

    public RelativeLayout backLayout;
    /**
     * Replaced by a newly created file on every successful pick; stays null until the first one.
     */
    public File tempImageFile;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_post_image);

        activityRef = this;
        // Storage permission checks run before the picker can return a file to copy.
        MediaUtils.checkWriteStoragePermission(this);
        MediaUtils.checkReadStoragePermission(activityRef);
        yesRadio = findViewById(R.id.rdYes);
        noRadio = findViewById(R.id.rdNo);
        progressBar = findViewById(R.id.progress_bar);
        updateButton = findViewById(R.id.btnUpdate);
        Button selectImageButton = findViewById(R.id.btnSelect);
        postImageView = findViewById(R.id.imgPost);
        // Concatenating with "" turns a missing extra into the text "null", so Picasso always
        // receives a non-null string.
        Picasso.get().load("" + getIntent().getStringExtra("IMG")).into(postImageView, null);


        selectImageButton.setOnClickListener(v -> {
            // The "tagsas" and "rc" extras are passed to the picker as they stand, and its result
            // comes back through imagePickerLauncher.
            imagePickerLauncher.launch(new Intent(getApplicationContext(),ImagePickerActivity.class).putExtra("tagsas","offfer").putExtra("rc","1"));
        });

        updateButton.setOnClickListener(new app.callbacks2.ViewClickHandler(this, 8));

        TextView txtTitleTop = findViewById(R.id.txtTitleTop);
        backLayout = findViewById(R.id.relBack);

        // Language codes: 1 = Gujarati, 2 = Hindi, 3 = English
        if (languageHelper.getLanguage(getApplicationContext()) == 2) {
            txtTitleTop.setText(getResources().getString(R.string.txt_edit_hindi));
        } else if (languageHelper.getLanguage(getApplicationContext()) == 1) {
            txtTitleTop.setText(getResources().getString(R.string.txt_edit_guj));
        } else if (languageHelper.getLanguage(getApplicationContext()) == 3) {
            txtTitleTop.setText(getResources().getString(R.string.txt_edit_eng));
        }

        backLayout.setOnClickListener(v -> finish());

        adTemplateView = findViewById(R.id.native_ad_container);
        // The ad is shown only when the entry at index 30 has isDisplay equal to "1", ignoring
        // case; otherwise the container keeps its layout visibility.
        boolean isDisplay = app.callbacks.PreferenceStore.getFbList(activityRef).get(30).getIsDisplay().equalsIgnoreCase("1");
        if (isDisplay) {
            adTemplateView.setVisibility(View.VISIBLE);
            String adUnitId = app.callbacks.PreferenceStore.getFbList(activityRef).get(30).getBannerAdId();
            MediaUtils.registerTestDevice(activityRef);

            // The completion listener is empty, so loading starts without waiting for
            // initialization.
            MobileAds.initialize(activityRef, initializationStatus -> {
            });

            // Build the native ad loader for the configured ad unit
            new AdLoader.Builder(activityRef, adUnitId).forNativeAd(nativeAd -> {
                    // Static, so the latest loaded ad is shared across instances. onDestroy calls
                    // destroy() on it.
                    currentNativeAd = nativeAd;
                    adTemplateView.setNativeAd(nativeAd);
                }).build().loadAd(new AdRequest.Builder().build());
        }



    }




    /**
     * Registered as a field so it exists before the activity starts. Only RESULT_OK results are
     * handled, and a cancelled pick leaves the shown image as it was.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    try {
                        try {
                            // On an IOException tempImageFile keeps its earlier value, which is
                            // null on the first pick, and the stream below then fails into the
                            // outer catch.
                            tempImageFile = createImageFile(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The picker returns a Uri parcelable under "path", and requireNonNull
                        // turns a missing one into an exception caught below before any bytes are
                        // copied.
                        Uri pickedUri = data.getParcelableExtra("path");
                        InputStream inContents = getContentResolver().openInputStream(Objects.requireNonNull(pickedUri));
                        FileOutputStream outContents = new FileOutputStream(tempImageFile);
                        // Copies in 1024-byte chunks until read reports -1 at the end of the
                        // stream.
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = inContents.read(buf)) != -1) {
                            outContents.write(buf, 0, len);
                        }
                        outContents.close();
                        inContents.close();
                        // The preview comes from the local copy rather than the picked URI, so it
                        // shows exactly the bytes held in tempImageFile.
                        Uri imageUri = Uri.fromFile(tempImageFile);
                        postImageView.setImageURI(imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

    /**
     * Builds a name from "JPEG_", the time in the pattern yyyyMMdd_HHmmss and an underscore, with
     * random digits and ".png" added by createTempFile. It uses the default temporary directory
     * when getExternalFilesDir returns null.
     */
    public static File createImageFile(EditPostImageActivity activity) throws IOException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());
        String imageFileName = "JPEG_" + currentDateandTime + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".png", storageDir);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The check skips destroy() when no ad ever loaded, for example when display is turned off
        // in the settings.
        if (currentNativeAd != null)
            currentNativeAd.destroy();
    }


    @Override public final void onStop() {
        super.onStop();
    }

}
