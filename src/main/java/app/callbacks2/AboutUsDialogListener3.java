/*
 * Click handler for a dialog button whose behaviour is fixed by mode at construction: mode 0
 * dismisses the dialog, and every other mode leaves it open.
 */
package app.callbacks2;

import android.content.DialogInterface;

public final class AboutUsDialogListener3 implements DialogInterface.OnClickListener {

    public final int mode;

    public AboutUsDialogListener3(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                // Nothing to do for the other dialogs.
                break;
            }
        }
    }
}
