/*
 * Dialog button handler whose behavior is set by the action given at construction. Action 0 only
 * reads DashBoardActivity.instance, and every other action dismisses the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.DashBoardActivity;

public final class DialogClickListener8 implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener8(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                // Only reads the dashboard's static instance; the dialog stays open.
                DashBoardActivity unused = DashBoardActivity.instance;
                break;
            }
            // Actions 1, 2 and 3 behave exactly like the default.
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
