/*
 * Dialog button handler whose behaviour is fixed by the mode given at construction. Mode 0 just
 * dismisses the dialog. Any other mode calls cancel, which also runs the dialog's cancel listener
 * before dismissing.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elverel.stepupgujarat.customviews.MultiSearchKeyword;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogButtonListener(int mode) {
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
                AlertDialog.Builder dialogBuilder = MultiSearchKeyword.dialogBuilder;
                dialog.cancel();
                break;
            }
        }
    }
}
