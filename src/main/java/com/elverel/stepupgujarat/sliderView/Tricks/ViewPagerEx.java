/*
 * A ViewPager with its own OnPageChangeListener interface. It has the same three methods as
 * ViewPager.OnPageChangeListener but is a separate type, so SliderLayout relays events to it by
 * hand.
 */
package com.elverel.stepupgujarat.sliderView.Tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The slider's pager, with the page listener the slider's users implement. */
public class ViewPagerEx extends ViewPager {
    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
