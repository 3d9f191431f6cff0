/*
 * Serves two touch behaviours chosen by kind: kind 0 hides the soft keyboard for the visiting-card
 * form and lets the touch continue, while any other kind hands the event to a HorizontalListView's
 * gesture detector.
 */
package app.callbacks2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.customcomponents.HorizontalListView;

/**
 * Touch listener shared by several views. `kind` selects the handler and `target` is the
 * object that handler works on.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Activity and View both implement KeyEvent.Callback, so this one field can hold either kind
     * of target.
     */
    public final KeyEvent.Callback target;
    public ActivityTouchListener(KeyEvent.Callback target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                InputMethodManager imm = (InputMethodManager) ((AddEditVisitingCardActivity) target).getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((AddEditVisitingCardActivity) target).altPhoneField.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // it as usual.
                return false;
            }
            default: {
                // The detector's result decides whether the touch is consumed.
                return ((HorizontalListView) target).gestureDetector.onTouchEvent(event);
            }
        }
    }
}
