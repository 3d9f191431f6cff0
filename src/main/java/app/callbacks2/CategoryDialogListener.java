package app.callbacks2;

import android.content.DialogInterface;

/**
 * The handler is empty; the dialog's own default behavior still dismisses it on a button press.
 */
public final class CategoryDialogListener implements DialogInterface.OnClickListener {
    // The dialog button needs no action.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
