/*
 * Runnable that scrolls a horizontal strip to an x offset equal to the margin_190dp dimension
 * minus margin_40dp, in pixels. HomeFragment.activity must be set so the resources can be read.
 */
package ads;

import android.widget.HorizontalScrollView;

import com.elverel.stepupgujarat.R;

public final class ScrollOffsetRunnable implements Runnable {
    public final HorizontalScrollView scrollView;

    public ScrollOffsetRunnable(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // At density 2 this is 380 px minus 80 px, giving an offset of 300. The 40dp value is
        // truncated to an int before the subtraction.
        int offset = (int) (HomeFragment.activity.getResources().getDimension(R.dimen.margin_190dp) - (int) HomeFragment.activity.getResources().getDimension(R.dimen.margin_40dp));
        scrollView.scrollTo(offset, 0);
    }
}
