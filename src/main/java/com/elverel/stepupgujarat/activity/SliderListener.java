/*
 * Page-change listener for the sponsor slider whose three callbacks all do nothing;
 * QuizSponsorActivity.setupSlider adds one each time it rebuilds the slides.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.sliderView.Tricks.ViewPagerEx;

public final class SliderListener implements ViewPagerEx.OnPageChangeListener {


    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
