/*
 * Supplies a ViewPagerEx page-change listener whose three callbacks all do nothing, for places
 * that need a listener but react to no page events.
 */
package app.feed;

import com.elverel.stepupgujarat.sliderView.Tricks.ViewPagerEx;

public final class NoOpCallbacks
        implements ViewPagerEx.OnPageChangeListener {
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
