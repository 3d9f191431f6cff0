/*
 * Lets the user set a display name and a profile picture: an avatar from a four-column grid filled
 * after a getAvatarUser request, an image returned through pickImageLauncher, or a letter tag over
 * a chosen colour circle. Clicks on the camera, text, submit and colour views are handled by
 * listener objects from app.callbacks2, each given an integer code and this activity. On opening,
 * the name and profile image URL are restored from PreferenceStore. A stored URL is loaded into
 * profileImage with Picasso; without one, the tag shows the upper-cased first letter of the name.
 * A picked image is copied into a timestamped file in the app's external pictures directory,
 * recompressed as JPEG and recorded in selectedImageFile, after which typing no longer changes the
 * tag.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import app.callbacks2.ActionClickListener;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickListener;
import app.callbacks2.MultiClickListener;
import app.callbacks2.ProfileImgCallback;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ViewClickHandler;
import com.squareup.picasso.Picasso;
import listeners.ItemSelectListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.AvatarGridAdapter;
import app.quiz.AvatarItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import android.text.TextUtils;

public class GetOnlyProfileImgActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AvatarGridAdapter colorAdapter;
    public CircularImageView cameraImage;
    public CircularImageView textImage;
    public CircularImageView profileImage;
    public EditText nameInput;
    public LinearLayout colorLine;
    public RelativeLayout clearLayout;
    public RelativeLayout colorCircle1;
    public RelativeLayout colorCircle2;
    public RelativeLayout colorCircle3;
    public RelativeLayout colorCircle4;
    public RelativeLayout colorCircle5;
    public RelativeLayout colorCircle6;
    public ProgressBar progressBar;
    public TextView tagView;
    public RelativeLayout initialLayout;
    public int selectedColor, defaultColor;
    public String submitLabel;
    /**
     * Destination file of the latest pick, created before any bytes are copied.
     */
    public File tempImageFile;
    /**
     * Set only after the copy and recompression succeed. A non-null value means a picked image is
     * showing, and onTextChanged then leaves the tag alone.
     */
    public File selectedImageFile;
    public GetOnlyProfileImgActivity hostActivity;
    public final PreferenceStore sessionStore = PreferenceStore.getInstance();
    /**
     * These values are compared with what sessionStore.getLanguage returns. onCreate reads the
     * stored code directly rather than currentLanguage.
     */
    public final int LANG_GUJARATI = 1;
    public final int LANG_HINDI = 2;
    public final int LANG_ENGLISH = 3;
    public int currentLanguage = LANG_ENGLISH;
    /**
     * Starts empty and is the list handed to AvatarGridAdapter when it is built.
     */
    public final ArrayList<AvatarItem> items = new ArrayList<>();
    @SuppressWarnings("unused")
    public static final int DEFAULT_CODE = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_actiivty);
        hostActivity = this;

        recyclerView = findViewById(R.id.recycler_view);
        cameraImage = findViewById(R.id.imgCam);
        textImage = findViewById(R.id.imgText);
        nameInput = findViewById(R.id.txtPostedBy);
        colorLine = findViewById(R.id.lineColors);
        clearLayout = findViewById(R.id.relClear);
        profileImage = findViewById(R.id.imgProfile);
        colorCircle1 = findViewById(R.id.relCir1);
        colorCircle2 = findViewById(R.id.relCir2);
        colorCircle3 = findViewById(R.id.relCir3);
        colorCircle4 = findViewById(R.id.relCir4);
        colorCircle5 = findViewById(R.id.relCir5);
        colorCircle6 = findViewById(R.id.relCir6);
        tagView = findViewById(R.id.txtTag);
        initialLayout = findViewById(R.id.relProfile);

        TextView txtTitle = findViewById(R.id.txtTitleTop);
        txtTitle.setText("Profile");

        colorAdapter = new AvatarGridAdapter(
                items,
                new ItemSelectListener(2, this)
        );

        recyclerView.setAdapter(colorAdapter);
        // setHasFixedSize tells RecyclerView that changes to the items do not change its own size.
        // The GridLayoutManager then lays the avatars out four per row.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(mLayoutManager);

        cameraImage.setOnClickListener(new ViewClickDispatcher(12, this));

        textImage.setOnClickListener(new ViewClickDispatcher2(9, this));

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tag follows typing only when no image has been picked, the field has focus
                // and the text is not empty. The empty check keeps charAt(0) in range. For
                // example, typing "ravi" sets the tag to "R".
                if (selectedImageFile == null && nameInput.hasFocus() && !TextUtils.equals(nameInput.getText().toString(), "")) {
                    char tag = Character.toUpperCase(String.valueOf(nameInput.getText().toString()).charAt(0));
                    tagView.setText(tag + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        progressBar = findViewById(R.id.progress_bar);
        Button submitBtn = findViewById(R.id.button);

        // The progress bar is made visible before the asynchronous avatar request is queued.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApiService().getAvatarUser()
                .enqueue(new ProfileImgCallback(GetOnlyProfileImgActivity.this));

        // The submit label and name hint are chosen by the stored language code. If the code is
        // not 1, 2 or 3, submitLabel stays null and the hint is left unchanged.
        if (sessionStore.getLanguage(getApplicationContext()) == LANG_GUJARATI) {
            submitLabel = getResources().getString(R.string.guj_submit) + "";
            String waTxt = getResources().getString(R.string.guj_wtsapp_txt);
            String phoneNoPr = getResources().getString(R.string.guj_phone_ent_otp);
            nameInput.setHint("" + hostActivity.getResources().getString(R.string.guj_add_name));
        } else if (sessionStore.getLanguage(getApplicationContext()) == LANG_HINDI) {
            submitLabel = getResources().getString(R.string.hindi_submit) + "";
            String waTxt = getResources().getString(R.string.hindi_wtsapp_txt);
            String phoneNoPr = getResources().getString(R.string.hindi_phone_ent_otp);
            nameInput.setHint("" + hostActivity.getResources().getString(R.string.hindi_add_name));
        } else if (sessionStore.getLanguage(getApplicationContext()) == LANG_ENGLISH) {
            submitLabel = getResources().getString(R.string.eng_submit) + "";
            String waTxt = getResources().getString(R.string.eng_wtsapp__txt);
            String phoneNoPr = getResources().getString(R.string.eng_phone_ent_otp);
            nameInput.setHint("" + hostActivity.getResources().getString(R.string.eng_add_name));
        }

        // Restores the name saved earlier, so the tag logic below can use it even though the field
        // may not have focus.
        nameInput.setText(sessionStore.getOtpPostedBy(getApplicationContext()));
        // With no stored image URL, the tag is built from the restored name. Otherwise Picasso
        // loads the URL into profileImage with no completion callback.
        if (sessionStore.getQuizProfileImage(getApplicationContext()).equalsIgnoreCase("")) {
            if (!TextUtils.equals(nameInput.getText().toString(), "")) {
                char tag = Character.toUpperCase(String.valueOf(nameInput.getText().toString()).charAt(0));
                tagView.setText(tag + "");
            }
        } else {
            Picasso imageLoader = Picasso.get();
            imageLoader.load(sessionStore.getQuizProfileImage(getApplicationContext())).into(profileImage, null);
        }

        submitBtn.setText(submitLabel);
        submitBtn.setOnClickListener(new ClickActionListener3(10, this));

        // Each of the six colour circles gets its own listener type and code. The code passed
        // depends on the class, so codes repeat across different listeners.
        colorCircle1.setOnClickListener(new ClickActionListener(9, this));
        colorCircle2.setOnClickListener(new MultiClickListener(8, this));
        colorCircle3.setOnClickListener(new ClickListener(11, this));
        colorCircle4.setOnClickListener(new ClickActions(10, this));
        colorCircle5.setOnClickListener(new ViewClickHandler(this, 11));
        colorCircle6.setOnClickListener(new ActionClickListener(6, this));
    }

    // Copies the picked image into a temp file, recompresses it and shows it as the profile image.
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only RESULT_OK is handled; a cancelled pick leaves the current picture and file as they
        // are.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            try {
                try {
                    // If the file cannot be created, the error is only printed and tempImageFile
                    // keeps its earlier value. If that value is null, the FileOutputStream below
                    // throws and the outer catch ends the pick.
                    tempImageFile = createTempImageFile(GetOnlyProfileImgActivity.this);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                ContentResolver cr = getContentResolver();
                InputStream in;
                // The source Uri is read from the "path" extra, not from getData(). When the extra
                // is missing, requireNonNull throws and the outer catch skips the rest.
                Uri sourceUri = data.getParcelableExtra("path");
                Objects.requireNonNull(sourceUri);
                in = cr.openInputStream(sourceUri);

                FileOutputStream out = new FileOutputStream(tempImageFile);
                // Copies the stream in 1024-byte chunks until read returns -1.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
                // The copied file is decoded and then overwritten in place with a JPEG at quality
                // 50. From here on its content is JPEG even though the name ends in ".png".
                Bitmap origBitmap = BitmapFactory.decodeFile(tempImageFile.getAbsolutePath());
                try (OutputStream outputStream = new FileOutputStream(tempImageFile)) {
                    origBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                    outputStream.flush();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Recorded only once the file is complete. The clear control is then shown so the
                // picked image can be removed.
                selectedImageFile = tempImageFile;
                Uri imgUri = Uri.fromFile(selectedImageFile);
                profileImage.setImageURI(imgUri);
                clearLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    public static File createTempImageFile(GetOnlyProfileImgActivity hostActivity) throws IOException {
        // The timestamp has a resolution of one second. File.createTempFile adds its own unique
        // part, so two picks in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external storage. If it is unavailable and this returns null,
        // File.createTempFile falls back to the system temporary directory.
        File storageDir = hostActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File tempFile;
        tempFile = File.createTempFile(imageFileName, ".png", storageDir);
        return tempFile;
    }
}
