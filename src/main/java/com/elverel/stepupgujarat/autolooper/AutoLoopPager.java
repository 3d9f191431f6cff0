/*
 * A ViewPager that advances itself on a timer and can fix its height from its width. Attaching
 * starts the loop runnable, which reposts itself, and detaching removes it. setAspectRatio forces
 * a new measure pass.
 */
package com.elverel.stepupgujarat.autolooper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import carousel.ui.AutoLoopTouchListener;

/** A pager that moves to the next page every loopDelay ms (back to the first after the last) and keeps a width:height ratio. */
public class AutoLoopPager extends ViewPager {
    public boolean isAutoLoop = true;
    public long loopDelay = 3000L;
    /**
     * Width divided by height; 0, the default, leaves the height to the parent.
     */
    private float aspectRatio;

    public final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            // Reposts even with one page or no adapter, so the loop picks up pages added later;
            // loopDelay is read again each time.
            postDelayed(this, loopDelay);
        }
    };

    public AutoLoopPager(Context context) {
        this(context, null);
    }

    public AutoLoopPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new AutoLoopTouchListener(this));
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoLoop) {
            // Removing first keeps a re-attach from queuing a second runnable, which would double
            // the pace.
            removeCallbacks(loopRunnable);
            postDelayed(loopRunnable, loopDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loopRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 and ratio 2.0 give an exact height of 540.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
