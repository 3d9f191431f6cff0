/*
 * Displays a fixed country code as its text: both constructors end in the two-argument one, which
 * writes "+" followed by selectedCode at once.
 */
package com.elverel.stepupgujarat.countryPicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The country code picker of the OTP screen: it shows the selected code (India, +91). */
public class CountryCodePicker extends AppCompatTextView {
    private final String selectedCode = "91";

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(getSelectedCountryCodeWithPlus());
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCode;
    }

    /**
     * Sets clickable and enabled together, so a disabled picker also stops taking clicks.
     */
    public void setCcpClickable(boolean clickable) {
        setClickable(clickable);
        setEnabled(clickable);
    }
}
