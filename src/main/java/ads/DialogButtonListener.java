package ads;

import android.view.View;

import app.callbacks.MediaUtils;
import screens.HelpFragment;

public final class DialogButtonListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;
    public final int type;

    public DialogButtonListener(androidx.appcompat.app.b_2 dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        androidx.appcompat.app.b_2 alertDialog = dialog;

        // Type 0 only dismisses the dialog. Any other type opens a WhatsApp chat to a fixed number
        // and then dismisses it, and HelpFragment.activity must be set.
        switch (type) {
            case 0:
                view = HomeFragment.rootView;
                alertDialog.dismiss();
                return;

            default:
                MediaUtils.openWhatsAppChat(HelpFragment.activity, "5550100123");
                alertDialog.dismiss();
        }
    }
}
