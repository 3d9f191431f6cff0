/*
 * Dialog button listener that dismisses the dialog and also finishes MainActivity, but only when
 * finishOnDismiss is true.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.MainActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final boolean finishOnDismiss;
    public final MainActivity activity;

    public DismissDialogListener(MainActivity activity) {
        this.activity = activity;
        // The only constructor sets the flag to false, so listeners built through it just dismiss
        // the dialog.
        finishOnDismiss = false;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        boolean finish = finishOnDismiss;
        dialogInterface.dismiss();
        if (finish) {
            activity.finish();
        }
    }
}
