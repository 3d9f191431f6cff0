/*
 * Picasso target that shares a loaded image with a drawn panel added to it. On load, it joins the
 * image and the panel built by DetailPageActivity, writes the result as a PNG into the app's first
 * external media directory, and turns the file into a content URI through FileProvider. It then
 * opens a share chooser with that URI and the title followed by the brand detail's shareMessage.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.elverel.stepupgujarat.activity.DetailPageActivity;

import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import com.squareup.picasso.Picasso;
import android.graphics.drawable.Drawable;

public final class ShareImageCallback implements Target {

    public final BrandDetailCallback brandDetail;
    public final String shareTitle;

    public ShareImageCallback(BrandDetailCallback b, String s) {
        brandDetail = b;
        shareTitle = s;

    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }


    @Override
    public final void onBitmapLoaded(Bitmap image, Picasso.LoadedFrom from) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/*");


        Uri screenshotUri = null;
        Activity activity = brandDetail.presenter.activity;
        try {
            // The panel is drawn from the same image and then joined to it through
            // DetailPageActivity.concatBitmaps.
            Bitmap resultBitmap = DetailPageActivity.concatBitmaps(image, DetailPageActivity.drawShareImage(image, activity));
            // Only the first external media directory is used, and it is created if it does not
            // exist yet.
            File[] sourcePath = activity.getExternalMediaDirs();
            if (!sourcePath[0].exists()) {
                sourcePath[0].mkdir();
            }
            // A fixed file name, so each share overwrites the previous image.
            File imageFile = new File(sourcePath[0].getAbsolutePath(), "steup_oo.png");

            OutputStream fout = new FileOutputStream(imageFile);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 50.
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 50, fout);
            fout.close();

            // The authority is the package name plus ".fileprovider"; FileProvider throws if no
            // provider with that authority is declared.
            screenshotUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n\n" + brandDetail.shareMessage);
        brandDetail.presenter.activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * A failed load opens no chooser.
     */
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }
}
