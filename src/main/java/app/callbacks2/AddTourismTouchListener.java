/*
 * Opens the description editor on hindiDescEdit when a touch is released while the Tourism screen
 * is in edit mode.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddTourismActivity;

public final class AddTourismTouchListener implements View.OnTouchListener {
    public final AddTourismActivity activity;

    public AddTourismTouchListener(AddTourismActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On touch release while editing, open the editor for the description field
        if (1 == event.getAction() && activity.isEditMode) {
            activity.showDescriptionEditor(activity.hindiDescEdit);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
