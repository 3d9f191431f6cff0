/*
 * Asks for confirmation before unverifying a brand in VerifiedUserAdapter. Yes hands the adapter
 * and holder to VerifyOrEditDialogClickListener with 1; No goes to DialogClickListener8 with 4.
 */
package app.ui;

import android.view.View;


import app.callbacks2.DialogClickListener8;
import androidx.appcompat.app.AlertDialog;

public final class UnverifyClickListener implements View.OnClickListener {
    public final VerifiedUserAdapter adapter;
    public final VerifiedUserAdapter.VerifiedUserViewHolder holder;
    public UnverifyClickListener(VerifiedUserAdapter adapter, VerifiedUserAdapter.VerifiedUserViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(final View view) {
        // The dialog is built on the adapter's activity, so that activity must still be alive when
        // the row is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Unverify??");
        builder.setMessage("Are you sure you want to Unverify this Brand??");
        builder.setPositiveButton("Yes", new VerifyOrEditDialogClickListener(adapter,holder,1));
        builder.setNegativeButton("No", new DialogClickListener8(4));
        builder.show();

    }
}
