/*
 * Shows a brand's current logo and lets the user pick a replacement image. onCreate sets localized
 * labels, paints the brand name with a gradient, loads the existing logo from the LOGOIMG extra
 * through Picasso, and attaches handlers to the two checkboxes, the submit button and the picker
 * area. When a launched picker returns RESULT_OK, the result callback copies the image behind the
 * returned URI into a new file under the app's pictures directory. It then records that file in
 * imageFile, sets imageSelectState to 1 and shows the decoded bitmap.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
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
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.prefs.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import com.squareup.picasso.MemoryPolicy;

public class LogoImgSelectActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    public final int MODE_FIRST = 1;
    public final int MODE_SECOND = 2;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Starts at 0 and is set to 1 as soon as a RESULT_OK pick arrives, before the copy runs, so it
     * stays 1 even if copying then fails.
     */
    public int imageSelectState = 0;
    public ImageView logoImageGet;
    public LinearLayout getImageLayout;
    public ProgressBar progressBar;
    public CheckBox getCheckBox;
    public CheckBox categoryCheckBox;
    public TextView titleText;
    public TextView bannerText;
    public TextView changeText;
    public TextView okText;
    public RelativeLayout backButton;
    public RelativeLayout okButton;
    public LogoImgSelectActivity activity;

    /**
     * Holds the file made for the last pick; it is null until the first successful createImageFile
     * call, and a failed creation leaves the earlier value in place.
     */
    public File imageFile = null;

    public int pendingState = DEFAULT_STATE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_img_selection);

        activity = this;
        backButton = findViewById(R.id.relBack);
        okButton = findViewById(R.id.btnOk);
        progressBar = findViewById(R.id.progress_bar);


        LinearLayout getLayout2 = findViewById(R.id.lineImage);
        getImageLayout = findViewById(R.id.lineImageGet);
        ImageView logoImage = findViewById(R.id.relImage);
        logoImageGet = findViewById(R.id.relImageGet);
        ImageView logoImageVision = findViewById(R.id.imgVision);
        getCheckBox = findViewById(R.id.chkGet);
        categoryCheckBox = findViewById(R.id.chkCat);

        titleText = findViewById(R.id.txtTitleTop);
        TextView logoText = findViewById(R.id.lblBrand);
        TextView categoryText = findViewById(R.id.lblCat);
        TextView districtText = findViewById(R.id.lblDist);

        bannerText = findViewById(R.id.lblBanner);
        changeText = findViewById(R.id.lblChng);
        okText = findViewById(R.id.txtOk);


        // Language code 3 gives English labels and codes 1 and 2 give the other two label sets;
        // any other code keeps the layout's default texts.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            titleText.setText("લોગો ઈમેજ");
            bannerText.setText("પસંદ કરવામાં આવેલ લોગો ઈમેજ.");
            changeText.setText("બદલો.");
            okText.setText("સબમિટ કરો");
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            titleText.setText("Update Logo Image");
            bannerText.setText("Selected Logo image.");
            changeText.setText("Change");
            okText.setText("Submit");
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            titleText.setText("लोगो इमेज बदलिए");
            bannerText.setText("चयन किया गया लोगो इमेज।");
            changeText.setText("बदलिए");
            okText.setText("सबमिट कीजिए");
        }


        categoryCheckBox.setOnCheckedChangeListener(new app.callbacks2.CheckedChangeHandler(this, 0));
        getCheckBox.setOnCheckedChangeListener(new app.callbacks2.CheckedChangeHandler2(this, 0));
        okButton.setOnClickListener(new app.callbacks2.ViewClickDispatcher(13, this));

        backButton.setOnClickListener(view -> onBackPressed());


        // Prefixing an empty string turns a missing LOGOIMG extra into the text "null" instead of
        // a null reference, so the equalsIgnoreCase check below cannot throw; only an explicitly
        // empty extra skips the load.
        String logoImgStr = "" + getIntent().getStringExtra("LOGOIMG");
        String logoURLNameSet = getIntent().getStringExtra("brand_name");

        ((TextView) findViewById(R.id.txtLogo)).setText(logoURLNameSet);
        float finalWidth = ((TextView) findViewById(R.id.txtLogo)).getPaint().measureText(logoURLNameSet);
        Shader gradient;
        // The gradient runs diagonally from (0,0) to (text width, text size), with the two colors
        // evenly spaced because positions is null; for a 200-pixel-wide name at size 40 it is gray
        // at the origin and red at (200,40), and CLAMP keeps the end colors beyond that.
        gradient = new LinearGradient(0.0f, 0.0f, finalWidth,
                ((TextView) findViewById(R.id.txtLogo)).getTextSize(),
                new int[]{
                        Color.parseColor("#4d4d4c"),
                        Color.parseColor("#c31f3a")
                }, null,
                Shader.TileMode.CLAMP
        );

        ((TextView) findViewById(R.id.txtLogo)).getPaint().setShader(gradient);
        ((TextView) findViewById(R.id.txtLogo)).setTextColor(getResources().getColor(R.color.black));

        // An empty extra leaves logoImageGet with its layout visibility; any other value makes it
        // visible and starts an asynchronous load.
        if (!logoImgStr.equalsIgnoreCase("")) {
            logoImageGet.setVisibility(View.VISIBLE);
            RequestCreator imageRequest = Picasso.get().load(logoImgStr);
            // NO_CACHE makes Picasso neither read nor store the image in its memory cache, so a
            // logo replaced at the same URL is fetched again rather than shown stale.
            imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
            imageRequest.noPlaceholder();
            imageRequest.into(logoImageGet, null);
        }
        getImageLayout.setOnClickListener(new app.callbacks2.ViewClickListener(10, this));
    }

    /**
     * The prefix is JPEG_ plus a yyyyMMdd_HHmmss stamp and an underscore. createTempFile appends
     * random digits and the .png suffix, so two calls in the same second still get distinct files.
     * Throws IOException when the file cannot be created.
     */
    public static File createImageFile(LogoImgSelectActivity activity) throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File file = File.createTempFile(
                imageFileName,
                ".png",
                storageDir
        );

        return file;
    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the result API requires. The contract passes the caller's intent through unchanged and
     * wraps the returned code and data in an ActivityResult.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContract<Intent, ActivityResult>() {

                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, Intent intent) {

                    return intent;
                }

                @Override
                public ActivityResult parseResult(int i, @Nullable Intent intent) {
                    return new ActivityResult(i, intent);
                }
            },
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult) {

                    // Canceled or other non-OK results are ignored, leaving imageFile,
                    // imageSelectState and the views as they were.
                    if (activityResult.getResultCode() == RESULT_OK) {
                        try {
                            InputStream inputStream = null;
                            Intent intent = activityResult.getData();
                            try {
                                // A failed creation only prints the trace; imageFile keeps its
                                // previous value and the copy below writes to that.
                                imageFile = createImageFile(LogoImgSelectActivity.this);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            imageSelectState = 1;

                            // The picked URI comes from the path extra, not from getData(). If the
                            // extra or the returned intent is missing, a NullPointerException
                            // reaches the outer catch, which prints it and leaves the view
                            // unchanged.
                            inputStream = getContentResolver().openInputStream((Uri) Objects.requireNonNull(intent.getParcelableExtra("path")));

                            // copy the picked image into the temp file
                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            // Copies in 1024-byte chunks until read returns -1; a 2500-byte image
                            // takes reads of 1024, 1024 and 452 bytes.
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = inputStream.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, len);
                            }
                            fileOutputStream.close();
                            inputStream.close();


                            Uri u = Uri.fromFile(imageFile);


                            // The bitmap is decoded from the saved copy rather than the source
                            // URI. decodeFile returns null for data it cannot decode, which clears
                            // the view.
                            final Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                            logoImageGet.setVisibility(View.VISIBLE);
                            logoImageGet.setImageBitmap(myBitmap);
                            findViewById(R.id.imgGallery).setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });


}
