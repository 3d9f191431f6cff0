/*
 * Dialog button handler that only cancels its dialog; ShowQuestionActivity uses it for the No
 * answer of its confirmation prompt.
 */
package com.elverel.stepupgujarat.quiz;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
