package app.callbacks2;

import android.view.View;

/**
 * Consumes long clicks so that no further action runs.
 */
public final class VisitingCardLongClickListener implements View.OnLongClickListener   {

    @Override
    public final boolean onLongClick(View arg) {
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
