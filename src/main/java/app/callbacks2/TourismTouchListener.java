/*
 * A touch listener for AddTourismActivity. When the finger is lifted while edit mode is on, it
 * opens the description editor for the English description field. It returns false, so the view
 * still handles the touch itself.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddTourismActivity;

public final class TourismTouchListener implements View.OnTouchListener {
  public final AddTourismActivity $$activity;

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (1 == event.getAction()) { /* Action UP */
      if ($$activity.isEditMode) {
        $$activity.showDescriptionEditor($$activity.englishDescEdit);
      }
    }
    return false;
  }

  public TourismTouchListener(AddTourismActivity $$activity) {
    this.$$activity = $$activity;
  }
}
