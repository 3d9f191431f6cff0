/*
 * Handles the positive button of a delete confirmation for a TestimonialAdapter row. It reads the
 * item's ID when clicked, hands it to the adapter's helper and dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final TestimonialAdapter owner;
    public final int position;

    public ConfirmDeleteListener(TestimonialAdapter adapter, int position2) {
        this.owner = adapter;
        this.position = position2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final TestimonialAdapter adapter = owner;
        // The ID is read when the button is pressed, not when the dialog was built, so the
        // position must still point at the same item.
        final String id = adapter.items.get(position).getId();
        adapter.helper.onItemSelected(id);
        dialogInterface.dismiss();
    }
}
