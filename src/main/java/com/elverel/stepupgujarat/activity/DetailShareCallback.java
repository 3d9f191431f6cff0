package com.elverel.stepupgujarat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import android.graphics.drawable.Drawable;

public final class DetailShareCallback implements Target {
    public final ProductDetailCallback owner;
    public final String caption;

    public DetailShareCallback(ProductDetailCallback owner, String caption) {
        this.owner = owner;
        this.caption = caption;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap p1, Picasso.LoadedFrom from) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, owner.activity.saveShareImage(p1));
        // One blank line separates the caption from the activity's shareText.
        share.putExtra(Intent.EXTRA_TEXT, caption + "\n\n" + owner.activity.shareText);
        owner.activity.startActivity(Intent.createChooser(share, "Share Image"));
        owner.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
