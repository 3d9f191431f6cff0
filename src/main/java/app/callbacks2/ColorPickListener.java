/*
 * Applies each colour chosen in the colour picker directly to the background of the add-book
 * screen's logo layout.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddBookActivity;

public final class ColorPickListener implements com.flask.colorpicker.OnColorSelectedListener {
    public final AddBookActivity activity;

    public ColorPickListener(AddBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(int color) {
        activity.logoLayout.setBackgroundColor(color);
    }
}
