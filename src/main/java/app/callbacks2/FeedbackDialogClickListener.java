/*
 * Dismisses the dialog when one of its buttons is clicked; both branches do the same, whatever
 * which or the button index holds.
 */
package app.callbacks2;

import android.content.DialogInterface;

public final class FeedbackDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public FeedbackDialogClickListener(int which) {
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        switch (which) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
