/*
 * A Picasso target that shares a loaded picture: once the bitmap arrives, it is saved through the
 * detail page and sent in a chooser with this object's text followed by the page's share text.
 * Picasso keeps only a weak reference to a Target, so the creator must keep this object reachable
 * until a callback arrives.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import android.graphics.drawable.Drawable;

public final class ShareImageCallback implements Target {
    public final DetailPageCallback detailCallback;
    public final String text;

    public ShareImageCallback(DetailPageCallback detailCallback, String text) {
        this.detailCallback = detailCallback;
        this.text = text;
    }

    @Override public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The stream extra is whatever saveShareImage returns for this bitmap.
        intent.putExtra(Intent.EXTRA_STREAM, detailCallback.detailPage.saveShareImage(bitmap));
        // The message is this object's text, a blank line, then the page's shareText.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + detailCallback.detailPage.shareText);
        detailCallback.detailPage.startActivity(Intent.createChooser(intent, "Share Image"));
        detailCallback.detailPage.progressBar.setVisibility(View.GONE);
    }

    /**
     * Nothing runs on failure, so the progress bar stays visible and no share screen opens.
     */
    @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }
}
