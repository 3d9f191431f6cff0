/*
 * Show listener that only reads HomeFragment.rootView into a local; showing the dialog triggers no
 * further work here.
 */
package ads;

import app.feed.HomeFragment;
import android.content.DialogInterface;
import android.view.View;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        View view = HomeFragment.rootView;
    }
}
