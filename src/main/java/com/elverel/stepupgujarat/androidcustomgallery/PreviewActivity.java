/*
 * Previews the media items chosen in the gallery: the path and id pairs from the "parcel" extra
 * become MediaItems shown in a horizontal strip, with one item at a time in a large image or video
 * view. Its buttons and menu end it with a result code that GalleryChildActivity reads to return,
 * keep or clear the selection.
 */
package com.elverel.stepupgujarat.androidcustomgallery;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customcomponents.HorizontalListView;

import gallery.HorizontalMediaAdapter;
import gallery.MediaItem;
import gallery.ParcelablePair;

import app.imageloader.ImageCache;

import picker.PreviewItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;

public class PreviewActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;

    /**
     * Index of the item in the large view; starts at the first item.
     */
    public int currentIndex = START_INDEX;
    public ArrayList<MediaItem> previewItems;
    public ImageView imagePreview;
    public VideoView videoPreview;
    public String mediaType;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_preview);
        // The intent must carry the "parcel" list and "type"; a missing extras bundle throws here.
        final ArrayList selectedPics =
                getIntent().getExtras().
                        getParcelableArrayList("parcel");
        mediaType = getIntent().getExtras().getString("type");
        previewItems = new ArrayList<>();
        final ImageCache imageCache = new ImageCache(this,getSupportFragmentManager());
        HorizontalListView listview=(HorizontalListView)findViewById(R.id.HorizontalListView);
        imagePreview = (ImageView) findViewById(
                R.id.iv_imagePreview);
        videoPreview = (VideoView) findViewById(
                R.id.vv_videoPreview);
        for (Iterator iterator = selectedPics.iterator(); iterator.hasNext(); ) {
            ParcelablePair parcelitem =
                    (ParcelablePair) iterator.next();
            MediaItem item = new MediaItem();
            item.path = parcelitem.first;
            item.id = parcelitem.second;
            previewItems.add(item);
        }

        // Shows the first item at once, so the list must hold at least one pair, as
        // submitSelection ensures.
        showItem(START_INDEX);
        listview.setAdapter(new HorizontalMediaAdapter(this, mediaType, previewItems, imageCache));
        listview.setOnItemClickListener(new PreviewItemClickListener(this));

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

    }

    public final void showItem(int index) {
        currentIndex = index;
        // Only "images" selects the image view; any other type is treated as video and positioned
        // at 100 ms.
        if (mediaType.equals("images")) {
            imagePreview.setImageURI(Uri.parse(previewItems.get(currentIndex).path));
            imagePreview.setVisibility(View.VISIBLE);
            videoPreview.setVisibility(View.GONE);
        } else {
            videoPreview.setVideoURI(Uri.parse(previewItems.get(currentIndex).path));
            videoPreview.seekTo(100);
            videoPreview.setVisibility(View.VISIBLE);
            imagePreview.setVisibility(View.GONE);
        }
    }

    /**
     * Done sets result 1 and cancel -1 before finishing; clicks from any other view are ignored.
     */
    public void onButtonClick(View v) {
        if (v.getId() == R.id.btn_done) {
            setResult(1);
        } else if (v.getId() == R.id.btn_cancel) {
            setResult(-1);
        } else return;
        finish();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview_activity, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Add sets result 2 so the gallery keeps the selection; home finishes with the default
        // canceled result, which makes the gallery clear it.
        if (item.getItemId() == R.id.item_add) {
            setResult(2);
            finish();

        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
