/*
 * Edit screen for a pop-up ad whose current id, flag, image URL, link, text and type arrive as
 * intent extras. The ad is in one of three modes, image (1), YouTube link (2) or text (3), chosen
 * by the icon clicks handled in onClick; the show*Mode methods switch which input section is
 * visible and record the choice in currentMode, and Clear resets it to 0. Tapping the image opens
 * BasicActivity through imagePickerLauncher, and the returned "uriasas" URI is copied into a file
 * in the app's external Pictures directory, recompressed as JPEG at quality 50 and displayed.
 * Update, back, switch and YouTube-button actions are handled by app.callbacks2 listener classes
 * that receive this activity and a numeric code.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks2.ActionClickListener4;
import app.callbacks2.CheckedChangeHandler2;
import app.callbacks2.ClickDispatcher3;
import app.callbacks2.ViewClickListener;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.cropview.BasicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PopUpDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * clearButton is looked up twice in onCreate, both times to the same relClear view.
     */
    public RelativeLayout backButton, clearButton;
    /**
     * Mode values stored in currentMode; they match the adType strings "1", "2" and "3" read in
     * onCreate, and 0 means no mode.
     */
    public final int textMode = 3;
    public final int imageMode = 1;
    public final int youtubeMode = 2;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch yesNoSwitch;


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // relImage is the id of adImageView, so tapping the ad image opens the picker.
        switch (view.getId()) {
            case R.id.relImage: {
                Intent intent = new Intent(self, BasicActivity.class);
                imagePickerLauncher.launch(intent);
                break;
            }
            case R.id.imgImg:
                showImageMode();
                break;
            case R.id.imgText:
                showTextMode();
                break;
            case R.id.imgYoutube:
                showYoutubeMode();
                break;
            case R.id.relClear:
                // Clear sets mode 0, removes both the bitmap and the URI image, drops the
                // reference to the picked file without deleting it, and hides every input section.
                currentMode = 0;
                adImageView.setImageBitmap(null);
                adImageView.setImageURI(null);
                tempImageFile = null;
                clearButton.setVisibility(View.GONE);
                youtubeLayout.setVisibility(View.GONE);
                youtubeButton.setVisibility(View.GONE);
                imageSection.setVisibility(View.GONE);
                adImageView.setImageBitmap(null);
                adImageView.setImageURI(null);
                tempImageFile = null;
                clearButton.setVisibility(View.GONE);
                textSection.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_adv_img);
        self = this;

        MediaUtils.checkWriteStoragePermission(this);
        MediaUtils.checkReadStoragePermission(self);

        yesNoSwitch = findViewById(R.id.swtYesNo);

        progressBar = findViewById(R.id.progress_bar);
        updateButton = findViewById(R.id.btnUpdate);
        youtubeButton = findViewById(R.id.yt_button);
        // adImageView is the view with id relImage, the picker target; adsImageView further down
        // is a separate view.
        adImageView = findViewById(R.id.relImage);

        // ADIMGE, ADFLAG and ADTYPE are read with equalsIgnoreCase below, so each must be present
        // or onCreate throws.
        adId = getIntent().getStringExtra("ADID");
        String adFlag = getIntent().getStringExtra("ADFLAG");
        String adImage = getIntent().getStringExtra("ADIMGE");
        adLink = getIntent().getStringExtra("ADLINK");
        adText = getIntent().getStringExtra("ADTEXT");
        adType = getIntent().getStringExtra("ADTYPE");

        youtubeButton.setOnClickListener(new ViewClickListener(11, this));

        // With no stored image the switch is turned on whatever the flag; otherwise "1" turns it
        // on, "0" off, and any other value leaves the layout default.
        if (adImage.equalsIgnoreCase("")) {
            yesNoSwitch.setChecked(true);

        } else {
            if (adFlag.equalsIgnoreCase("1")) {
                yesNoSwitch.setChecked(true);
            } else if (adFlag.equalsIgnoreCase("0")) {
                yesNoSwitch.setChecked(false);
            }

            if (!getIntent().getStringExtra("ADIMGE").equalsIgnoreCase("")) {
                RequestCreator request = Picasso.get().load("" + getIntent().getStringExtra("ADIMGE"));
                request.into(adImageView, null);
            }

        }

        updateButton.setOnClickListener(new ActionClickListener4(8, this));

        // The listener is attached after the initial setChecked calls, so setting up the switch
        // does not trigger its handler.
        yesNoSwitch.setOnCheckedChangeListener(new CheckedChangeHandler2(this, 1));
        infoInput = findViewById(R.id.txtInfo);
        infoLayout = findViewById(R.id.intInfo);
        youtubeLayout = findViewById(R.id.intYoutube);
        textSection = findViewById(R.id.lineText);
        imageSection = findViewById(R.id.relImageV);
        TextView addLabel = findViewById(R.id.txtAdd);
        youtubeInput = findViewById(R.id.txtYoutube);
        clearButton = findViewById(R.id.relClear);

        TextView title = findViewById(R.id.txtTitleTop);
        backButton = findViewById(R.id.relBack);
        Context context = getApplicationContext();

        // Language 2 is Hindi, 1 Gujarati and 3 English; any other value keeps the layout's own
        // texts.
        if (languageSettings.getLanguage(context) == 2) {
            title.setText(getResources().getString(R.string.txt_edit_hindi));
            addLabel.setText(getResources().getString(R.string.lbl_pop_up_hindi));
            updateButton.setText(getResources().getString(R.string.hindi_submit));
            youtubeLayout.setHint(getResources().getString(R.string.hindi_youtube_link));
            infoLayout.setHint(getResources().getString(R.string.hindi_txt));
        } else if (languageSettings.getLanguage(getApplicationContext()) == 1) {
            title.setText(getResources().getString(R.string.txt_edit_guj));
            addLabel.setText(getResources().getString(R.string.lbl_pop_up_guj));
            updateButton.setText(getResources().getString(R.string.guj_submit));
            youtubeLayout.setHint(getResources().getString(R.string.guj_youtube_link));
            infoLayout.setHint(getResources().getString(R.string.guj_txt));
        } else if (languageSettings.getLanguage(getApplicationContext()) == 3) {
            title.setText(getResources().getString(R.string.txt_edit_eng));
            infoLayout.setHint(getResources().getString(R.string.eng_txt));
            addLabel.setText(getResources().getString(R.string.lbl_pop_up_eng));
            updateButton.setText(getResources().getString(R.string.eng_submit));
            youtubeLayout.setHint(getResources().getString(R.string.eng_youtube_link));
        }

        backButton.setOnClickListener(new ClickDispatcher3(7, this));

        clearButton = findViewById(R.id.relClear);
        ImageView imgText = findViewById(R.id.imgText);
        ImageView imgImg = findViewById(R.id.imgImg);
        ImageView imgYoutube = findViewById(R.id.imgYoutube);
        adsImageView = findViewById(R.id.imgAds);

        imgText.setOnClickListener(this);
        imgYoutube.setOnClickListener(this);
        imgImg.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        adImageView.setOnClickListener(this);

        // Opens in the stored ad's mode; for image ads the adsImageView that showImageMode just
        // made visible is hidden again, whereas choosing image mode from its icon leaves it shown.
        // Other types leave currentMode at 0.
        if (adType.equalsIgnoreCase("1")) {
            showImageMode();
            adsImageView.setVisibility(View.GONE);
        } else if (adType.equalsIgnoreCase("2")) {
            showYoutubeMode();
        } else if (adType.equalsIgnoreCase("3")) {
            showTextMode();
        }

    }

    /**
     * Produces a file named "JPEG_<date>_<time>_<unique digits>.png" in the app-specific external
     * Pictures directory; createTempFile adds the digits, so two calls in the same second do not
     * collide, and it uses the system temp directory if getExternalFilesDir returns null.
     */
    public static File createImageFile(PopUpDetailActivity citizenSpaceImgActivity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = citizenSpaceImgActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Unlike Clear, the mode methods leave clearButton's visibility as it is.
     */
    public final void showImageMode() {
        currentMode = imageMode;
        adsImageView.setVisibility(View.VISIBLE);
        youtubeLayout.setVisibility(View.GONE);
        youtubeButton.setVisibility(View.GONE);
        imageSection.setVisibility(View.VISIBLE);
        textSection.setVisibility(View.GONE);
    }

    public final void showTextMode() {
        currentMode = textMode;
        textSection.setVisibility(View.VISIBLE);
        youtubeLayout.setVisibility(View.GONE);
        youtubeButton.setVisibility(View.GONE);
        imageSection.setVisibility(View.GONE);
        // Reloads the text received in the extras each time this mode is chosen, replacing
        // anything typed since.
        infoInput.setText(adText);
    }

    public final void showYoutubeMode() {
        currentMode = youtubeMode;
        youtubeLayout.setVisibility(View.VISIBLE);
        youtubeButton.setVisibility(View.VISIBLE);
        imageSection.setVisibility(View.GONE);
        textSection.setVisibility(View.GONE);
        // Likewise restores the received link, replacing any edited value.
        youtubeInput.setText(adLink);
    }

    public ProgressBar progressBar;
    public Button updateButton, youtubeButton;
    public ImageView adImageView;
    public String adId, adText, adLink, adType;
    public static final int DEFAULT_TYPE = 0;
    public TextInputLayout infoLayout, youtubeLayout;
    public EditText infoInput;
    public LinearLayout textSection;
    public RelativeLayout imageSection;
    public final PreferenceStore languageSettings = PreferenceStore.getInstance();
    public AutoCompleteTextView youtubeInput;
    public PopUpDetailActivity self;
    /**
     * 0 after Clear or when adType matched no mode, otherwise imageMode, youtubeMode or textMode.
     */
    public int currentMode = 0;
    public final ActivityResultLauncher<Intent> imagePickerLauncher;
    public ImageView adsImageView;
    /**
     * Set by the picker result and shown in adImageView; Clear sets it back to null.
     */
    public File tempImageFile;

    {
        // Registered in an instance initializer so it exists before the activity starts, which
        // registerForActivityResult requires.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        // A cancelled or failed pick returns no RESULT_OK and leaves the current
                        // image untouched.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            try {
                                try {
                                    // If the file cannot be created, tempImageFile keeps its
                                    // previous value, or stays null, in which case opening the
                                    // output stream throws and the outer catch abandons the pick.
                                    tempImageFile = createImageFile(PopUpDetailActivity.this);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // BasicActivity returns the picked image's URI as a string in the
                                // "uriasas" extra; a null result intent or missing extra throws
                                // here and is caught below.
                                InputStream in = getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                                OutputStream out = new FileOutputStream(tempImageFile);

                                // Transfer bytes from in to out
                                byte[] buf = new byte[1024];
                                int len;
                                // Copies 1024 bytes at a time until read returns -1 at end of
                                // stream.
                                while ((len = in.read(buf)) != -1) {
                                    out.write(buf, 0, len);
                                }
                                out.close();
                                in.close();

                                // The copy is decoded and then written back over the same file as
                                // JPEG at quality 50, so the ".png" name holds JPEG data; if
                                // decoding returns null, compress throws, the outer catch takes
                                // over and nothing is displayed.
                                Bitmap bit = BitmapFactory.decodeFile(tempImageFile.getAbsolutePath());
                                try {

                                    OutputStream fOut = new FileOutputStream(tempImageFile);
                                    bit.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                                    fOut.flush();
                                    fOut.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // After recompression the file is shown by URI, the placeholder
                                // background and adsImageView are removed, and Clear becomes
                                // available.
                                Uri outputFileUri = Uri.fromFile(tempImageFile);
                                adImageView.setImageURI(outputFileUri);
                                adImageView.setBackground(null);
                                adsImageView.setVisibility(View.GONE);
                                clearButton.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

}
