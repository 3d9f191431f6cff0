/*
 * Dialog button listener whose behaviour is set by the kind code: kind 0 leaves the dialog open,
 * and every other kind dismisses it.
 */
package app.callbacks2;

import android.content.DialogInterface;

public final
class DialogClickListener7
implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // kind 0 leaves the dialog open
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public DialogClickListener7(int n)
    {
        kind = n;
    }

    public final int kind;
}
