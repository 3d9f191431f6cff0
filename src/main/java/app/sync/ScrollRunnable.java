/*
 * Scrolls a horizontal scroll view to a fixed x offset, with y left at 0. The offset is the
 * margin_190dp dimension minus the margin_40dp dimension, both in pixels for the adapter's
 * activity.
 */
package app.sync;

import android.content.Context;
import android.widget.HorizontalScrollView;

import com.elverel.stepupgujarat.R;

/**
 * ScrollRunnable
 *
 * <p>Scrolls a HorizontalScrollView horizontally to the difference
 * between two dimension resources.</p>
 */
public final class ScrollRunnable implements Runnable {
    public final KanoNotificationAdapter adapter;
    public final HorizontalScrollView scrollView;
    public ScrollRunnable(KanoNotificationAdapter adapter, HorizontalScrollView scrollView) {
        this.adapter = adapter;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        Context context = this.adapter.activity;
        // The 40dp value is cast to int first, then the difference is truncated again; at density
        // 2.0, 380.0 minus 80 gives 300.
        int upper = (int) (context.getResources().getDimension(R.dimen.margin_190dp) - (int) context.getResources().getDimension(R.dimen.margin_40dp));
        this.scrollView.scrollTo(upper, 0);
    }
}
