/*
 * InputFilter that accepts an edit only if the resulting text parses as an integer between the two
 * bounds, inclusive.
 */
package app.quiz;

import android.text.InputFilter;
import android.text.Spanned;

public final class InputRangeFilter implements InputFilter {
    public final int maxValue;
    public final int minValue;

    /**
     * The bounds are fixed at 1 and 300.
     */
    public InputRangeFilter() {
        String str = "1";
        this.minValue = Integer.parseInt(str);
        String str2 = "300";
        this.maxValue = Integer.parseInt(str2);
    }

    // Returns null to accept the edit, "" to reject it
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            // Builds the would-be text: first removes the replaced span dest[i3, i4), then inserts
            // the source at i3. Example: with dest "25", typing "0" at 2 gives "250", which is
            // accepted. With dest "30", typing "1" gives "301", which is rejected by returning "".
            StringBuilder sb = new StringBuilder();
            sb.append(spanned.toString().substring(0, i3));
            sb.append(spanned.toString().substring(i4, spanned.toString().length()));
            String sb2 = sb.toString();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(sb2.substring(0, i3));
            sb3.append(charSequence.toString());
            sb3.append(sb2.substring(i3, sb2.length()));
            String str = "";
            int value = Integer.parseInt(sb3.toString());
            // The ternary lets the check work whichever bound is larger.
            if (this.maxValue > this.minValue
                    ? value >= this.minValue && value <= this.maxValue
                    : value >= this.maxValue && value <= this.minValue) {
                str = null;
            }
            return str;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
