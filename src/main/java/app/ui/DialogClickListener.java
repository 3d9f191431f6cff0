package app.ui;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.beans.TourItem;

/**
 * Yes of the tourism hide/show dialog (kind 0): flips the item's display flag and hands it to the
 * adapter's callback with the acting user's phone.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final BookAdapter owner;
    public final BookAdapter.BookViewHolder holder;
    public final TourItem item;
    public final int kind;

    public DialogClickListener(BookAdapter owner, BookAdapter.BookViewHolder holder, TourItem item, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String number = owner.sessionManager.getOtpPhone(owner.context.getApplicationContext());
        owner.callback.onStatusChange(item.getTourId(), item.getDistId(), number, "1".equals(item.getIsDisplay()) ? "0" : "1");
        dialog.dismiss();
    }
}
