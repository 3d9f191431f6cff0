/*
 * Runs a one-shot pick: onCreate reads image_picker_option and launches the camera or gallery
 * through picker, and onPicked turns the result into a JPEG in the cache directory after shape
 * applies the optional crop and size cap. Every path ends in finish, with RESULT_OK and the file
 * Uri or with RESULT_CANCELED.
 */
package com.elverel.stepupgujarat.cropper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The image picker screen: takes a photo (option 0) or picks one from the gallery (option 1), crops
 * it to the requested aspect ratio, caps its size and returns the file's Uri in the "path" extra.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public interface ImagePickerListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    public static void showImagePickerOptions(Context context, ImagePickerListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("Set image")
                .setItems(new String[]{"Take a picture", "Choose from gallery"}, (dialog, which) -> {
                    // which is the tapped row: 0 for the first item, anything else for the second.
                    if (which == 0) {
                        listener.onTakeCameraSelected();
                    } else {
                        listener.onChooseGallerySelected();
                    }
                })
                .show();
    }

    /**
     * Registered in a field initializer because the launcher must exist before the activity
     * starts; registering later in the lifecycle throws.
     */
    private final ActivityResultLauncher<Intent> picker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the picker was already launched and its result still reaches onPicked
        // through the registered launcher, so launching again would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        int option = getIntent().getIntExtra("image_picker_option", -1);
        if (option == 0) {
            picker.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } else if (option == 1) {
            picker.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        } else {
            // Any other option, including the -1 default for a missing extra, cancels at once.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void onPicked(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap bitmap;
            // A gallery pick returns a content Uri to decode; a camera capture without an output
            // Uri returns only a small thumbnail in the data extra.
            if (data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality defaults to 80 when bitmap_compression_quality is absent.
                shape(bitmap).compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra("bitmap_compression_quality", 80), out);
            }
            setResult(RESULT_OK, new Intent().putExtra("path", Uri.fromFile(file)));
        } catch (IOException | RuntimeException e) {
            // A failed decode leaves bitmap null and the next call on it throws a
            // RuntimeException, so that case also ends here as cancelled.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Centre-crops to aspect_ratio_x:aspect_ratio_Y when locked, then scales down to max_width x max_height when asked. */
    private Bitmap shape(Bitmap bitmap) {
        Intent in = getIntent();
        if (in.getBooleanExtra("lock_aspect_ratio", false)) {
            float ratio = in.getIntExtra("aspect_ratio_x", 16) / (float) in.getIntExtra("aspect_ratio_Y", 9);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Example with the default 16:9: a 1000x1000 image is not wider than 1000*1.78, so the
            // else branch keeps width 1000 and crops height to round(1000/1.78)=563 from
            // y=(1000-563)/2=218.
            if (w > h * ratio) {
                int cw = Math.round(h * ratio);
                bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, 0, cw, h);
            } else {
                int ch = Math.round(w / ratio);
                bitmap = Bitmap.createBitmap(bitmap, 0, (h - ch) / 2, w, ch);
            }
        }
        if (in.getBooleanExtra("set_bitmap_max_width_height", false)) {
            // The smaller shrink factor keeps both limits and the aspect ratio: 2000x1000 with
            // 1000x1000 limits gives min(0.5, 1.0)=0.5 and a 1000x500 result.
            float scale = Math.min(in.getIntExtra("max_width", 1000) / (float) bitmap.getWidth(),
                    in.getIntExtra("max_height", 1000) / (float) bitmap.getHeight());
            // Only shrinks; a bitmap already inside the limits keeps its size, and Math.max keeps
            // each side at least one pixel.
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        return bitmap;
    }
}
