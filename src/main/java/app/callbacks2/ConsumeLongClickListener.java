package app.callbacks2;

import android.view.View;

/**
 * Long-click listener that consumes the long click without doing anything else.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long click handled, so no further long-click handling follows.
        return true;
    }
}
