/*
 * Handles a dialog button press by reading HomeFragment's shared root view into a local, and
 * nothing else happens.
 */
package ads;

import app.feed.HomeFragment;
import android.content.DialogInterface;
import android.view.View;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {

        View view = HomeFragment.rootView;

    }
}
