/*
 * Dialog button handler that dismisses when mode is 0 and cancels for any other mode; cancel also
 * runs the dialog's OnCancelListener before dismissing it.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DismissOrCancelListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DismissOrCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            dialog.dismiss();
        } else {
            dialog.cancel();
        }
    }
}
