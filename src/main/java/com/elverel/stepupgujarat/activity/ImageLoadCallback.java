/*
 * Picasso callback whose success and error handlers do nothing; the dashboard passes it when
 * loading the brand logo.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;

import com.squareup.picasso.Callback;

public final class ImageLoadCallback implements Callback {
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onError(Exception e) {

    }

    @Override
    public final void onSuccess() {

    }
}
