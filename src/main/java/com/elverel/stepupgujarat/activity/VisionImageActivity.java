/*
 * Edits an image: it shows the current one from the ADIMGE extra with Picasso and lets the user
 * pick a replacement through pickImageLauncher. The picked content is copied into a new temp file,
 * its Uri is kept in imageUri and it is shown in imageView. The ISVision extra picks the mode: 2
 * (home slider, which also reads image_slider_id) and 3 (logo) hide the web view and the relWs
 * section and set their own titles, while other values leave them as laid out. Button and title
 * texts follow the language code from PreferenceStore. Clicks on select, update and back, and the
 * switch, are handed to listener classes built with this activity, which can read its public
 * fields.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;

import app.callbacks.MediaUtils;

import app.callbacks2.ClickDispatcher4;
import app.callbacks2.VisionImageCheckedListener;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickListener2;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.prefs.PreferenceStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class VisionImageActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    @SuppressLint({"UseSwitchCompatOrMaterialCode"})
    public Switch yesNoSwitch;
    /**
     * Only set when visionType is 2; otherwise it stays null.
     */
    public String imageSliderId;
    public RelativeLayout backLayout;
    /**
     * Read from the ISVision extra, 0 when absent; it picks which branch of onCreate sets up the
     * titles and views.
     */
    public int visionType;
    public VisionImageActivity activity;
    public Button updateButton;
    public Button selectButton;
    public ImageView imageView;
    public TextView addText;
    /**
     * Null until a pick succeeds; then it is the file Uri of imageFile.
     */
    public Uri imageUri;
    /**
     * Replaced by a fresh temp file on every successful pick; earlier files are not removed here.
     */
    public File imageFile;
    public ProgressBar progressBar;
    public final PreferenceStore preferenceStore = PreferenceStore.getInstance();
    // Copies the picked image into a new temp file and shows it.
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(final Object o) {
            final VisionImageActivity visionImageActivity = VisionImageActivity.this;
            final ActivityResult activityResult = (ActivityResult) o;
            // -1 is Activity.RESULT_OK; a cancelled pick leaves imageFile, imageUri and the
            // preview unchanged.
            if (activityResult.getResultCode() == -1) {
                final Intent data = activityResult.getData();
                try {
                    try {
                        // A failure here is only logged. The copy below then writes into whatever
                        // imageFile already held, and if that is null the FileOutputStream
                        // constructor throws and the outer catch ends the handler.
                        visionImageActivity.imageFile = createImageFile(visionImageActivity);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The picker has to return its Uri under the "path" extra; if it is missing,
                    // requireNonNull throws, the outer catch logs it, and nothing on screen
                    // changes.
                    Uri uri = data.getParcelableExtra("path");
                    Objects.requireNonNull(uri);

                    ContentResolver contentResolver = visionImageActivity.getContentResolver();
                    InputStream inputStream = contentResolver.openInputStream(uri);
                    FileOutputStream fileOutputStream = null;
                    fileOutputStream = new FileOutputStream(visionImageActivity.imageFile);
                    // Copies in 1024-byte chunks and writes only the bytes actually read, so the
                    // last chunk is not padded; for example, 2500 bytes go out as 1024, 1024 and
                    // 452. read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    visionImageActivity.imageUri = Uri.fromFile(visionImageActivity.imageFile);
                    BitmapFactory.decodeFile(visionImageActivity.imageFile.getAbsolutePath());
                    // Shows the local copy rather than the picked Uri, so the preview matches the
                    // file later read through imageFile or imageUri.
                    visionImageActivity.imageView.setImageURI(visionImageActivity.imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * createTempFile adds a unique part between prefix and suffix, so two picks in the same second
     * still get distinct files. The directory is the app-specific external Pictures folder; if
     * getExternalFilesDir returns null, createTempFile falls back to the system temp directory.
     */
    public static File createImageFile(final VisionImageActivity visionImageActivity) throws IOException {
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + '_', ".png", visionImageActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.edit_vision_img_activity);
        this.activity = this;
        MediaUtils.checkWriteStoragePermission(this);
        MediaUtils.checkReadStoragePermission(activity);
        this.backLayout = findViewById(R.id.relBack);
        this.progressBar = findViewById(R.id.progress_bar);
        this.updateButton = findViewById(R.id.btnUpdate);
        this.selectButton = findViewById(R.id.btnSelect);
        this.imageView = findViewById(R.id.imgPost);

        // Defaults to 0, which matches neither 2 nor 3, so the title and web view setup below are
        // skipped.
        visionType = getIntent().getIntExtra("ISVision", 0);
        String url = getIntent().getStringExtra("ADIMGE");
        // ADIMGE must be present or onCreate throws; an empty value only skips the preview load.
        Objects.requireNonNull(url);
        if (!url.equalsIgnoreCase("")) {
            RequestCreator imageRequest = Picasso.get().load("" + getIntent().getStringExtra("ADIMGE"));
            imageRequest.into(imageView, null);
        }

        // Both listeners get this activity so their handlers can act on its fields, such as
        // imageFile and imageSliderId.
        this.selectButton.setOnClickListener(new ViewClickListener2(13, this));
        this.updateButton.setOnClickListener(new ClickDispatcher4(13, this));

        this.yesNoSwitch = findViewById(R.id.swtYesNo);
        final TextView textView2 = findViewById(R.id.txtAdd);
        // Mode 0 is MODE_PRIVATE. The stored text is rendered as HTML and is overwritten in modes
        // 2 and 3, because addText below is the same txtAdd view.
        textView2.setText(Html.fromHtml(getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("VisionImgTEXT", "")));
        final TextView backText = findViewById(R.id.txtTitleTop);
        this.addText = findViewById(R.id.txtAdd);
        final WebView webView = findViewById(R.id.webview);
        final RelativeLayout mainLayout = MainActivity.relAboutUs;
        // Code 2 gets the Devanagari texts, 3 the English ones, and every other value, including
        // an unset one, the Gujarati ones.
        if (this.preferenceStore.getLanguage(getApplicationContext()) == 2) {
            this.selectButton.setText("\u092b\u093c\u093e\u0907\u0932 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902");
            this.updateButton.setText("सुधारे");
        } else if (this.preferenceStore.getLanguage(getApplicationContext()) == 3) {
            this.selectButton.setText("Select File");
            this.updateButton.setText("Update");
        } else {
            this.selectButton.setText("ફાઇલ પસંદ કરો");
            this.updateButton.setText("સુધારો");
        }
        // Home slider mode: the slider id extra is kept for the update step and the web view
        // section is hidden.
        if (visionType == 2) {
            this.imageSliderId = getIntent().getStringExtra("image_slider_id");
            this.addText.setText(getResources().getString(R.string.lbl_home_slier));
            webView.setVisibility(View.GONE);
            findViewById(R.id.relWs).setVisibility(View.GONE);
            String changeImage = "";
            if (this.preferenceStore.getLanguage(getApplicationContext()) == 2) {
                changeImage = "होम स्लाइडर Image बदलें";
            } else if (this.preferenceStore.getLanguage(getApplicationContext()) == 3) {
                changeImage = "Change Home Slider Image";
            } else {
                changeImage = "હોમ સ્લાઇડર Image બદલો";
            }
            backText.setText(changeImage);
        } else if (visionType == 3) {
            String changeImage = "";
            if (this.preferenceStore.getLanguage(getApplicationContext()) == 2) {
                changeImage = "लोगो Image बदलें";
            } else if (this.preferenceStore.getLanguage(getApplicationContext()) == 3) {
                changeImage = "Change Logo Image";
            } else {
                changeImage = "લોગોની Image બદલો";
            }
            backText.setText(changeImage);
            webView.setVisibility(View.GONE);
            findViewById(R.id.relWs).setVisibility(View.GONE);
            this.addText.setText(getResources().getString(R.string.lbl_logo));
        }

        // The back view and the switch get their own listener classes, each given this activity.
        this.backLayout.setOnClickListener(new ViewClickDispatcher3(12, this));
        this.yesNoSwitch.setOnCheckedChangeListener(new VisionImageCheckedListener(this));
    }
}
