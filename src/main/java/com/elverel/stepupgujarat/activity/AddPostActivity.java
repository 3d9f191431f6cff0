/*
 * Lets the user pick one image and uploads it to an existing recent post. The picker result leaves
 * a File in imageFile and a preview in postImageView. The update button then sends that file with
 * the district id, post id and brand id as multipart parts. A successful reply returns RESULT_OK
 * and closes the screen.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import java.io.File;

import app.network.ApiClient;
import app.prefs.PreferenceStore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds one image to a recent post (extras "dis_id" and "ID") through recent_post_multiimg_add;
 * a saved image closes the screen with RESULT_OK so MultiplePostActivity reloads.
 */
public class AddPostActivity extends AppCompatActivity {
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public ProgressBar progressBar;
    public ImageView postImageView;
    /**
     * Null until the picker returns; uploadImage refuses to send while it is still null, and each
     * new pick replaces the previous file.
     */
    public File imageFile;

    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled picker, or one that returns no data, leaves the current image and
                // file untouched.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // The picker hands back the cropped image as a Uri under the "path" extra, and
                    // its path is used directly as the file to upload.
                    Uri picked = result.getData().getParcelableExtra("path");
                    imageFile = new File(picked.getPath());
                    postImageView.setImageURI(picked);
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_post_image);
        progressBar = findViewById(R.id.progress_bar);
        postImageView = findViewById(R.id.imgPost);
        // The shared edit layout also has yes/no choices and an ad slot, which this screen hides.
        findViewById(R.id.rdYes).setVisibility(View.GONE);
        findViewById(R.id.rdNo).setVisibility(View.GONE);
        findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        findViewById(R.id.relBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnSelect).setOnClickListener(v -> imagePickerLauncher.launch(
                new Intent(this, ImagePickerActivity.class).putExtra("image_picker_option", 1)));
        findViewById(R.id.btnUpdate).setOnClickListener(v -> uploadImage());
    }

    public final void uploadImage() {
        if (imageFile == null) {
            Toast.makeText(this, "Select Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", imageFile.getName(),
                RequestBody.create(MediaType.parse("image/*"), imageFile));
        // The parts go in the order addRecentPostMultiImage takes them: dis_id, image, brand id,
        // then post ID. The id extras become Strings by concatenation.
        ApiClient.getApi().addRecentPostMultiImage(RequestBody.create(text, "" + getIntent().getStringExtra("dis_id")), image,
                RequestBody.create(text, prefs.getBrandId(this)), RequestBody.create(text, "" + getIntent().getStringExtra("ID")))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        progressBar.setVisibility(View.GONE);
                        // Only a 2xx reply reports success and finishes; any other status just
                        // hides the spinner and keeps the screen open.
                        if (response.isSuccessful()) {
                            Toast.makeText(AddPostActivity.this, "Success", Toast.LENGTH_SHORT).show();
                            // RESULT_OK has to be set before finish so the opening screen receives
                            // it.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(AddPostActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
