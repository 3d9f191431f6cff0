/*
 * Asks for confirmation before a book item's display state is changed. It uses the hide wording
 * when the item is shown ("1") and the show wording otherwise, taking both from the owning
 * BookAdapter. Yes passes the adapter, holder and item to DialogClickListener with mode 0, and No
 * goes to AboutUsDialogListener with code 2.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.AboutUsDialogListener;

import com.elverel.stepupgujarat.beans.TourItem;

public final class DeleteConfirmListener2 implements View.OnClickListener {
    public final BookAdapter owner;
    public final TourItem item;
    public final BookAdapter.BookViewHolder holder;

    public DeleteConfirmListener2(BookAdapter bookAdapter, TourItem bookItem, BookAdapter.BookViewHolder viewHolder) {
        owner = bookAdapter;
        item = bookItem;
        holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        BookAdapter owner = this.owner;
        TourItem item1 = item;
        String string;
        String message;
        if (item1.getIsDisplay().equalsIgnoreCase("1")) {
            string = owner.hideLabel;
            message = owner.hidePostLabel;
        } else {
            string = owner.showPostStrLabel;
            message = owner.showPostLabel;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(owner.context);
        alertBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        BookAdapter.BookViewHolder holder = this.holder;
        // The variable named message becomes the dialog title and string becomes its body.
        alertBuilder.setTitle(message);
        alertBuilder.setMessage(string);
        alertBuilder.setPositiveButton("Yes", new DialogClickListener(owner, holder, item1, 0));
        alertBuilder.setNegativeButton("No", new AboutUsDialogListener(2));
        alertBuilder.show();
    }
}
