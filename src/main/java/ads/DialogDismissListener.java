/*
 * Dialog button handler chosen by a type code: type 0 returns without touching the dialog, and
 * every other type calls dismiss() on it.
 */
package ads;

import app.feed.HomeFragment;
import android.content.DialogInterface;
import android.view.View;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int defaultType;
        switch (type) {
            case 0:
                View view = HomeFragment.rootView;
                return;
            default:
                defaultType = PostViewHolder.DEFAULT_TYPE;
                dialog.dismiss();
        }
    }
}
