/*
 * Draws the dots as plain Views with oval GradientDrawable backgrounds, each 6 dp across, centred
 * in a horizontal row; every call to update rebuilds the whole row.
 */
package com.elverel.stepupgujarat.sliderView.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** A row of dots under the slider, one per page; the current page's dot is filled. */
public class PagerIndicator extends LinearLayout {
    public enum IndicatorVisibility {
        Visible,
        Invisible
    }

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void update(int count, int current) {
        // Dropping the old dots first keeps the number of dots equal to count. With count 0 the
        // row is left empty.
        removeAllViews();
        // Converts 6 dp to pixels. For example, density 2.0 gives a 12 px dot with 6 px margins on
        // each side, so dots are 24 px apart centre to centre.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the others are white at alpha 120 of 255. If
            // current is outside 0..count-1, no dot is filled.
            dot.setColor(i == current ? Color.WHITE : Color.argb(120, 255, 255, 255));
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(view, params);
        }
    }
}
