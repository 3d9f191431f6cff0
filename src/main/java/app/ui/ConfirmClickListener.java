/*
 * Dialog button handler that reports the bound contact's id to the adapter's notifier and then
 * dismisses the dialog, so the selection is delivered before the dialog closes.
 */
package app.ui;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.beans.ImportantContact;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final EmergencyContactAdapter presenter;
    public final ImportantContact item;

    public ConfirmClickListener(EmergencyContactAdapter p, ImportantContact i) {
        presenter = p;
        item = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String contactId = item.getImpId();
        presenter.notifier.onContactSelected(contactId);
        dialog.dismiss();
    }
}
