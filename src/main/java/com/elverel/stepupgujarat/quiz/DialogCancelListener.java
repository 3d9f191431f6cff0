/*
 * Dialog button listener that cancels its dialog, whichever button was pressed.
 */
package com.elverel.stepupgujarat.quiz;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
    }
}
