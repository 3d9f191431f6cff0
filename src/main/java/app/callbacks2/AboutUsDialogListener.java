/*
 * Dialog button listener whose behaviour is picked by the type given at construction: type 0 only
 * reads AboutUsActivity.DEFAULT_INDEX, and every other type dismisses the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.AboutUsActivity;

public final class AboutUsDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor; selects the onClick branch.
     */
    public final int type;

    public AboutUsDialogListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                int index = AboutUsActivity.DEFAULT_INDEX;
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
