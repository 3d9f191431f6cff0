/*
 * Lists the images or videos of one media bucket, newest first, in a grid and lets the user select
 * several. Selected grid positions live in the adapter's selectedPositions as strings, while
 * itemCount mirrors how many are selected and drives the action-bar menu through setSelectionMode.
 * Done maps positions to path and id pairs and opens PreviewActivity; its result code decides
 * whether the pairs go back to the caller, the selection is kept or cleared, or the activity
 * closes. The selection survives recreation through the saved instance state and is reapplied in
 * onResume.
 */
package com.elverel.stepupgujarat.androidcustomgallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.elverel.stepupgujarat.R;

import gallery.ImageGalleryAdapter;
import gallery.MediaItem;
import gallery.ParcelablePair;
import gallery.ParcelableString;

import app.imageloader.ImageCache;

import java.util.ArrayList;
import java.util.Objects;

import selection.GallerySelectionListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class GalleryChildActivity extends AppCompatActivity implements GallerySelectionListener {

    /**
     * Handles PreviewActivity's result codes: 0 (back or home there) clears the selection and
     * stays; 2 (add more) keeps the selection and resyncs itemCount; 1 (done) returns
     * selectedItems under "result" with RESULT_OK and finishes; -1 (cancel) finishes without
     * setting a result; any other code is ignored.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object obj) {
            int resultCode = ((ActivityResult) obj).getResultCode();
                GalleryChildActivity galleryChildActivity = GalleryChildActivity.this;
                if (resultCode != -1) {
                    if (resultCode == 0) {
                        String[] strArr = GalleryChildActivity.projectionColumns;
                        galleryChildActivity.clearSelection();
                        galleryChildActivity.galleryAdapter.notifyDataSetInvalidated();
                        return;
                    } else if (resultCode != 1) {
                        if (resultCode != 2) {
                            return;
                        }
                        galleryChildActivity.itemCount = galleryChildActivity.selectedItems.size();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("result", galleryChildActivity.selectedItems);
                    galleryChildActivity.setResult(-1, intent);
                }
                galleryChildActivity.finish();
        }
    });

    /**
     * MediaStore rows in query order; each position stored in selectedPositions indexes this list.
     */
    public ArrayList<MediaItem> galleryItems;
    public GridView gridView;
    /**
     * Selected grid positions as decimal strings, shared by reference with the adapter once
     * assigned.
     */
    public ArrayList<String> selectedPaths;
    /**
     * Wrapped copy of the positions, used to carry the selection through the saved instance state.
     */
    public ArrayList<ParcelableString> savedItems;


    public ImageGalleryAdapter galleryAdapter;


    /**
     * Static query inputs set in onCreate; contentUri and projectionColumns are reset to null once
     * the cursor has been read.
     */
    public static String bucketName;
    public static Uri contentUri;

    public static String[] projectionColumns;
    public static String bucketSelection;
    /**
     * Path and id pairs built by submitSelection, sent to PreviewActivity and later returned to
     * the caller.
     */
    public ArrayList<ParcelablePair> selectedItems;
    public ImageCache imageCache;
    public String mediaType;
    /**
     * Whether the selection menu items are visible; read each time the options menu is rebuilt.
     */
    public boolean menuVisible;
    /**
     * Number of selected items, shown as the title of the first menu item.
     */
    public int itemCount;

    public GalleryChildActivity() {
        imageCache = null;
        menuVisible = false;
        itemCount = 0;

    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.fragment_gallery_view);

        // The restored keys exist only when a selection was saved; otherwise itemCount defaults to
        // 0 and selectedPaths stays an empty list.
        if (savedInstance != null) {
            itemCount = savedInstance.getInt("itemcount");
            savedItems = savedInstance.getParcelableArrayList("selecteditems");
            selectedPaths = new ArrayList<>();
            if (savedItems != null && savedItems.size() > 0)
                for (ParcelableString path : savedItems)
                    selectedPaths.add(path.value);
        }
        // The "args" extra is the bucket name and "arguments" the media type; a missing media type
        // throws on equals below.
        bucketName = getIntent().getStringExtra("args");
        mediaType = getIntent().getStringExtra("arguments");
        imageCache = new ImageCache(this, getSupportFragmentManager());
        // Both branches project the same file-path and id columns; only the content URI differs
        // between images and videos.
        if (mediaType.equals("images")) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            projectionColumns = new String[]{"_data", "_id"};
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            projectionColumns = new String[]{"_data", "_id"};
        }
        bucketSelection = "bucket_display_name = ?";

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        gridView = (GridView) findViewById(R.id.gv_gallery);
        ArrayList<MediaItem> arraylist = new ArrayList<MediaItem>();
        // Keeps only rows whose bucket display name matches, ordered by date_added descending.
        Cursor query = getContentResolver().query(contentUri, projectionColumns, bucketSelection, new String[]{bucketName}, "date_added DESC");
        if (query != null) {
            // Column 1 is the id and column 0 the file path, matching the projection order.
            int colId = query.getColumnIndexOrThrow(projectionColumns[1]);
            int i = query.getColumnIndexOrThrow(projectionColumns[0]);
            while (query.moveToNext()) {
                MediaItem item = new MediaItem();
                item.path = query.getString(i);
                item.id = query.getString(colId);
                arraylist.add(item);
            }

            contentUri = null;
            projectionColumns = null;
        }
        galleryItems = arraylist;
        System.gc();
        galleryAdapter = new ImageGalleryAdapter(this, mediaType, galleryItems, imageCache);
        gridView.setAdapter(galleryAdapter);


    }


    @Override
    public final void onResume() {
        // A restored selection puts the adapter back in selection mode with the saved positions;
        // the adapter exists only because onCreate runs first.
        if (itemCount > 0) {
            setSelectionMode(true);
            galleryAdapter.selectionMode = true;
            galleryAdapter.selectedPositions = selectedPaths;
            galleryAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The selection is only written when at least one item is selected.
        selectedPaths = galleryAdapter.selectedPositions;
        if (selectedPaths.size() > 0) {
            savedItems = new ArrayList<ParcelableString>();
            for (String path : selectedPaths) {
                ParcelableString item = new ParcelableString();
                item.value = path;
                savedItems.add(item);
            }
            outState.putInt("itemcount", itemCount);
            outState.putParcelableArrayList("selecteditems", savedItems);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_child_gallery_activity, menu);
        super.onCreateOptionsMenu(menu);
        // Item 0 shows the selected count as its title; items 0 to 2 appear only in selection
        // mode, and each invalidate rebuilds them from menuVisible and itemCount.
        menu.getItem(0).setVisible(menuVisible);
        menu.getItem(0).setTitle(String.valueOf(itemCount));
        menu.getItem(1).setVisible(menuVisible);
        menu.getItem(2).setVisible(menuVisible);


        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Done submits; every other item first clears the selection, then item_close just redraws
        // the grid while any other item, such as home, finishes.
        if (item.getItemId() == R.id.item_done) {
            submitSelection();
        } else {
            int resultcode = item.getItemId();
            clearSelection();
            if (resultcode == R.id.item_close) {
                galleryAdapter.notifyDataSetInvalidated();
            } else
                finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds path and id pairs for the selected positions and opens PreviewActivity with them and
     * the media type; nothing happens when no position is selected.
     */
    public final void submitSelection() {
        selectedPaths = galleryAdapter.selectedPositions;
        if (selectedPaths.size() > 0) {
            selectedItems = new ArrayList<>();
            for (String path : selectedPaths) {
                ParcelablePair pair = new ParcelablePair();
                // Each stored position is parsed back to an int; for example positions "3" then
                // "0" yield the pairs of galleryItems 3 and 0 in that order.
                pair.first = galleryItems.get(Integer.valueOf(path)).path;
                pair.second = galleryItems.get(Integer.valueOf(path)).id;
                selectedItems.add(pair);
            }
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putParcelableArrayListExtra("parcel", selectedItems);
            intent.putExtra("type", mediaType);
            resultLauncher.launch(intent);
        }
    }

    public final void clearSelection() {
        itemCount = 0;
        // Clears the adapter's list in place, which also empties selectedPaths whenever both refer
        // to it.
        galleryAdapter.selectedPositions.clear();
        galleryAdapter.selectionMode = false;
        setSelectionMode(false);
    }


    @Override
    public final void onItemSelectionChanged(boolean selected) {
        // Counts selections up and down; dropping below 1, for example deselecting the only
        // selected item, leaves selection mode, otherwise the menu is rebuilt to show the new
        // count.
        itemCount = selected ? itemCount + 1 : itemCount - 1;
        if (itemCount < 1) {
            clearSelection();
        } else {
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public final void setSelectionMode(boolean visible) {
        // Entering selection mode forces a count of at least 1, and the activity title is hidden
        // while the selection menu shows.
        if (itemCount == 0 && visible) {
            itemCount = 1;
        }
        menuVisible = visible;
        getSupportActionBar().setDisplayShowTitleEnabled(!visible);
        supportInvalidateOptionsMenu();
    }
}
