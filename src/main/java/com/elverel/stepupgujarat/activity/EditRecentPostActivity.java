/*
 * Runs the screen for adding or editing a recent post, which has a name field, a yes/no choice, an
 * image, an HTML note and an optional native ad. onCreate reads the edit flag from the Intent and
 * labels the views by the stored language code. In edit mode it also fills the fields from Intent
 * extras and loads the existing image with Picasso. A picked image arrives either through
 * imagePickerLauncher or through the older onActivityResult path. Both copy it into a new file
 * from createImageFile, re-encode it as JPEG and show it in postImage, keeping the file in
 * imageFile. Views and picked-image state sit in public fields, and each click listener is built
 * with this activity.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.R;

import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.ClickDispatcher2;
import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;



import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.Date;
import androidx.activity.result.contract.ActivityResultContracts;

public class EditRecentPostActivity extends AppCompatActivity {
    /**
     * Same object as this, set in onCreate; the ad code passes it wherever a Context or Activity
     * is needed.
     */
    public EditRecentPostActivity thisActivity;
    public TextView titleText, dateText;
    /**
     * Replaced on every successful image result with the newly created file; it stays null until
     * an image has been picked.
     */
    public File imageFile;
    public ImageView postImage;
    public ProgressBar progressBar;
    public RadioButton yesRadio, noRadio;
    public EditText nameInput;

    /**
     * Set only in edit mode, from the RECENT_ID extra; in add mode it stays null.
     */
    public String recentId;

    /**
     * The legacy onActivityResult path accepts only results carrying this code.
     */
    public final int requestCode = 7;

    public final PreferenceStore settingsHelper = PreferenceStore.getInstance();
    /**
     * Read from the ISEDIT extra, defaulting to false when the extra is absent.
     */
    public Boolean isEdit;
    /**
     * Static, so one loaded ad is shared by every instance; the load listener in onCreate assigns
     * it and onDestroy releases it.
     */
    public static NativeAd nativeAd;
    public TemplateView adContainer;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_recent_post);
        thisActivity = this;

        MediaUtils.checkWriteStoragePermission(this);
        MediaUtils.checkReadStoragePermission(this);

        isEdit = getIntent().getBooleanExtra("ISEDIT", false);
        titleText = findViewById(R.id.txtTitle);
        dateText = findViewById(R.id.txtDate);
        RelativeLayout back_Layout = findViewById(R.id.relBack);
        progressBar = findViewById(R.id.progress_bar);
        TextView titleTop = findViewById(R.id.txtTitleTop);
        LinearLayout lineLayout = findViewById(R.id.lineisShown);
        WebView webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The HTML note comes from stored settings, and the transparent WebView background lets
        // the layout behind it show through.
        webView.loadData(settingsHelper.getRecentActText(getApplicationContext()), "text/html", "utf-8");
        Button okButton = findViewById(R.id.btnOk);
        Button btnSelectImg = findViewById(R.id.btnSelectImg);
        postImage = findViewById(R.id.imgPost);
        nameInput = findViewById(R.id.edtName);
        yesRadio = findViewById(R.id.rdYes);
        noRadio = findViewById(R.id.rdNo);

        // Code 3 selects the eng_ strings, 1 the guj_ strings and 2 the hindi_ strings, and any
        // other value leaves the layout's own text. The labels get a " : " suffix, and in English
        // the edit word comes before "recent post" while the other two languages put it after.
        int language = settingsHelper.getLanguage(getApplicationContext());
        if (language==3){
            titleTop.setText(getResources().getString(R.string.txt_edit_eng)+" "+getResources().getString(R.string.eng_recent_post));
            titleText.setText(getResources().getString(R.string.eng_book_name)+" : ");
            dateText.setText(getResources().getString(R.string.eng_date)+" : ");
            okButton.setText(getResources().getString(R.string.eng_submit));
        }
        else if (settingsHelper.getLanguage(getApplicationContext())==1){
            titleText.setText(getResources().getString(R.string.guj_book_name)+" : ");
            dateText.setText(getResources().getString(R.string.guj_date)+" : ");
            okButton.setText(getResources().getString(R.string.guj_submit));
            titleTop.setText(getResources().getString(R.string.guj_recent_post)+" "+getResources().getString(R.string.txt_edit_guj));
        }
        else if (settingsHelper.getLanguage(getApplicationContext())==2){
            titleText.setText(getResources().getString(R.string.hindi_book_name)+" : ");
            okButton.setText(getResources().getString(R.string.hindi_submit));
            dateText.setText(getResources().getString(R.string.hindi_date)+" : ");
            titleTop.setText(getResources().getString(R.string.hindi_recent_post)+" "+getResources().getString(R.string.txt_edit_hindi));
        }


        back_Layout.setOnClickListener(new ClickDispatcher2(8, this));


        // Edit mode reveals the section holding the yes/no radios and fills it from the extras
        // NAME, IMAGE, FLAG and RECENT_ID.
        if (isEdit) {

            lineLayout.setVisibility(View.VISIBLE);

            String name = getIntent().getStringExtra("NAME");
            String file_urL = getIntent().getStringExtra("IMAGE");
            String flag = getIntent().getStringExtra("FLAG");
            recentId = getIntent().getStringExtra("RECENT_ID");

            nameInput.setText(name);

            // The match ignores case, so "1" checks yes and any other value, for example "0",
            // checks no.
            if (flag.equalsIgnoreCase("1")) {
                yesRadio.setChecked(true);

            } else {
                noRadio.setChecked(true);
            }

            // fit and centerCrop scale the image to postImage's measured size, and the placeholder
            // is shown both while loading and when the load fails.
            RequestCreator imageRequest = Picasso.get().load(file_urL);
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.placeholder(R.drawable.placeholder);
            imageRequest.error(R.drawable.placeholder);
            imageRequest.into(postImage, null);

        } else {
            // In add mode the radio section is hidden and no extras are read.
            lineLayout.setVisibility(View.GONE);


        }

        btnSelectImg.setOnClickListener(new ActivityClickListener(9, this));

        okButton.setOnClickListener(new ActionClickListener5(7, this));

        adContainer = findViewById(R.id.native_ad_container);
        // The ad is shown only when the entry at index 30 of the stored list has isDisplay equal
        // to "1", ignoring case; that entry's banner id is used as the native ad unit.
        if (app.callbacks.PreferenceStore.getFbList(thisActivity).get(30).getIsDisplay().equalsIgnoreCase("1"))
        {
            adContainer.setVisibility(View.VISIBLE);
            String native_ad = app.callbacks.PreferenceStore.getFbList(thisActivity).get(30).getBannerAdId();
            MediaUtils.registerTestDevice(thisActivity);
            // Initialization is started with an empty callback, and the ad load below is issued
            // straight away without waiting for it.
            MobileAds.initialize(thisActivity, status -> { });
            // Keeps the ad in the static field so that onDestroy can destroy it, and hands it to
            // the template view for display.
            final NativeAd.OnNativeAdLoadedListener adListener = ad -> { nativeAd = ad; adContainer.setNativeAd(ad); };
            new AdLoader.Builder(thisActivity, native_ad).forNativeAd(adListener).build().loadAd(new AdRequest.Builder().build());
        }


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is static and shared by every instance, and it may be unset, so onDestroy
        // checks it for null.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    //image choose
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed results are ignored, and the current preview and
                    // imageFile are kept.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        try {
                            try {
                                imageFile = createImageFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The source URI is taken from a string extra on the result Intent
                            // rather than from its data URI.
                            InputStream inputStream = getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            // Copies in 1024-byte chunks until read returns -1; a 2500-byte source
                            // takes reads of 1024, 1024 and 452 bytes.
                            int bufferSize = 1024;
                            byte[] buffer = new byte[bufferSize];
                            int len;
                            while ((len = inputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, len);
                            }
                            fileOutputStream.close();
                            inputStream.close();
                            String imagePath = imageFile.getAbsolutePath();
                            // The raw copy is decoded and then overwritten in place with a JPEG at
                            // quality 50, so the file keeps the ".png" suffix from createImageFile
                            // but holds JPEG data.
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                            try {
                                OutputStream outputStream = new FileOutputStream(imageFile);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The preview is loaded from the local file URI rather than from the
                            // source content URI.
                            Uri uri = Uri.fromFile(imageFile);
                            postImage.setImageURI(uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Builds the name prefix from a "yyyyMMdd_HHmmss" timestamp, and File.createTempFile adds a
     * unique part between the prefix and the ".png" suffix, so two picks in the same second still
     * get distinct files. The files go in the app-specific external Pictures directory.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".png", storageDir);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode && resultCode == RESULT_OK) {  //Image

            try {
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                InputStream inputStream = getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.close();
                inputStream.close();
                String imagePath = imageFile.getAbsolutePath();
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                try {
                    OutputStream outputStream = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.fromFile(imageFile);
                postImage.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
