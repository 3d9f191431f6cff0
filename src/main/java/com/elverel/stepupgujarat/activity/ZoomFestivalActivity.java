/*
 * Loads an image URL from the PDF_NAME extra into a zoomable PhotoView with Picasso. keepShown
 * writes the image as a PNG to the app's pictures folder and records the path under IMGPATH in the
 * STEPUPKUTCH preferences. Displaying overwrites festival_shown.png, while PdfDownloadCallback
 * saves a time-named copy and reports the outcome in a toast.
 */
package com.elverel.stepupgujarat.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

import app.callbacks.MediaUtils;
import app.callbacks2.ZoomShareClickListener;
import app.prefs.PreferenceStore;

/**
 * Full-screen, zoomable image from the PDF_NAME extra (an image URL), with share and download.
 */
public class ZoomFestivalActivity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity; each onCreate overwrites it with the newest view.
     */
    public static PhotoView photoView;
    public PreferenceStore prefs = PreferenceStore.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_festival);
        photoView = findViewById(R.id.zoomImage);
        String image = getIntent().getStringExtra("PDF_NAME");
        // A null or empty extra skips loading: no image, no file, and IMGPATH keeps its earlier
        // value.
        if (image != null && !image.isEmpty()) {
            Picasso.get().load(image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(photoView, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    // The cast relies on the drawable Picasso set being a BitmapDrawable. The
                    // fixed name means each shown image replaces the previous file.
                    keepShown(((BitmapDrawable) photoView.getDrawable()).getBitmap(), "festival_shown.png");
                }
            });
        }
        // Share and download use one listener class, told apart only by the boolean.
        findViewById(R.id.zoomShare).setOnClickListener(new ZoomShareClickListener(this, true));
        findViewById(R.id.zoomDownload).setOnClickListener(new ZoomShareClickListener(this, false));
    }

    /** Saves the picture under the given name and records it at IMGPATH, which Share sends; null if it can't be written. */
    File keepShown(Bitmap bitmap, String name) {
        // getExternalFilesDir is the app's own folder, so writing there needs no storage
        // permission.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any write error returns before the preference is touched, so a failed write never
            // updates IMGPATH.
            return null;
        }
        // Mode 0 is MODE_PRIVATE; the editor is kept on the shared PreferenceStore instance.
        prefs.editor = getSharedPreferences("STEPUPKUTCH", 0).edit();
        prefs.editor.putString("IMGPATH", file.getAbsolutePath()).apply();
        return file;
    }

    /** Saves the loaded image and records its path (IMGPATH) for the share button. */
    public static class PdfDownloadCallback implements Target {
        public final ZoomFestivalActivity activity;

        /**
         * Picasso holds a Target only weakly, so the caller must keep this object referenced until
         * a callback fires.
         */
        public PdfDownloadCallback(ZoomFestivalActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The millisecond-time prefix keeps downloads from overwriting each other; keepShown
            // also points IMGPATH at this copy.
            File file = activity.keepShown(bitmap, System.currentTimeMillis() + "_festival.png");
            if (file == null) {
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaUtils.scanMediaFile(activity, file.getAbsolutePath());
            Toast.makeText(activity, "Image Saved", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
