/*
 * Scrolls a horizontal strip of the brand screen to an offset computed from two dimension
 * resources, meant to run later, for example when posted to the view.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.widget.HorizontalScrollView;

import com.elverel.stepupgujarat.R;

public final class ScrollRunnable implements Runnable {
    public final BrandPresenter presenter;
    public final HorizontalScrollView scrollView;

    public ScrollRunnable(BrandPresenter presenter, HorizontalScrollView scrollView) {
        this.presenter = presenter;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        Context context = presenter.activity;
        Resources resources = context.getResources();

        // The second dimension is truncated to int before it is subtracted from the float first,
        // and the result is truncated again. For example, 498.75px minus 105 gives 393.75, which
        // scrolls to x = 393.
        int scrollDimens = (int) (resources.getDimension(R.dimen.margin_190dp)
                - (int) context.getResources().getDimension(R.dimen.margin_40dp));
        // Only the horizontal position changes; y stays 0.
        scrollView.scrollTo(scrollDimens, 0);
    }
}
