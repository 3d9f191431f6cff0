/*
 * Touch listener for one EditText that brings up the soft keyboard on down and move events: each
 * one focuses the field and posts a forced showSoftInput 25 ms later. lastTapTime is the only
 * state kept between touches, and two downs within 30 ms count as a double tap.
 */
package ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class DoubleTapKeyboardListener
        implements View.OnTouchListener {
    /**
     * 0 means no first tap is pending; handleTouchDown toggles it between 0 and the latest down
     * time.
     */
    public long lastTapTime = 0;
    public final InputMethodManager inputMethod;
    public final EditText editText;

    public DoubleTapKeyboardListener(InputMethodManager inputMethod, EditText editText) {
        this.inputMethod = inputMethod;
        this.editText = editText;
    }

    public final void showKeyboardDelayed(final InputMethodManager inputMethod) {
        try {
            Handler handler = new Handler();
            // Handler() binds to the looper of the calling thread, the main thread for a touch
            // callback, so the runnable works on the view there 25 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.setSelected(true);
                    editText.requestFocusFromTouch();
                    inputMethod.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }
            }, 25);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            EditText editText = getEditText();
            InputMethodManager inputMethod = getInputMethod();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                long currentTapTime = System.currentTimeMillis();
                if (isDoubleTap(currentTapTime)) {
                    handleDoubleTap(editText, inputMethod);
                    // Returning true consumes the down event, so the EditText's own touch handling
                    // never sees it.
                    return true;
                }
                handleTouchDown(editText, currentTapTime, inputMethod);
                return true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                handleTouchMove(editText, inputMethod);
            }
            // Up and other actions return false and reach the EditText's normal handling; any
            // exception is swallowed the same way.
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private EditText getEditText() {
        return editText;
    }

    private InputMethodManager getInputMethod() {
        return inputMethod;
    }

    private boolean isDoubleTap(long currentTapTime) {
        long TAP_INTERVAL_IN_MS = 30;
        // Example: a first down at 1000 ms stores 1000; a second at 1020 gives 20 < 30, a double
        // tap; one at 1040 is not, and handleTouchDown resets lastTapTime to 0.
        return lastTapTime != 0 && (currentTapTime - lastTapTime) < TAP_INTERVAL_IN_MS;
    }

    private void handleDoubleTap(EditText editText, InputMethodManager inputMethod) {
        editText.setSelected(false);
        showKeyboardDelayed(inputMethod);
    }

    private void handleTouchDown(EditText editText, long currentTapTime, InputMethodManager inputMethod) {
        if (lastTapTime == 0) {
            lastTapTime = currentTapTime;
        } else {
            //resets the timer
            lastTapTime = 0;
        }
        showKeyboardDelayed(inputMethod);
    }

    private void handleTouchMove(EditText editText, InputMethodManager inputMethod) {
        editText.setSelected(false);
        showKeyboardDelayed(inputMethod);
    }
}
