package com.flask.colorpicker;

/** Stand-in for the QuadFlask colour picker's OnColorChangedListener (not served here). */
public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
