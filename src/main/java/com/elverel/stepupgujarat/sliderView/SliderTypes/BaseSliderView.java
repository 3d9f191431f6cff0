/*
 * A subclass builds the page's view in getView and hands it to bindEventAndShow. That method wires
 * the click to onSliderClickListener and loads imageUrl into the given ImageView with Picasso. The
 * listener receives the slider itself, so the handler can read its fields such as bundle.
 */
package com.elverel.stepupgujarat.sliderView.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** One page of the slider: an image from a URL, a bundle for the click handler and its click listener. */
public abstract class BaseSliderView {
    public final Context context;
    public Bundle bundle;
    public String imageUrl;
    public boolean isVideo;
    public int pageCount;
    public OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public abstract View getView();

    protected void bindEventAndShow(View view, ImageView target) {
        // The listener is read when the click happens, so it can be set after the view is built.
        view.setOnClickListener(v -> {
            if (onSliderClickListener != null) {
                onSliderClickListener.onSliderClick(this);
            }
        });
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null or empty URL skips loading and leaves the image empty.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).into(target);
        }
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
