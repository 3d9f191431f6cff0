/*
 * Lets the user pick an image for a new service or product entry and previews it, alongside a
 * localized form, an HTML notice and an optional native ad. onCreate registers the picker result
 * launcher, binds views, sets labels from the stored language code and wires listeners. onClick
 * starts ImagePickerActivity through that launcher, passing 4:3 aspect and 400 by 300 size extras,
 * once the storage permission check passes. The result callback copies the returned content into a
 * new file from createImageFile, decodes it and shows it only if it is exactly maxWidth by
 * maxHeight. A loaded native ad is kept in the static nativeAd field and destroyed in onDestroy.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import app.callbacks2.ClickDispatcher3;
import app.callbacks2.ConsumeLongClickListener;
import app.callbacks2.ServiceProductListener;
import app.callbacks2.ViewClickListener;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;


public class AddServiceProductActivity extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Registered in onCreate and launched from onClick; its callback copies the picked image and
     * checks its size.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    /**
     * Preference instance for storing settings
     */
    public final PreferenceStore prefs = PreferenceStore.getInstance();

    /**
     * Points to this activity, for use as Context or listener inside anonymous callbacks where
     * this would mean the callback.
     */
    public AddServiceProductActivity self;
    /**
     * Serve both as the size limits sent to the picker and as the exact size the result must have;
     * 400:300 reduces to the 4:3 ratio also sent to the picker.
     */
    public final int maxWidth = 400, maxHeight = 300;
    public Button submitButton;
    public ProgressBar progressBar;
    /**
     * Set to the copied file after every successful copy, even when the size check then refuses
     * the preview.
     */
    public Uri imageUri;
    public File imageFile;
    public ImageView imagePreview;
    public AutoCompleteTextView serviceNameInput;
    /**
     * Template view for displaying a native ad
     */
    public TemplateView nativeAdView;
    public RelativeLayout backLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_service_product_activity);
        // Must be registered here, before the activity reaches STARTED, because AndroidX throws if
        // registerForActivityResult is called later.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        // A cancelled or failed pick leaves the preview, imageFile and imageUri
                        // unchanged.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            try {

                                try {
                                    // On failure imageFile keeps its previous value, null on the
                                    // first pick, and the FileOutputStream below then throws into
                                    // the outer catch.
                                    imageFile = createImageFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The picked image's Uri is read from the path extra;
                                // requireNonNull turns a missing one into an exception that the
                                // outer catch handles.
                                InputStream is = getContentResolver().openInputStream(Objects.requireNonNull(data.<Uri>getParcelableExtra("path")));
                                FileOutputStream fos = new FileOutputStream(imageFile);

                                // Copies in 1 KB chunks until read returns -1 at end of stream; a
                                // 2500-byte image takes reads of 1024, 1024 and 452 bytes.
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = is.read(buffer)) != -1) {
                                    fos.write(buffer, 0, length);
                                }
                                fos.close();
                                is.close();
                                imageUri = Uri.fromFile(imageFile);
                                // Decodes the whole file only to read its size; a file that cannot
                                // be decoded gives null, and getWidth then throws into the catch.
                                Bitmap Img_bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                                int image_Width = Img_bitmap.getWidth();
                                int image_Height = Img_bitmap.getHeight();

                                // Only an exact 400x300 image is shown; an 800x600 image, though
                                // also 4:3, gets the toast instead.
                                if ((image_Width == maxWidth) & (image_Height == maxHeight)) {
                                    imagePreview.setImageURI(imageUri);
                                } else {
                                    Toast.makeText(self, "Please select Image size 400 * 300", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
        // Assigned after registration but before any result can arrive, since the callback only
        // runs after onCreate returns and it uses self for its Toast.
        self = this;
        Button selectImageButton = findViewById(R.id.btnSelectImg);
        submitButton = findViewById(R.id.btnSubmit);
        imagePreview = findViewById(R.id.imgPost);
        serviceNameInput = findViewById(R.id.txtServiceName);
        progressBar = findViewById(R.id.progress_bar);
        TextView lblTitle = findViewById(R.id.txtTitleTop);
        backLayout = findViewById(R.id.relBack);
        // Language code 3 selects the English-named title string, 1 the Gujarati-named one and 2
        // the Hindi-named one; any other code keeps the layout's text.
        if (prefs.getLanguage(getApplicationContext()) == 3) {
            lblTitle.setText("" + getResources().getString(R.string.lbl_eng_service_product_add));
        } else if (prefs.getLanguage(getApplicationContext()) == 1) {
            lblTitle.setText("" + getResources().getString(R.string.lbl_guj_service_product_add));
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            lblTitle.setText("" + getResources().getString(R.string.lbl_hindi_service_product_add));
        }
        submitButton.setOnClickListener(self);
        selectImageButton.setOnClickListener(self);
        WebView webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The HTML comes from the STEPUPKUTCH preferences under ServProTEXT, with an empty string
        // when that key is missing.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("ServProTEXT", "");
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        webView.setOnLongClickListener(new ConsumeLongClickListener());
        backLayout.setOnClickListener(new ClickDispatcher3(1,this));
        // A View holds one click listener, so this replaces self for the submit button; onClick
        // only ever handles the image button.
        submitButton.setOnClickListener(new ViewClickListener(4,this));
        // Same code mapping as the title for the hint, image label and submit text; unknown codes
        // leave the layout defaults.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            TextInputLayout tilServiceProductName = findViewById(R.id.intServiceName);
            tilServiceProductName.setHint("Service વિશેનું શીર્ષક");
            TextView lblImg = findViewById(R.id.lblImg);
            lblImg.setText("ઇમેજ : ");
            Button submit = findViewById(R.id.btnSubmit);
            submit.setText(getResources().getString(R.string.guj_submit));
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            TextInputLayout tilServiceProductName = findViewById(R.id.intServiceName);
            tilServiceProductName.setHint("Title about Service");
            TextView lblImg = findViewById(R.id.lblImg);
            lblImg.setText("Image : ");
            Button submit = findViewById(R.id.btnSubmit);
            submit.setText(getResources().getString(R.string.eng_submit));
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            TextInputLayout tilServiceProductName = findViewById(R.id.intServiceName);
            tilServiceProductName.setHint("Service के बारे में शीर्षक");
            TextView lblImg = findViewById(R.id.lblImg);
            lblImg.setText("इमेज : ");
            Button submit = findViewById(R.id.btnSubmit);
            submit.setText(getResources().getString(R.string.hindi_submit));
        }
        nativeAdView = findViewById(R.id.native_ad_container);
        // Entry 30 of the getFbList list gates the native ad; only an isDisplay of "1", compared
        // ignoring case, shows the container and starts loading.
        if ((app.callbacks.PreferenceStore.getFbList(self).get(30)).getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdView.setVisibility(View.VISIBLE);
            showNativeAds();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnSelectImg) {
            // Nothing is launched unless the storage permission check returns true.
            if (MediaUtils.checkWriteStoragePermission(self)) {
                Intent intent = new Intent(this, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", 1);

                // setting aspect ratio

                intent.putExtra("lock_aspect_ratio", true);
                intent.putExtra("set_bitmap_max_width_height", true);
                intent.putExtra("max_width", maxWidth);
                intent.putExtra("max_height", maxHeight);
                // 4:3 matches maxWidth:maxHeight of 400:300, so the requested crop shape agrees
                // with the exact-size check made on the result.
                intent.putExtra("aspect_ratio_x", 4);
                intent.putExtra("aspect_ratio_Y", 3);
                imagePickerLauncher.launch(intent);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAd is static, so it is shared by every instance. The call is guarded against
        // null.
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static NativeAd nativeAd;

    /**
     * Creates a new empty file in the app-specific external Pictures directory named JPEG_, a
     * yyyyMMdd_HHmmss timestamp, random characters from createTempFile and .png; if
     * getExternalFilesDir returns null, createTempFile falls back to the system temporary
     * directory.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".png", storageDir);
    }

    /**
     * Reads the ad unit id from entry 30, the same entry that gated the call in onCreate,
     * initializes the Mobile Ads SDK and requests one native ad; the listener stores it in the
     * static nativeAd so onDestroy can destroy it, and binds it to nativeAdView.
     */
    void showNativeAds() {
        AddServiceProductActivity activity = self;
        String adUnitId = (app.callbacks.PreferenceStore.getFbList(activity).get(30)).getBannerAdId();
        MediaUtils.registerTestDevice(activity);
        MobileAds.initialize(activity, new ServiceProductListener());
        // Build the native ad loader for this ad unit
        NativeAd.OnNativeAdLoadedListener adListener = ad -> { nativeAd = ad; nativeAdView.setNativeAd(ad); };
        new AdLoader.Builder(activity, adUnitId).forNativeAd(adListener).build().loadAd(new AdRequest.Builder().build());
    }
}
