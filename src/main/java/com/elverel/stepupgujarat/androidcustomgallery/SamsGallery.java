package com.elverel.stepupgujarat.androidcustomgallery;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x_2;

import callbacks.GalleryResultHandler;

import com.elverel.stepupgujarat.R;

import java.util.Objects;

import picker.GalleryFragment;

public class SamsGallery extends androidx.appcompat.app.c_2 {

    public static final int DEFAULT_CODE = 0;
    public final androidx.activity.result.c_2<Intent> pickerLauncher = registerForActivityResult(new e.c_2(), new GalleryResultHandler(this));

    @Override
    @TargetApi(11)
    public final void onCreate(Bundle savedInstanceState) {
        // An exception from the superclass is only logged, and the layout is still set.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        setContentView(R.layout.activity_sams_gallery);
        // Defaults to "images" when there are no extras. With extras but no "gallery_type", the
        // value becomes null.
        String mediaType = "images";
        if (getIntent().getExtras() != null) {
            mediaType = getIntent().getStringExtra("gallery_type");
        }
        Fragment galleryFragment = new GalleryFragment();
        Bundle args = new Bundle();
        // GalleryFragment reads the media type under the "arguments" key.
        args.putString("arguments", mediaType);
        galleryFragment.setArguments(args);
        x_2 fragManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 fragTransaction = new androidx.fragment.app.a_2(fragManager);
        fragTransaction.f(R.id.ll_gridHolder, galleryFragment, null);
        fragTransaction.d();
        Objects.requireNonNull(getSupportActionBar()).m(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the action bar's up button.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
