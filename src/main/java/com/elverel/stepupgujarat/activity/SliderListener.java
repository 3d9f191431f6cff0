package com.elverel.stepupgujarat.activity;

import pager.SliderPager;

/**
 * Page listener with no behaviour; slider page and touch events sent to it are ignored.
 */
public final class SliderListener implements SliderPager.PageListener {


    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onSliderTouchStart() {
    }

    @Override
    public final void onSliderTouchEnd() {

    }
}
