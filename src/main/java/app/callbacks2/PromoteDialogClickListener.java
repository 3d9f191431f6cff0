/*
 * A dialog button listener that, whichever button it is attached to, submits the payment with the
 * argument "0" and then dismisses the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;

public final class PromoteDialogClickListener implements DialogInterface.OnClickListener {
    public final PromoteDetailPageActivity activity;

    public PromoteDialogClickListener(PromoteDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.submitPayment("0");
        dialog.dismiss();
    }
}
