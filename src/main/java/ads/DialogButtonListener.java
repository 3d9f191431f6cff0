package ads;

import app.feed.HomeFragment;
import android.view.View;

import app.callbacks.MediaUtils;
import androidx.appcompat.app.AlertDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int type;

    public DialogButtonListener(AlertDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AlertDialog alertDialog = dialog;

        // Type 0 only dismisses the dialog. Any other type opens a WhatsApp chat to a fixed number
        // and then dismisses it, and HomeFragment.activity must be set.
        switch (type) {
            case 0:
                view = HomeFragment.rootView;
                alertDialog.dismiss();
                return;

            default:
                MediaUtils.openWhatsAppChat(HomeFragment.activity, "5550100123");
                alertDialog.dismiss();
        }
    }
}
