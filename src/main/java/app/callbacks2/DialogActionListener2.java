/*
 * Handles a dialog button by action code: 0 dismisses the dialog, 2 leaves it open, and 1 or any
 * other value cancels it, which also fires the dialog's cancel listener.
 */
package app.callbacks2;

import android.content.DialogInterface;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {

    public final int action;

    public DialogActionListener2(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface examNameDialog, int id) {
        switch (this.action) {

            case 0: {

                examNameDialog.dismiss();
                break;
            }
            case 1: {
                examNameDialog.cancel();
                break;
            }
            case 2: {
                break;
            }
            default: {
                examNameDialog.cancel();
                break;
            }
        }
    }
}
