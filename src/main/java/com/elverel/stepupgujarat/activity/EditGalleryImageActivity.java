/*
 * Edits one slider or gallery image: it shows the current image from the "img" URL, sets the
 * yes/no flag from the "flag" extra, and labels the buttons and title by language and by the
 * "fromGallery" extra. A replacement image arrives through imagePickerLauncher. Its "path" Uri is
 * copied into a new temporary .png under the app's external pictures directory, and the copy is
 * decoded to check its size. Gallery mode displays only a 300 by 200 image, while slider mode
 * displays any size. The copy is left in imageFile and imageUri for the listeners built with this
 * activity, and a native ad loads when entry 30 of the stored ad list is switched on.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.elverel.stepupgujarat.R;

import com.google.android.gms.ads.MobileAds;
import app.callbacks.MediaUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.callbacks2.ActionCallback2;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.ResultAdListener;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickListener2;
import app.prefs.PreferenceStore;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.Date;

public class EditGalleryImageActivity extends AppCompatActivity {

    /** native Ad**/
    public TemplateView template;
    /**
     * Static and shared by every instance; onDestroy releases it when set.
     */
    public static NativeAd nativeAd;
    public RelativeLayout relBack;
    public EditGalleryImageActivity thisActivity;
    public final PreferenceStore languageSettings = PreferenceStore.getInstance();
    /**
     * Stays null until a picked image has been copied. It is set before the size check, so it also
     * holds a gallery image that was then rejected.
     */
    public Uri imageUri;
    public ImageView imgVideo;
    public ProgressBar progress_bar;
    public String id;
    /**
     * Chooses both the title wording and whether the 300 by 200 size rule applies to picked
     * images.
     */
    public boolean fromGallery;
    public File imageFile;
    public LinearLayout lineBrowse;
    public RadioButton rdYes, rdNo;
    public Button btnOk, btnCancel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_slider_img);
        thisActivity = EditGalleryImageActivity.this;
        fromGallery = getIntent().getBooleanExtra("fromGallery", false);
        lineBrowse = findViewById(R.id.lineBrowse);
        relBack = findViewById(R.id.relBack);
        imgVideo = findViewById(R.id.imgVideo);
        rdYes = findViewById(R.id.rdYes);
        rdNo = findViewById(R.id.rdNo);
        progress_bar = findViewById(R.id.progress_bar);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancle);
        btnOk.setOnClickListener(new ViewClickDispatcher3(6, this));
        lineBrowse.setOnClickListener(new ActionClickListener6(5, this));
        // Read before the image and flag so the listeners wired above can use it once the screen
        // is shown.
        id = getIntent().getStringExtra("id");
        String img = getIntent().getStringExtra("img");
        String flag = getIntent().getStringExtra("flag");
        RequestCreator imageRequest = Picasso.get().load(img);
        // fit() waits until imgVideo has been measured, then scales the image to its size;
        // centerCrop() fills those bounds and trims the overflow instead of letterboxing.
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(imgVideo, null);
        // The caller must pass "flag", since a null value throws here; values other than "0" and
        // "1" leave both radios at their layout state.
        if (flag.equalsIgnoreCase("0")) {
            rdNo.setChecked(true);
            rdYes.setChecked(false);
        } else if (flag.equalsIgnoreCase("1")) {
            rdYes.setChecked(true);
            rdNo.setChecked(false);
        }
        /***************show label set as per language**********************/
        TextView txtScreen = findViewById(R.id.txtTitleTop);
        // Codes 3, 1 and 2 give English, Gujarati and Hindi button text; any other code keeps the
        // layout's text for the buttons and the title.
        int language = languageSettings.getLanguage(getApplicationContext());
        RelativeLayout layout = MainActivity.relAboutUs;
        if (language == 3) {
            btnOk.setText("Ok");
            btnCancel.setText("Cancel");
        } else if (languageSettings.getLanguage(getApplicationContext()) == 1) {
            btnOk.setText("ઓકે");
            btnCancel.setText("રદ કરો");
        } else if (languageSettings.getLanguage(getApplicationContext()) == 2) {
            btnOk.setText("ओके");
            btnCancel.setText("रद्द करें");
        }
        // The title depends on two inputs: fromGallery picks gallery or slider wording, and the
        // language code picks the script.
        if (fromGallery) {
            if (languageSettings.getLanguage(getApplicationContext()) == 3) {
                txtScreen.setText("Edit Gallery Images");
            } else if (languageSettings.getLanguage(getApplicationContext()) == 1) {
                txtScreen.setText("ગેલેરી Images સુધારો");
            } else if (languageSettings.getLanguage(getApplicationContext()) == 2) {
                txtScreen.setText("गैलरी Images सुधारे");
            }
        } else {
            if (languageSettings.getLanguage(getApplicationContext()) == 3) {
                txtScreen.setText("Edit Slider Images");
            } else if (languageSettings.getLanguage(getApplicationContext()) == 1) {
                txtScreen.setText("સ્લાઇડર Images સુધારો");
            } else if (languageSettings.getLanguage(getApplicationContext()) == 2) {
                txtScreen.setText("स्लाइडर Images सुधारे");
            }
        }
        relBack.setOnClickListener(new ViewClickListener2(5, this));
        /** native Ad**/
        template = findViewById(R.id.native_ad_container);
        // Needs at least 31 entries in the stored list; entry 30 both turns the ad on and gives
        // its unit id.
        if (app.callbacks.PreferenceStore.getFbList(thisActivity).get(30).getIsDisplay().equalsIgnoreCase("1")) {
            template.setVisibility(View.VISIBLE);
            String googleNativeId = app.callbacks.PreferenceStore.getFbList(thisActivity).get(30).getBannerAdId();
            MediaUtils.registerTestDevice(thisActivity);
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(thisActivity, new ActionCallback2(2));
            // A ResultAdListener built with this activity and code 2 receives the loaded ad,
            // instead of an inline callback.
            new AdLoader.Builder(thisActivity, googleNativeId).forNativeAd(new ResultAdListener(this, 2)).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is static and may be null. It is released on both stop and destroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * createTempFile adds random digits between the timestamp prefix and ".png", so two picks in
     * the same second still get distinct files in the app-specific pictures directory.
     */
    public static File createImageFile(EditGalleryImageActivity slider) throws IOException {
        return File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".png",
                slider.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started;
     * registerForActivityResult has to be called before that point.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

        @Override
        public void onActivityResult(ActivityResult result) {
            // Cancelled or failed picks are ignored, which leaves the current image, imageFile and
            // imageUri unchanged.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();

                try {
                    try {
                        // If creating the file fails, imageFile keeps its old value, which is null
                        // on a first pick. The FileOutputStream below then throws, and the outer
                        // catch handles it.
                        imageFile = createImageFile(EditGalleryImageActivity.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Copy the image from the URI to the temporary file
                    InputStream inputStream = getContentResolver().openInputStream(Objects.requireNonNull(data.getParcelableExtra("path")));
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    // Each pass writes only bytesRead bytes, so the last partial chunk is not
                    // padded. For example, a 2500-byte image is copied as 1024, 1024 and 452
                    // bytes, and the next read returns -1.
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    inputStream.close();

                    // Load the image from the temporary file into the ImageView
                    imageUri = Uri.fromFile(imageFile);

                    // decodeFile returns null for data it cannot decode, so getWidth then throws
                    // and the outer catch handles it.
                    Bitmap b = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    int width = b.getWidth();
                    int height = b.getHeight();
                    if (fromGallery) {
                        // The size must match exactly: a 300 by 200 image is shown, while a 301 by
                        // 200 one only raises the toast. Both sides of & are plain comparisons, so
                        // evaluating both is harmless.
                        if ((width == 300 & height == 200)) {
                            imgVideo.setImageURI(imageUri);
                        } else {
                            Toast.makeText(EditGalleryImageActivity.this, "Please select Image size " + 300 + " * " + 200, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Slider images skip the size check, and any decodable image is shown.
                        imgVideo.setImageURI(imageUri);
                    }

                } catch (Exception e) {
                    // Every failure in the copy or decode is only printed, so the user gets no
                    // message and the image on screen stays as it was.
                    e.printStackTrace();
                }
            }
        }
    });

}
