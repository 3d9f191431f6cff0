/*
 * Dialog button listener whose kind picks the action. Kind 0 does nothing in this method, and any
 * other kind cancels the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.google.android.gms.ads.nativead.NativeAd;

import com.elverel.stepupgujarat.activity.AddBookActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Negative or unlisted kinds also cancel, since they fall to default.
        switch (this.kind) {
            case 0:
                NativeAd cleaner = AddBookActivity.nativeAd;
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
