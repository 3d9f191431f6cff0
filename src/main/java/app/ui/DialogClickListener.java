/*
 * Dispatches a dialog's positive button by the int kind set at construction; owner, holder and
 * item are held as Object and cast to the types that kind expects, so a mismatched kind throws
 * ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.beans.TourItem;

/**
 * Yes/OK of several dialogs, chosen by kind. 0: the tourism hide/show dialog (owner a BookAdapter,
 * item a TourItem) flips the item's display flag and hands it to the adapter's callback with the
 * acting user's phone.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    /**
     * Kind 0 does not read this field.
     */
    public final Object holder;
    public final Object item;
    public final int kind;

    public DialogClickListener(Object owner, Object holder, Object item, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                BookAdapter adapter = (BookAdapter) owner;
                TourItem tour = (TourItem) item;
                String number = adapter.sessionManager.getOtpPhone(adapter.context.getApplicationContext());
                // The new flag is the opposite of the current one: "1" becomes "0", and any other
                // value, null included, becomes "1".
                adapter.callback.onStatusChange(tour.getTourId(), tour.getDistId(), number, "1".equals(tour.getIsDisplay()) ? "0" : "1");
                dialog.dismiss();
                break;
            }
            // Other kinds do nothing here.
            default:
                break;
        }
    }
}
