package app.feed;

import android.content.DialogInterface;

/**
 * Show listener with no effect; showing the dialog changes no state here.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dContent) {
        // Nothing to prepare when the dialog is shown.
    }
}
