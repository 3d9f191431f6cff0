package ads;

import slider.SlideShowView;

/**
 * Accepts slider events and ignores them all.
 */
public final class NoOpListener implements SlideShowView.SlideListener {

    @Override
    public void onPageChanged(int position) {

    }

    @Override
    public void onSliderStarted() {

    }

    @Override
    public void onSliderStopped() {

    }
}
