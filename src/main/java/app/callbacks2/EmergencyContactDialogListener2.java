/*
 * Dialog click listener that, on any button, only reads the static
 * EmergencyContactActivity.instance into a local variable.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;

public final class EmergencyContactDialogListener2 implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EmergencyContactActivity activity = EmergencyContactActivity.instance;
    }
}
