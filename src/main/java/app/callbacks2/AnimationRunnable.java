/*
 * Runnable that performs one of two UI actions picked by kind, with target holding the object
 * acted on. Kind 0 slides the splash screen's view into place; any other kind scrolls a horizontal
 * scroll view. The target's runtime type must match the kind, or the cast in run throws
 * ClassCastException.
 */
package app.callbacks2;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import app.feed.HomeFragment;

public final class AnimationRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public AnimationRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 0 expects the splash screen as its target.
            case 0:
                // getHeight returns 0 until the splash view has been laid out, so the slide
                // distance depends on run being called after layout.
                ActivitySplashScreen thiz = (ActivitySplashScreen) target;
                // Slides the splash view up from its own height into place.
                Animation topDown1 = new TranslateAnimation(0, 0, thiz.splashView.getHeight(), 0);
                // The slide lasts 1500 ms, and fill-after keeps the view at its end position once
                // the animation stops.
                topDown1.setDuration(1500);
                topDown1.setFillAfter(true);
                thiz.splashView.startAnimation(topDown1);
                break;
            // The scroll offset is 190dp minus 40dp in pixels, so 150dp; at a density of 2 that is
            // 380 minus 80, scrolling to x = 300. It reads resources through the static
            // HomeFragment.activity, which must be set.
            default:
                ((HorizontalScrollView) target).scrollTo((int) (HomeFragment.activity
                        .getResources().getDimension(R.dimen.margin_190dp) - (int) HomeFragment.activity
                        .getResources().getDimension(R.dimen.margin_40dp)), 0);
                break;
        }
    }
}
