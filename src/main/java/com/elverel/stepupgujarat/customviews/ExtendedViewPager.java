/*
 * Lets a page that is a ScrollableView handle a horizontal drag itself while it can still scroll
 * that way, and only otherwise lets the pager decide.
 */
package com.elverel.stepupgujarat.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import widgets.ScrollableView;

public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public final boolean canScroll(View view, boolean d, int dx, int x, int y) {
        if (view instanceof ScrollableView) {
            ((ScrollableView) view).getClass();
            // The direction is -dx: a drag with positive dx asks whether the view can scroll left.
            return view.canScrollHorizontally(-dx);
        }
        return super.canScroll(view, d, dx, x, y);
    }

}
