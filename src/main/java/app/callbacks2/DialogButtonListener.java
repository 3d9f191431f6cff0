/*
 * Closes the dialog whose button was pressed: buttonType 0 or 1 cancels it, which also fires any
 * cancel listener set on the dialog, while any other value dismisses it without that listener.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int buttonType;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (buttonType) {
            case 0:
                int flag = NotificationImageCreationActivity.NO_FLAG;
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }

    public DialogButtonListener(int buttonType) {
        this.buttonType = buttonType;
    }
}
