package com.chaos.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Stand-in for the chaos PinView (not served here): a code field whose underline takes the line colour. */
public class PinView extends AppCompatEditText {
    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineColor(int color) {
        // Only tints the background, unlike the library's PinView, which draws its own item lines
        // in this colour.
        setSupportBackgroundTintList(ColorStateList.valueOf(color));
    }
}
