/*
 * Keeps a display reference count on each RecyclingBitmapDrawable this view shows, so a drawable
 * can tell how many views are currently displaying it. setImageDrawable counts the new drawable up
 * before counting the old one down. Detaching from the window clears the drawable, which drops its
 * count. markInUse recurses into LayerDrawable layers and calls releaseBitmap after every count
 * change.
 */
package com.elverel.stepupgujarat.customcomponents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.imageloader.RecyclingBitmapDrawable;

public class RecyclingImageView extends AppCompatImageView {

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Going through setImageDrawable(null) unmarks the current drawable; marking null does
        // nothing because null matches neither instanceof branch.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable previousDrawable = getDrawable();
        super.setImageDrawable(drawable);
        // Marking the new drawable before unmarking the old one matters when the same drawable is
        // set again: its count goes from 1 to 2 and back to 1, never touching 0 in between.
        markInUse(drawable, true);
        markInUse(previousDrawable, false);
    }

    public static void markInUse(Drawable drawable, boolean isInUse) {
        if (drawable instanceof RecyclingBitmapDrawable) {
            RecyclingBitmapDrawable recyclingDrawable = (RecyclingBitmapDrawable) drawable;

            // Locking on the drawable keeps increments and decrements from different threads from
            // being lost.
            synchronized (recyclingDrawable) {
                if (isInUse) {
                    recyclingDrawable.mDisplayRefCount++;
                    recyclingDrawable.mHasBeenDisplayed = true;
                } else {
                    recyclingDrawable.mDisplayRefCount--;
                }
            }

            recyclingDrawable.releaseBitmap();
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;

            for (int i = 0, z = layerDrawable.getNumberOfLayers(); i < z; i++) {
                markInUse(layerDrawable.getDrawable(i), isInUse);
            }
        }
    }

}
