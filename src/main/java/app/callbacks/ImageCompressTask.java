/*
 * Shrinks an image file in the background and saves it as a JPEG. It reads the source size without
 * decoding pixels, then picks an output size within 1280x960 that keeps the source's proportions.
 * Next it decodes a subsampled copy and draws it scaled onto a bitmap of exactly that size, then
 * rotates it by the EXIF orientation. Finally it writes the bitmap at quality 80 to a timestamped
 * file under the first external media directory. doInBackground returns that path, or null when no
 * path is given, and onPostExecute receives it.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressTask extends AsyncTask {

    /**
     * Holds the Activity given to the constructor; it is used only to look up the external media
     * directories.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public ImageCompressTask(Activity activity) {
        this.context = activity;
    }

    @Override
    public final void onPostExecute(Object object) {
        String file_path = (String) object;
    }

    @Override
    public final Object doInBackground(Object[] strings) {

        // The arguments array must itself be a String[], not just an array holding strings, or
        // this cast throws.
        String[] paths = (String[]) strings;
        String filePath = null;
        if (paths.length != 0) {
            String filePath1 = paths[0];
            if (filePath1 != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
                // returns null, so bmp is null until the second decode.
                options.inJustDecodeBounds = true;
                Bitmap bmp = BitmapFactory.decodeFile(filePath1, options);

                // The output keeps the source's proportions, scaled down to fit 1280x960.
                int actualHeight = options.outHeight;
                int actualWidth = options.outWidth;
                float maxHeight = 960.0f;
                float maxWidth = 1280.0f;

                float customeActualHeight = (float) options.outHeight;
                float customActualWidth = (float) options.outWidth;
                float imgRatio = customActualWidth / customeActualHeight;
                float maxRatio = maxWidth / maxHeight;

                // Examples: 4000x3000 has ratio 1.33, equal to maxRatio, and becomes 1280x960;
                // 3000x4000 scales by 0.24 to 720x960; 2000x500 scales by 0.64 to 1280x320; an
                // image already within both limits keeps its size.
                if (customeActualHeight > maxHeight || customActualWidth > maxWidth) {
                    if (imgRatio < maxRatio) {
                        imgRatio = maxHeight / customeActualHeight;
                        actualWidth = (int) (imgRatio * customActualWidth);
                        actualHeight = (int) maxHeight;
                    } else if (imgRatio > maxRatio) {
                        imgRatio = maxWidth / customActualWidth;
                        actualHeight = (int) (imgRatio * customeActualHeight);
                        actualWidth = (int) maxWidth;
                    } else {
                        actualHeight = (int) maxHeight;
                        actualWidth = (int) maxWidth;

                    }
                }

                // sample size: smaller of the two side ratios, then raised until the pixel count fits
                int height = options.outHeight;
                int width = options.outWidth;
                int inSampleSize = 1;
                // Example: 4000x3000 against 1280x960 gives round(3.125) = 3 on both sides, so the
                // sample size is 3; the decoder may round this down to a power of two, 2, which
                // decodes 2000x1500.
                if (height > actualHeight || width > actualWidth) {
                    final int heightRatio = Math.round((float) height / actualHeight);
                    final int widthRatio = Math.round((float) width / actualWidth);
                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                }
                final float totalPixels = width * height;
                // The cap is twice the output's pixels, at most 1280*960*2 = 2,457,600.
                final float totalReqPixelsCap = actualWidth * actualHeight * 2;
                // Matters when rounding went down. Example: 1856x1392 has side ratios of 1.45,
                // which round to 1, but its 2,583,552 pixels exceed the 2,457,600 cap, so the
                // sample size rises to 2.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++;
                }
                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inTempStorage = new byte[16 * 1024];
                try {
                    // If this decode runs out of memory, bmp keeps the null from the bounds-only
                    // decode.
                    bmp = BitmapFactory.decodeFile(filePath1, options);
                } catch (OutOfMemoryError exception) {
                    exception.printStackTrace();

                }
                Bitmap scaledBitmap = null;

                try {
                    // RGB_565 stores no alpha and uses two bytes per pixel; if allocation runs out
                    // of memory, scaledBitmap stays null.
                    scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError exception) {
                    exception.printStackTrace();
                }

                // After the second decode, outWidth and outHeight hold the sampled size. Example:
                // 2000x1500 gives 0.64 on both axes. The output has the source's proportions, so
                // both axes scale alike.
                float ratioX = actualWidth / (float) options.outWidth;
                float ratioY = actualHeight / (float) options.outHeight;
                float middleX = actualWidth / 2.0f;
                float middleY = actualHeight / 2.0f;

                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

                Canvas canvas = new Canvas(scaledBitmap);
                canvas.setMatrix(scaleMatrix);
                // The image is centred and then scaled about the middle, so it covers the whole
                // canvas. Halving the width and height uses integer division.
                canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
                // The pixels have been drawn into scaledBitmap, so the decoded copy is released at
                // once rather than left to the garbage collector.
                bmp.recycle();

                // check the rotation of the image and display it properly
                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(filePath1);

                    // A missing tag reads as 0; only the values 6, 3 and 8 rotate, by 90, 180 and
                    // 270 degrees, and any other value keeps the identity matrix.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    Matrix matrix = new Matrix();
                    if (orientation == 6) {
                        matrix.postRotate(90);
                    } else if (orientation == 3) {
                        matrix.postRotate(180);
                    } else if (orientation == 8) {
                        matrix.postRotate(270);
                    }
                    // For a 90 or 270 degree turn, width and height swap, so a 1280x960 result
                    // becomes 960x1280.
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File[] allPathes = context.getExternalMediaDirs();
                if (!allPathes[0].exists()) {
                    allPathes[0].mkdir();
                }
                // mkdirs below creates this path as a directory, despite its name, and the JPEG is
                // written inside it.
                File mediaStorageDir = new File(allPathes[0].getAbsolutePath(), "steup_oo.png");
                // Create the storage directory if it does not exist
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                // The millisecond timestamp makes the name differ between calls made at different
                // milliseconds.
                String filename = "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                String extr = mediaStorageDir.getAbsolutePath() + "/";

                String s = extr + filename;

                FileOutputStream out = null;

                try {
                    out = new FileOutputStream(s);

                    //write the compressed bitmap at the destination specified by filename.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The path is returned whether or not the file could be opened and written.
                filePath = s;
            }
        }
        return filePath;
    }
}
