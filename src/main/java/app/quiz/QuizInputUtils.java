/*
 * Static checks used on quiz form input.
 */
package app.quiz;

import android.widget.EditText;

public final class QuizInputUtils {
    /**
     * Compares case-insensitively, so "Paris" and "paris" count as equal; a null text throws.
     */
    public static boolean isTextEqual(EditText editText, String text) {
        String current = editText.getText().toString();
        return text.equalsIgnoreCase(current);
    }

    /**
     * Maps 1 to 3 to false and 4 or 5 to true; any other value ends in a NullPointerException from
     * throw null.
     */
    public static boolean isValidOption(int option) {
        switch (option) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }
}
