/*
 * Opens the description editor for gujDescEdit when a touch lifts while the activity is in edit
 * mode.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddTourismActivity;

public final class TourismTouchListener2 implements View.OnTouchListener {
    public final AddTourismActivity activity;

    public TourismTouchListener2(AddTourismActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction() && activity.isEditMode) {
            activity.showDescriptionEditor(activity.gujDescEdit);
        }

        // Returning false leaves the touch unconsumed, so the field still gets its normal
        // handling.
        return false;
    }
}
