/*
 * Lets the user edit one service or product's name and image; saving is handed to a listener that
 * receives this activity. onCreate fills the name field from the "text" extra and loads the "img"
 * URL with a placeholder. The picker result swaps the preview and records the chosen file in
 * imageFile for the save step to read. The back, select-image and submit buttons each get a
 * listener built from a case number and this activity, so the state they share lives in the public
 * fields below.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;

import java.io.File;

import app.callbacks2.ActionClickListener3;
import app.callbacks2.ResetCallback;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.ViewClickListener;
import app.prefs.PreferenceStore;

/**
 * Edits one service/product of the brand (extras dis_id, id, text, img): the name and optionally
 * a new image, saved by ActionClickListener3 case 7.
 */
public class EditServiceProductActivity extends AppCompatActivity {
    public static NativeAd nativeAd;
    public EditServiceProductActivity activityRef;
    public EditText productNameInput;
    public ImageView imagePreview;
    public ProgressBar progressBar;
    public File imageFile;
    /**
     * One shared preference store instance for the whole app, fetched once per activity.
     */
    public final PreferenceStore preferences = PreferenceStore.getInstance();

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later throws.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // The picker hands back its result as a Uri under the "path" extra; imageFile
                    // stays null until a pick succeeds.
                    Uri uri = result.getData().getParcelableExtra("path");
                    imageFile = new File(uri.getPath());
                    imagePreview.setImageURI(uri);
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_service_product_activity);
        activityRef = this;
        productNameInput = findViewById(R.id.txtServiceName);
        imagePreview = findViewById(R.id.imgPost);
        progressBar = findViewById(R.id.progress_bar);
        // A missing "text" extra gives null, which setText shows as an empty field.
        productNameInput.setText(getIntent().getStringExtra("text"));
        String image = getIntent().getStringExtra("img");
        // Only a non-empty URL is loaded, because Picasso rejects an empty path; otherwise the
        // view keeps its layout image.
        if (image != null && !image.isEmpty()) {
            Picasso.get().load(image).placeholder(R.drawable.placeholder).into(imagePreview);
        }
        findViewById(R.id.relBack).setOnClickListener(new ViewClickListener(8, this));
        findViewById(R.id.btnSelectImg).setOnClickListener(new SwitchClickListener(5, this));
        findViewById(R.id.btnSubmit).setOnClickListener(new ActionClickListener3(7, this));
        // Ads are initialized on every opening of this screen, with ResetCallback case 1 as the
        // completion callback.
        MobileAds.initialize(this, new ResetCallback(1));
    }
}
