package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;

import imaging.ActionListener;

/**
 * Passed to the logo image load; success and error are both ignored.
 */
public final class ImageLoadCallback implements ActionListener {
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onError() {

    }

    @Override
    public final void onSuccess() {

    }
}
