package net;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardHider {
    /**
     * Every Exception and Error is swallowed, so hiding never fails the caller.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                // A fresh View stands in when nothing has focus.
                view = new View(activity);
            }
            // Flags 0 means no restriction on when the keyboard is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception | Error e) {
        }
    }
}
