/*
 * A dialog button listener that reads the EditText at click time, so any edits made in the dialog
 * are sent. It passes the activity, the number and that text to MediaUtils.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

/** Ok of the verified-user renewal dialog: opens a WhatsApp chat with the user and the edited text. */
public final class RenewalMessageListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final String number;
    public final EditText input;

    /**
     * The EditText is kept by reference, and its contents are read only when the button is
     * clicked.
     */
    public RenewalMessageListener(Activity activity, String number, EditText input) {
        this.activity = activity;
        this.number = number;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaUtils.openWhatsAppChatWithText(activity, number, input.getText().toString());
    }
}
