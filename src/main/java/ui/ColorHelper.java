/*
 * Resolves a colour resource through the context and applies it to a text view.
 */
package ui;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Sets a text view's colour from a colour resource. */
public final class ColorHelper {
    private ColorHelper() {
    }

    /**
     * color must be a colour resource id, not a colour value.
     */
    public static void setTextColor(Context context, int color, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, color));
    }
}
