/*
 * Shows a brand's advertisement details passed in through the launching Intent and lets the user
 * attach a home image, either preloaded from a URL with Picasso or picked through another activity
 * started by imageLauncher. onCreate binds the views, fills text from Intent extras, starts an
 * asynchronous slider-image request through ApiClient and sets labels from the stored language
 * setting. The imageLauncher callback copies the returned content into a file made by
 * createImageFile and sets imageSelected to 1, the same flag onCreate sets when a brand image URL
 * is present. Checking the category checkbox sets mode to stateSecond and clears the other
 * checkbox.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;

import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.HomeImageSetCheckListener;
import app.callbacks2.ViewClickDispatcher3;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.Date;

public class HomeImageSetActivity extends AppCompatActivity {

    public HomeImageSetActivity self;

    public ProgressBar progressBar;

    public RelativeLayout okButton;

    /**
     * 0 means no image is attached and 1 means one is shown; onCreate sets it from the brand image
     * URL and the launcher callback sets it after a successful copy.
     */
    public int imageSelected = 0;

    public TextView districtText;
    public TextView brandNameText;
    public TextView categoryText;
    public ImageView homeImageView;

    public CheckBox getCheckBox;
    public CheckBox categoryCheckBox;

    public String brandImageUrl;

    public LinearLayout imageGetLayout;

    public File photoFile = null;
    public File imageFile;

    public TextView titleText;
    public TextView brandLabel;
    public TextView categoryLabel;
    public TextView districtLabel;
    public TextView bannerLabel;
    public TextView changeLabel;
    public TextView okLabel;

    /**
     * Starts at DEFAULT_FLAG (0); the category checkbox listener in onCreate moves it to
     * stateSecond (2).
     */
    public int mode = DEFAULT_FLAG;
    public static final int DEFAULT_FLAG = 0;

    public final int stateFirst = 1;
    public final int stateSecond = 2;

    public final PreferenceStore languageHelper = PreferenceStore.getInstance();

    // Copies the picked image into a new local file and shows it
    public final ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object resultObject) {
                ActivityResult result = (ActivityResult) resultObject;
                // -1 is Activity.RESULT_OK, so a cancelled pick leaves the current image and
                // imageSelected untouched.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    try {
                        try {
                            // If creation fails, photoFile keeps its earlier value (null the first
                            // time), so the FileOutputStream below throws and the outer catch
                            // abandons the pick.
                            HomeImageSetActivity.this.photoFile = createImageFile(HomeImageSetActivity.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ContentResolver contentResolver = HomeImageSetActivity.this.getContentResolver();
                        // The launched activity must return the picked Uri under the "path" extra;
                        // a missing extra throws here, before any stream is opened.
                        Uri uriParcel = (Uri) data.getParcelableExtra("path");
                        Objects.requireNonNull(uriParcel);
                        InputStream inputStream = contentResolver.openInputStream(uriParcel);
                        FileOutputStream fileOutputStream = new FileOutputStream(HomeImageSetActivity.this.photoFile);
                        // Copies in 1024-byte chunks until read returns -1; a 2500-byte image is
                        // written as 1024, 1024 and 452 bytes.
                        byte[] buf = new byte[1024];
                        while (true) {
                            int len = inputStream.read(buf);
                            if (len == -1) {
                                break;
                            }
                            fileOutputStream.write(buf, 0, len);
                        }
                        // The output is closed before decodeFile reads the same path, so every
                        // copied byte is on disk when decoding starts.
                        fileOutputStream.close();
                        inputStream.close();
                        Uri imageUri = Uri.fromFile(HomeImageSetActivity.this.photoFile);
                        Bitmap bitmap = BitmapFactory.decodeFile(HomeImageSetActivity.this.photoFile.getAbsolutePath());
                        ((ImageView) HomeImageSetActivity.this.findViewById(R.id.relImageGet)).setImageBitmap(bitmap);
                        // The imgGallery view is revealed only after the copy and decode have run
                        // without an exception.
                        HomeImageSetActivity.this.findViewById(R.id.imgGallery).setVisibility(View.VISIBLE);
                        HomeImageSetActivity.this.imageSelected = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_home_img);

        self = this;
        ((RelativeLayout) findViewById(R.id.relBack)).setOnClickListener(new ViewClickDispatcher3(8, this));

        okButton = findViewById(R.id.btnOk);
        progressBar = findViewById(R.id.progress_bar);
        LinearLayout imageLayout = findViewById(R.id.lineImage);
        imageGetLayout = findViewById(R.id.lineImageGet);
        districtText = findViewById(R.id.txtDistrict);
        brandNameText = findViewById(R.id.txtBrandName);
        categoryText = findViewById(R.id.txtCategory);
        homeImageView = findViewById(R.id.relImage);

        // Intent extras setup
        districtText.setText("" + getIntent().getStringExtra("dis_name"));
        brandNameText.setText("" + getIntent().getStringExtra("brand_name"));
        categoryText.setText("" + getIntent().getStringExtra("brand_cate_name"));
        brandImageUrl = "" + getIntent().getStringExtra("brand_image");

        String categoryCate = getIntent().getStringExtra("brand_cate");
        String brandName = getIntent().getStringExtra("brand_name");
        String brandAdd = getIntent().getStringExtra("bran_add");
        String cityVillageId = getIntent().getStringExtra("city_village_id");
        String registration = "" + getIntent().getStringExtra("regi_no");

        // The request runs asynchronously and onCreate continues without waiting;
        // HomeImageCallback receives the brand name and registration number for handling the
        // response.
        ApiClient.getApi().getHomeSliderImage(categoryCate).enqueue(new HomeImageCallback(this, brandName, registration));

        // Only an empty string counts as no image; a missing brand_image extra became "null"
        // above, so it takes the Picasso branch.
        if (brandImageUrl.equalsIgnoreCase("")) {
            imageSelected = 0;
        } else {
            imageSelected = 1;
            RequestCreator req = Picasso.get().load("" + brandImageUrl);
            // fit() waits until the target view is measured and resizes to it, and centerCrop()
            // fills the view and trims the overflow; the null callback means no success or error
            // notice.
            req.fit();
            req.centerCrop();
            req.into((ImageView) findViewById(R.id.relImageGet), null);
        }

        // The extras are joined without the "" guard, so a missing value shows as "null"; address
        // "Main Road" with id "12" gives "Main Road( 12 )".
        String fullAddress = getIntent().getStringExtra("bran_add") + "( " + getIntent().getStringExtra("city_village_id") + " )";
        ((TextView) findViewById(R.id.txtAddHome)).setText("" + fullAddress);

        imageGetLayout.setOnClickListener(new ActionClickListener6(7, this));

        getCheckBox = findViewById(R.id.chkGet);
        categoryCheckBox = findViewById(R.id.chkCat);

        titleText = findViewById(R.id.txtTitleTop);
        brandLabel = findViewById(R.id.lblBrand);
        categoryLabel = findViewById(R.id.lblCat);
        districtLabel = findViewById(R.id.lblDist);
        bannerLabel = findViewById(R.id.lblBanner);
        changeLabel = findViewById(R.id.lblChng);
        okLabel = findViewById(R.id.txtOk);

        // Values 1 and 2 set escaped Unicode labels and 3 sets English ones; any other value
        // leaves the texts from the layout.
        int language = languageHelper.getLanguage(this.getApplicationContext());
        if (language == 1) {
            titleText.setText("\u0ab5\u0ac7\u0ab0\u0ac0\u0aab\u0abe\u0a88 \u0ab8\u0abe\u0aa5\u0ac7 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4");
            brandLabel.setText("\u0aac\u0acd\u0ab0\u0abe\u0a82\u0aa1 \u0aa8\u0ac1\u0a82 \u0aa8\u0abe\u0aae : ");
            categoryLabel.setText("\u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0ab5\u0abe\u0aae\u0abe\u0a82 \u0a86\u0ab5\u0ac7\u0ab2 \u0a95\u0ac7\u0a9f\u0ac7\u0a97\u0ab0\u0ac0 : ");
            districtLabel.setText("\u0a8f\u0aa1 \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0ab5\u0abe\u0aae\u0abe\u0a82 \u0a86\u0ab5\u0ac7\u0ab2 \u0a9c\u0abf\u0ab2\u0acd\u0ab2\u0acb : ");
            bannerLabel.setText("\u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0ab5\u0abe\u0aae\u0abe\u0a82 \u0a86\u0ab5\u0ac7\u0ab2 \u0ab9\u0acb\u0aae \u0a88\u0aae\u0ac7\u0a9c.");
            changeLabel.setText("\u0aac\u0aa6\u0ab2\u0acb.");
            okLabel.setText("\u0ab8\u0aac\u0aae\u0abf\u0a9f \u0a95\u0ab0\u0acb");
        } else if (languageHelper.getLanguage(this.getApplicationContext()) == 3) {
            titleText.setText("Verification & Advertisement");
            brandLabel.setText("Name of Brand : ");
            categoryLabel.setText("Selected category : ");
            districtLabel.setText("District selected for Advertisement : ");
            bannerLabel.setText("Selected home image.");
            changeLabel.setText("Change");
            okLabel.setText("Submit");
        } else if (languageHelper.getLanguage(this.getApplicationContext()) == 2) {
            titleText.setText("\u0935\u0947\u0930\u093f\u092b\u093f\u0915\u0947\u0936\u0928 & \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928");
            brandLabel.setText("\u092c\u094d\u0930\u093e\u0902\u0921 \u0915\u093e \u0928\u093e\u092e : ");
            categoryLabel.setText("\u091a\u092f\u0928 \u0915\u0940 \u0917\u0908 \u0915\u0948\u091f\u0947\u0917\u0930\u0940 : ");
            districtLabel.setText("\u090f\u0921 \u0915\u0947 \u0932\u093f\u090f \u091a\u092f\u0928 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u091c\u093f\u0932\u093e : ");
            bannerLabel.setText("\u091a\u092f\u0928 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u094b\u092e \u0907\u092e\u0947\u091c\u0964");
            changeLabel.setText("\u092c\u0926\u0932\u093f\u090f");
            okLabel.setText("\u0938\u092c\u092e\u093f\u091f \u0915\u0940\u091c\u093f\u090f");
        }

        // Checking sets mode to stateSecond and unchecks getCheckBox; setChecked(true) on a box
        // already checked fires no further change, and unchecking does nothing here, so mode keeps
        // its last value.
        categoryCheckBox.setOnCheckedChangeListener((button, checked) -> { if (checked) { mode = stateSecond; getCheckBox.setChecked(false); categoryCheckBox.setChecked(true); } });
        // State changes of getCheckBox are handled entirely by HomeImageSetCheckListener.
        getCheckBox.setOnCheckedChangeListener(new HomeImageSetCheckListener(this));

        okButton.setOnClickListener(new ActionClickListener5(9, this));
    }

    // Creates an empty timestamped image file in the app's pictures directory
    public static File createImageFile(HomeImageSetActivity activity) throws IOException {
        // The timestamp has one-second resolution, which is why createTempFile, not a fixed name,
        // is used to make the file.
        String ts = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + ts + "_";


        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds generated characters between prefix and suffix, so two calls in the
        // same second still get distinct names, and it creates the empty file on disk; if
        // getExternalFilesDir returned null, Java's default temporary directory is used instead.
        return File.createTempFile(imageFileName, ".png", storageDir);
    }

}
