/*
 * Click handler for dialogs whose behaviour is set by kind at construction: kinds 0, 1 and 2 do
 * nothing, and every other kind cancels the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind =kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {

            // These dialogs need no action on click.
            case 0: {
                return;
            }
            case 1:{
                return;
            }
            case 2: {
                return;
            }
            default: {
                // cancel() rather than dismiss() also runs any cancel listener set on the dialog
                // before it closes.
                dialog.cancel();
                return;
            }
        }
    }
}
