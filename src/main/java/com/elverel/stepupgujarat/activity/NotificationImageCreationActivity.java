/*
 * Lets the user pick an image and keeps a re-encoded JPEG copy of it in the app's pictures folder,
 * shown in the imgTakeImg view. onCreate binds the layouts and attaches click listeners. A picked
 * result comes back through imagePickerLauncher, which creates a file with createImageFile, copies
 * the picked content into it, re-encodes it and publishes the file through imageFile and imageUri.
 * Those two fields are set only at the end of that handler, so an exception earlier in it leaves
 * their previous values.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks2.ActionClickListener6;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickListener2;
import app.prefs.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationImageCreationActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    public final int firstRequestCode = 1;
    public final int secondRequestCode = 2;
    public final PreferenceStore connectionHelper = PreferenceStore.getInstance();
    public NotificationImageCreationActivity activity;
    public EditText dateEditText;
    public Uri imageUri;
    public File photoFile;
    public TextInputLayout dateLayout;
    public int pickerState = 0;
    public File imageFile = null;
    public ProgressBar progressBar;
    public RelativeLayout cancelLayout, galleryLayout, festivalLayout, shareLayout, addLayout;
    public LinearLayout initialLayout;
    /**
     * Registered as a field initializer so it runs while the activity is constructed; AndroidX
     * requires registration before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed result is ignored, leaving the current image and files
                    // untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        try {
                            try {
                                // Each pick makes a new file. If creation throws, only the stack
                                // trace is printed and the copy below uses whatever photoFile held
                                // before; a null there ends the handler in the outer catch.
                                photoFile = createImageFile(NotificationImageCreationActivity.this);
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                                ex.printStackTrace();
                            }

                            // The gallery layout is shown before the copy, so it stays visible
                            // even if a later step throws.
                            galleryLayout.setVisibility(View.VISIBLE);
                            // The picked content's address arrives as a string extra on the
                            // returned intent and is opened through the ContentResolver.
                            InputStream in = getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                            OutputStream out = new FileOutputStream(photoFile);
                            byte[] buffer = new byte[1024];
                            int read;
                            // read returns -1 at end of stream, and only the bytes actually read
                            // are written. A 2500-byte image is copied as 1024, 1024 and 452
                            // bytes.
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                            out.close();
                            in.close();

                            // The whole file is decoded into memory before the path is reopened
                            // below, because a FileOutputStream on the same path truncates it.
                            // decodeFile returns null for content it cannot decode, and compress
                            // on null then throws into the outer catch.
                            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                            try {
                                OutputStream os;
                                os = new FileOutputStream(photoFile);
                                // Writing through the reopened stream replaces the copied bytes in
                                // place with a JPEG at quality 50.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os); //Compresion 0 (Min File Size but worst quality) to 100 (Max File Size & best quality)
                                os.flush();
                                os.close();
                            } catch (IOException e) {
                                // If writing the JPEG fails, the error is only printed and the
                                // file is still published below.
                                e.printStackTrace();
                            }
                            imageFile = photoFile;
                            imageUri = Uri.fromFile(photoFile);
                            ImageView profilePicture = findViewById(R.id.imgTakeImg);
                            profilePicture.setImageURI(imageUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    );

    public static File createImageFile(NotificationImageCreationActivity activity) throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is "JPEG_", then the current local time as yyyyMMdd_HHmmss, then "_".
        // createTempFile appends its own unique characters and ".png", so two picks in the same
        // second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir returns null when external storage is unavailable, and
        // createTempFile then falls back to the default temporary directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_noti);
        activity = this;
        dateLayout = findViewById(R.id.intDate);
        dateEditText = findViewById(R.id.txtDate);

        cancelLayout = findViewById(R.id.relCancle);
        initialLayout = findViewById(R.id.lineInitial);
        galleryLayout = findViewById(R.id.relGallery);
        festivalLayout = findViewById(R.id.relClickFestival);
        shareLayout = findViewById(R.id.relShare);
        addLayout = findViewById(R.id.relAdd);
        RelativeLayout relBack = findViewById(R.id.relBack);
        relBack.setOnClickListener(new ViewClickDispatcher3(10, this));
        cancelLayout.setOnClickListener(new ActionClickListener6(9, this));
        addLayout.setOnClickListener(new ViewClickListener2(10, this));
        progressBar = findViewById(R.id.progress_bar);

        View selectFrameLayout = findViewById(R.id.relClickGallery);
        selectFrameLayout.setOnClickListener(new ClickDispatcher4(10, this));
        festivalLayout.setOnClickListener(new NavigationClickListener(10, this));
        dateEditText.setOnClickListener(new ClickDispatcher5(12, this));
    }
}
