package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;

import app.callbacks2.DialogClickListener8;

public final class UnverifyClickListener implements View.OnClickListener {
    public final VerifiedUserAdapter adapter;
    public final VerifiedUserAdapter.VerifiedUserViewHolder holder;
    public UnverifyClickListener(VerifiedUserAdapter adapter, VerifiedUserAdapter.VerifiedUserViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(final View view) {
        // Only "Yes" unverifies, through VerifyOrEditDialogClickListener in mode 1. "No" goes to
        // DialogClickListener8 with 4.
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(adapter.activity);
        AlertController.b_2 params = builder.a;
        params.c = android.R.drawable.ic_dialog_alert;
        params.e = "Unverify??";
        params.g = "Are you sure you want to Unverify this Brand??";
        builder.d("Yes", new VerifyOrEditDialogClickListener(adapter,holder,1));
        builder.b("No", new DialogClickListener8(4));
        builder.e();

    }
}
