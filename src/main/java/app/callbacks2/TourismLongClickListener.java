package app.callbacks2;

import android.view.View;

public final class TourismLongClickListener implements View.OnLongClickListener {

    // Consumes the long click without any further action.
    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long press as handled, so no normal click follows it.
        return true;
    }
}
