/*
 * Shows a brand's vision image with brand, category and place texts from intent extras, and lets
 * the user replace the image. The current image is loaded from the VISIONIMG URL. A replacement
 * comes back through imageLauncher, is copied into a new temp file held in imageFile, sets
 * imageSource to 1 and is shown in getImageView. Texts follow the stored language code 1, 3 or 2,
 * and other codes keep the layout texts. The two check boxes, the OK button, the back view and
 * getLayout hand this activity to listener classes, which can read its public state such as
 * imageSource, imageFile and the check boxes.
 */
package com.elverel.stepupgujarat.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;

import app.callbacks2.ActionClickListener8;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.VisionImageCheckListener;
import app.callbacks2.VisionImageCheckListener2;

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
import com.squareup.picasso.MemoryPolicy;

public class VisionImageSelectActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    public TextView changeText;
    public RelativeLayout okButton;
    public TextView okText;
    public TextView bannerText;
    public TextView titleText;
    public ProgressBar progressBar;
    public RelativeLayout backLayout;
    public VisionImageSelectActivity activity;
    public ImageView getImageView;
    public CheckBox getCheckBox;
    public CheckBox catCheckBox;
    public LinearLayout getLayout;
    public final int optionOne = 1;
    public final int optionTwo = 2;
    /**
     * 0 means no new image was picked; the launcher sets it to 1. It is set before the copy, so it
     * stays 1 even if the copy or decode then fails.
     */
    public int imageSource = 0;
    /**
     * Stays null until the launcher has created a temp file.
     */
    public File imageFile = null;
    public int status = 0;

    /**
     * Creates a uniquely named empty .png file in the app-specific external Pictures folder, or in
     * the system temp directory if that folder is unavailable.
     */
    public static File createImageFile(final VisionImageSelectActivity visionImageSelectActivity) throws IOException {
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + '_', ".png", visionImageSelectActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public final PreferenceStore preferenceStore = PreferenceStore.getInstance();
    // Copies the picked image into a new temp file and shows it.
    public final ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(final Object o) {
            final VisionImageSelectActivity visionImageSelectActivity = VisionImageSelectActivity.this;
            final ActivityResult activityResult = (ActivityResult) o;
            // -1 is Activity.RESULT_OK; a cancelled pick leaves imageSource, imageFile and the
            // preview as they were.
            if (activityResult.getResultCode() == -1) {
                final Intent data = activityResult.getData();
                try {
                    try {
                        visionImageSelectActivity.imageFile = createImageFile(visionImageSelectActivity);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    visionImageSelectActivity.imageSource = 1;

                    // The picker has to return its Uri under "path"; if it is absent,
                    // requireNonNull throws into the outer catch, after imageSource has already
                    // been set.
                    Uri uri = data.getParcelableExtra("path");
                    Objects.requireNonNull(uri);

                    ContentResolver contentResolver = visionImageSelectActivity.getContentResolver();
                    InputStream inputStream = contentResolver.openInputStream(uri);
                    FileOutputStream fileOutputStream = null;
                    fileOutputStream = new FileOutputStream(visionImageSelectActivity.imageFile);
                    // Chunked copy that writes only the bytes read on each pass, stopping when
                    // read returns -1.
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    Uri.fromFile(visionImageSelectActivity.imageFile);
                    // Decodes the whole file at full size; decodeFile returns null for content it
                    // cannot decode, and passing null to setImageBitmap clears the view.
                    final Bitmap decodeFile = BitmapFactory.decodeFile(visionImageSelectActivity.imageFile.getAbsolutePath());
                    visionImageSelectActivity.getImageView.setVisibility(View.VISIBLE);
                    visionImageSelectActivity.getImageView.setImageBitmap(decodeFile);
                    // Shows the gallery marker together with the new preview, so both appear only
                    // after a successful copy.
                    visionImageSelectActivity.findViewById(R.id.imgGallery).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.vision_img_selection);
        this.activity = this;
        this.backLayout = findViewById(R.id.relBack);
        this.okButton = findViewById(R.id.btnOk);
        this.progressBar = findViewById(R.id.progress_bar);
        final LinearLayout selectLayout = findViewById(R.id.lineImage);
        this.getLayout = findViewById(R.id.lineImageGet);
        final ImageView imageView = findViewById(R.id.relImage);
        this.getImageView = findViewById(R.id.relImageGet);
        final ImageView downloadImage = findViewById(R.id.imgVision);
        this.getCheckBox = findViewById(R.id.chkGet);
        this.catCheckBox = findViewById(R.id.chkCat);
        this.titleText = findViewById(R.id.txtTitleTop);
        final TextView brandText = findViewById(R.id.lblBrand);
        final TextView catText = findViewById(R.id.lblCat);
        final TextView distText = findViewById(R.id.lblDist);
        this.bannerText = findViewById(R.id.lblBanner);
        this.changeText = findViewById(R.id.lblChng);
        this.okText = findViewById(R.id.txtOk);
        final RelativeLayout mainLayout = MainActivity.relAboutUs;
        // Code 1 gets Gujarati texts, 3 English and 2 Devanagari; any other value keeps the texts
        // from the layout.
        if (this.preferenceStore.getLanguage(getApplicationContext()) == 1) {
            this.titleText.setText("વિઝન ઈમેજ");
            this.bannerText.setText("પસંદ કરવામાં આવેલ વિઝન ઈમેજ.");
            this.changeText.setText("બદલો.");
            this.okText.setText("સબમિટ કરો");
        } else if (this.preferenceStore.getLanguage(getApplicationContext()) == 3) {
            this.titleText.setText("Update Vision Image");
            this.bannerText.setText("Selected Vision image.");
            this.changeText.setText("Change");
            this.okText.setText("Submit");
        } else if (this.preferenceStore.getLanguage(getApplicationContext()) == 2) {
            this.titleText.setText("\u0935\u093f\u095b\u0928 \u0907\u092e\u0947\u091c \u092c\u0926\u0932\u093f\u090f");
            this.bannerText.setText("\u091a\u092f\u0928 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0935\u093f\u095b\u0928 \u0907\u092e\u0947\u091c\u0964");
            this.changeText.setText("बदलिए");
            this.okText.setText("सबमिट कीजिए");
        }
        // Each check box has its own listener class, both given this activity, so they can read
        // and change each other's state.
        this.catCheckBox.setOnCheckedChangeListener(new VisionImageCheckListener(this));
        this.getCheckBox.setOnCheckedChangeListener(new VisionImageCheckListener2(this));
        // OK and back clicks are handled outside this class, with this activity passed in.
        this.okButton.setOnClickListener(new SwitchClickListener2(10, this));
        this.backLayout.setOnClickListener(new ActionClickListener8(10, this));

        // The concatenation always yields a non-null String, so the equality check below cannot
        // throw.
        String imageUrl = "" + getIntent().getStringExtra("VISIONIMG");
        final String brandName = getIntent().getStringExtra("brand_name");
        final String brandCate = getIntent().getStringExtra("brand_cate");
        final String disName = getIntent().getStringExtra("dis_name");
        ((TextView) findViewById(R.id.txtBrandName)).setText(brandName);
        ((TextView) findViewById(R.id.txtSubCat)).setText(brandCate);
        ((TextView) findViewById(R.id.txtPlace)).setText("Place : " + disName);
        // An empty URL skips the load and leaves getImageView in its layout state until a pick
        // replaces it.
        if (!imageUrl.equalsIgnoreCase("")) {
            getImageView.setVisibility(View.VISIBLE);
            RequestCreator imageRequest = Picasso.get().load(imageUrl);
            // NO_CACHE skips Picasso's memory-cache lookup, so an image replaced under the same
            // URL is not served from memory.
            imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
            // fit() scales to the view's measured size and waits until the view has been laid out
            // before decoding.
            imageRequest.fit();
            imageRequest.into(getImageView, null);
        }

        // Tapping the image area goes to SwitchClickListener, built with this activity.
        this.getLayout.setOnClickListener(new SwitchClickListener(9, this));
    }
}
