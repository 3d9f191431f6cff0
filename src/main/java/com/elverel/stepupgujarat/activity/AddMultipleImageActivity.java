/*
 * Lets the user pick several images, shows them in a three-column grid, and uploads each one as
 * its own multipart request. The FROMSLIDER extra chooses the endpoint, and every request carries
 * the same district and brand parts. imageList drives the thumbnails and imagePathList drives the
 * upload; the picker result appends to both together. ImageRemoveListener and the clear-all
 * handler receive this screen.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import app.callbacks2.ActivityClickListener;
import app.callbacks2.AddMultipleImageCallback2;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ImageRemoveListener;
import app.callbacks2.MultiImageUploadCallback;
import app.callbacks2.MultipleImageCallback;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.PostProductAdapter;
import gallery.ParcelablePair;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picks several photos with the gallery picker and uploads each: FROMSLIDER 4 to the recent post
 * ID, 3 to the brand's gallery, any other value to its slider (extra DIS is the district).
 */
public class AddMultipleImageActivity extends AppCompatActivity {
    public static NativeAd adController, nativeAd, sharedState;
    public ProgressBar progressBar;
    /**
     * Kept in step with each other: index i in both lists is the same pick.
     */
    public final ArrayList<ImageBean> imageList = new ArrayList<>();
    public final ArrayList<String> imagePathList = new ArrayList<>();
    public PostProductAdapter imageAdapter;
    public final PreferenceStore preferences = PreferenceStore.getInstance();

    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick changes nothing, and picks accumulate across launches.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    ArrayList<ParcelablePair> picked = result.getData().getParcelableArrayListExtra("result");
                    for (ParcelablePair pair : picked) {
                        imagePathList.add(pair.first);
                        imageList.add(new ImageBean(new File(pair.first).toURI().toString()));
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_multiple_image);
        progressBar = findViewById(R.id.progressBar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new PostProductAdapter(this, imageList, new ImageRemoveListener(this));
        recyclerView.setAdapter(imageAdapter);
        findViewById(R.id.relBack).setOnClickListener(new ClickDispatcher2(3, this));
        findViewById(R.id.relClearAll).setOnClickListener(new ActivityClickListener(3, this));
        findViewById(R.id.relSelect).setOnClickListener(v ->
                pickLauncher.launch(new Intent(this, SamsGallery.class).putExtra("gallery_type", "images")));
        findViewById(R.id.btnOk).setOnClickListener(v -> upload());
    }

    public final void upload() {
        // With nothing picked, no request is sent and the progress bar stays hidden.
        if (imagePathList.isEmpty()) {
            Toast.makeText(this, "Please Select Images", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // A missing FROMSLIDER reads as 0, which goes to the slider endpoint.
        int from = getIntent().getIntExtra("FROMSLIDER", 0);
        // Concatenating with an empty string never passes null to RequestBody.create; an absent
        // DIS extra is sent as the text null.
        RequestBody dist = RequestBody.create(MediaType.parse("text/plain"), "" + getIntent().getStringExtra("DIS"));
        // The district and brand bodies are built once and reused by every request in the loop.
        RequestBody brand = RequestBody.create(MediaType.parse("text/plain"), preferences.getBrandId(getApplicationContext()));
        // All uploads are enqueued at once and may complete in any order. Each request's callback
        // receives this screen.
        for (String path : imagePathList) {
            File file = new File(path);
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            if (from == 4) {
                // The post ID is read again for every image, but it is always the same ID extra.
                RequestBody postId = RequestBody.create(MediaType.parse("text/plain"), "" + getIntent().getStringExtra("ID"));
                ApiClient.getService().addRecentPostMultiImage(dist, image, brand, postId).enqueue(new MultiImageUploadCallback(this));
            } else if (from == 3) {
                ApiClient.getService().addGalleryImage(dist, image, brand).enqueue(new MultipleImageCallback(this));
            } else {
                ApiClient.getService().addSliderImage(dist, image, brand).enqueue(new AddMultipleImageCallback2(this));
            }
        }
    }
}
