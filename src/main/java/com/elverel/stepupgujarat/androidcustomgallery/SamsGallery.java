/*
 * Hosts a GalleryFragment in the grid holder, passing the media type under "arguments": the
 * "gallery_type" extra, or "images" when the intent has no extras. Results of activities started
 * through pickerLauncher go to GalleryResultHandler.
 */
package com.elverel.stepupgujarat.androidcustomgallery;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import callbacks.GalleryResultHandler;

import com.elverel.stepupgujarat.R;

import java.util.Objects;

import picker.GalleryFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SamsGallery extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryResultHandler(this));

    @Override
    @TargetApi(11)
    public final void onCreate(Bundle savedInstanceState) {
        // An exception from the superclass onCreate is printed and setup continues.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        setContentView(R.layout.activity_sams_gallery);
        String mediaType = "images";
        // When extras exist but lack "gallery_type", the media type becomes null.
        if (getIntent().getExtras() != null) {
            mediaType = getIntent().getStringExtra("gallery_type");
        }
        Fragment galleryFragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString("arguments", mediaType);
        galleryFragment.setArguments(args);
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        // replace swaps out any fragment already in the holder, and commit runs the transaction
        // asynchronously.
        fragTransaction.replace(R.id.ll_gridHolder, galleryFragment, null);
        fragTransaction.commit();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only this item id finishes the activity; every item still reaches the superclass
        // handler.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
