/*
 * Page change listener for ViewPagerEx whose selection, scroll and scroll-state callbacks all have
 * empty bodies.
 */
package ads;

import com.elverel.stepupgujarat.sliderView.Tricks.ViewPagerEx;

public final class NoOpListener implements ViewPagerEx.OnPageChangeListener {

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
