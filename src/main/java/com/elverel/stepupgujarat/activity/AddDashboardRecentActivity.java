/*
 * Collects a name, a date and a set of gallery photos, then creates a dated recent post for the
 * district in the dis_id extra and the stored brand. submit validates the form and sends the first
 * photo together with the post. AddDashboardRecentCallback handles that answer, and uploadImages
 * then sends every photo in imagePaths against the returned id. images feeds the grid adapter and
 * imagePaths holds the file paths to upload, so the picker appends to both in the same order.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.androidcustomgallery.SamsGallery;
import com.elverel.stepupgujarat.beans.ImageBean;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;

import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.AddDashboardRecentCallback;
import app.callbacks2.RecentAddCallback;
import app.listeners.ImageActionListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.PostProductAdapter;
import gallery.ParcelablePair;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A dated recent post with several photos: the post is created with the first photo (answer
 * {"status":200,"id":..}), then every photo is added to it (uploadImages).
 */
public class AddDashboardRecentActivity extends AppCompatActivity {
    public static NativeAd nativeAd;
    public Context activity;
    public ProgressBar progressBar;
    public EditText nameInput, dateInput;
    public int counter;
    public final ArrayList<ImageBean> images = new ArrayList<>();
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public PostProductAdapter imageAdapter;
    public final PreferenceStore preferences = PreferenceStore.getInstance();

    /**
     * Each picked pair's first element is a file path. Its file: URI drives the thumbnail, and the
     * raw path is kept for upload. Picks add to the current lists, so repeated picks accumulate.
     */
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    ArrayList<ParcelablePair> picked = result.getData().getParcelableArrayListExtra("result");
                    for (ParcelablePair pair : picked) {
                        imagePaths.add(pair.first);
                        images.add(new ImageBean(new File(pair.first).toURI().toString()));
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            });

    /**
     * Wraps a form value as a text/plain part. A null value becomes an empty string, so a missing
     * dis_id extra still builds a request.
     */
    public static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Builds the multipart field named image with the file's own name. For example,
     * /sdcard/a/b.jpg is sent as b.jpg.
     */
    public static MultipartBody.Part image(String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** Adds every picked photo to the post just created; RecentAddCallback closes the screen after the last. */
    public static void uploadImages(AddDashboardRecentActivity activity, int id) {
        // The counter restarts at zero for this batch. Each request gets its own RecentAddCallback
        // carrying the batch size, imagePaths.size().
        activity.counter = 0;
        String brandId = activity.preferences.getBrandId(activity.getApplicationContext());
        // One request is made per path, and all are enqueued at once, so they may finish in any
        // order. The loop includes the first photo, which submit already sent with the post.
        for (String path : activity.imagePaths) {
            ApiClient.getService().addRecentPostMultiImage(text(activity.getIntent().getStringExtra("dis_id")), image(path), text(brandId), text(String.valueOf(id)))
                    .enqueue(new RecentAddCallback(activity, activity.imagePaths.size()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dashboard_recent);
        activity = this;
        progressBar = findViewById(R.id.progressBar);
        nameInput = findViewById(R.id.edtName);
        dateInput = findViewById(R.id.txtDate);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Thumbnails are laid out in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new PostProductAdapter(this, images, new ImageActionListener() {
            @Override
            public void onRemoved(int position) {
                // Drops the path at the position the adapter reports from the upload list.
                imagePaths.remove(position);
            }

            @Override
            public void onItemChecked(boolean checked, String id, String image, String flag) {
            }

            @Override
            public void onItemUpdated(String id, String image, String flag) {
            }
        });
        recyclerView.setAdapter(imageAdapter);
        findViewById(R.id.relBack).setOnClickListener(new ActivityClickListener(2, this));
        dateInput.setOnClickListener(new ActionClickListener5(1, this));
        findViewById(R.id.relSelect).setOnClickListener(v ->
                pickLauncher.launch(new Intent(this, SamsGallery.class).putExtra("gallery_type", "images")));
        findViewById(R.id.btnOk).setOnClickListener(v -> submit());
    }

    /**
     * Checks the fields in the order name, date, photos, and stops at the first gap. Only a
     * complete form shows the progress bar and sends the request.
     */
    public final void submit() {
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError("Required");
        } else if (dateInput.getText().toString().isEmpty()) {
            dateInput.setError("Required");
        } else if (imagePaths.isEmpty()) {
            Toast.makeText(activity, "Please Select Images", Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Only the first photo goes with the create call. The id in the reply is what
            // uploadImages attaches all the photos to.
            ApiClient.getService().addDatedRecentPost(text(getIntent().getStringExtra("dis_id")), image(imagePaths.get(0)),
                    text(preferences.getBrandId(getApplicationContext())), text(nameInput.getText().toString()), text(dateInput.getText().toString()))
                    .enqueue(new AddDashboardRecentCallback(this));
        }
    }
}
