/*
 * Shows one gallery image of a sponsor advert and lets the user replace it or change whether it is
 * displayed. onCreate loads the IMGS URL with Picasso and preselects Yes or No from IS_DIS. It
 * then gives SponsorRadioListener the two image counts. The save button's listener works with
 * imageFile, which the crop result fills. The views and the file are public so those listener
 * classes can reach them.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;

import app.callbacks2.ActionClickListener4;
import app.callbacks2.ClickDispatcher3;
import app.callbacks2.SponsorRadioListener;
import app.callbacks2.ViewClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * One gallery image of a sponsor advert (extras IDS, IMGS, IS_DIS): it can be replaced
 * (ActionClickListener4 7) or shown/hidden (SponsorRadioListener). cnt_multi_img (hidden images
 * plus one) equal to newProductArrayListsize (all images) means this is the last one shown, which
 * cannot be hidden. Both answers close the screen with RESULT_OK.
 */
public class EditSponsorMultiActivity extends AppCompatActivity {
    public static NativeAd nativeAd;
    /**
     * A Context-typed reference to this activity for the listener classes.
     */
    public Context activityRef;
    /**
     * Null until a replacement image is copied without error.
     */
    public File imageFile;
    public ProgressBar progressBar;
    public RadioGroup radioGroup;
    public RadioButton radioNo;
    public ImageView imageView;

    /** BasicActivity's result: the replacement image. */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled crop or a result without data leaves the current image as it is.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                // The cropped image is re-encoded as a JPEG at quality 80 into the app's external
                // files folder under a time-stamped name, then shown in place of the old one.
                try (InputStream in = getContentResolver().openInputStream(Uri.parse(result.getData().getStringExtra("uriasas")))) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    File file = new File(getExternalFilesDir(null), "sponsor_" + System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                    imageFile = file;
                    imageView.setImageURI(Uri.fromFile(file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sponsor_multi);
        activityRef = this;
        progressBar = findViewById(R.id.progress_bar);
        radioGroup = findViewById(R.id.rgDisplay);
        radioNo = findViewById(R.id.rbNo);
        imageView = findViewById(R.id.imgGallery);
        String img = getIntent().getStringExtra("IMGS");
        if (img != null && !img.isEmpty()) {
            // fit() makes Picasso wait for the view's measured size before scaling; the
            // placeholder shows both while loading and on error.
            Picasso.get().load(img).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).fit().centerCrop().into(imageView);
        }
        // The stored flag is shown before the listener is attached, so it sends nothing.
        if ("0".equals(getIntent().getStringExtra("IS_DIS"))) {
            radioNo.setChecked(true);
        } else {
            ((RadioButton) findViewById(R.id.rbYes)).setChecked(true);
        }
        // Both counts default to 0 when the extra is missing. For example, with 4 images of which
        // 3 are hidden, cnt_multi_img is 4 and equals newProductArrayListsize.
        radioGroup.setOnCheckedChangeListener(new SponsorRadioListener(this,
                getIntent().getIntExtra("cnt_multi_img", 0), getIntent().getIntExtra("newProductArrayListsize", 0)));
        findViewById(R.id.relBack).setOnClickListener(new ClickDispatcher3(5, this));
        findViewById(R.id.card).setOnClickListener(new ViewClickListener(9, this));
        findViewById(R.id.btnSave).setOnClickListener(new ActionClickListener4(7, this));
    }
}
