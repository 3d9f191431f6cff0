/*
 * Pauses an AutoLoopPager's automatic paging while a finger is down and resumes it on release: a
 * down event removes the pager's pending loopRunnable, and an up event reposts it after loopDelay.
 */
package carousel.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elverel.stepupgujarat.autolooper.AutoLoopPager;

public final class AutoLoopTouchListener implements View.OnTouchListener {
    public final AutoLoopPager pager;

    public AutoLoopTouchListener(AutoLoopPager pager) {
        this.pager = pager;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.pager.isAutoLoop) {
            int action = event.getActionMasked();
            if (action == 0) {
                this.pager.removeCallbacks(this.pager.loopRunnable);
            } else if (event.getActionMasked() == 1) {
                this.pager.postDelayed(this.pager.loopRunnable, this.pager.loopDelay);
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
