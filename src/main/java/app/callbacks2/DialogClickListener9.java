/*
 * Dialog button handler that ignores which button was pressed and, by its type, reads
 * DashBoardActivity.instance (type 0) or EventActivity.instance (any other value).
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

public final class DialogClickListener9 implements DialogInterface.OnClickListener {
    public final int type;

    public DialogClickListener9(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only reads the activity's static field, which triggers its class initialization.
        switch (type) {
            case 0: {
                DashBoardActivity dashBoardActivity = DashBoardActivity.instance;
                break;
            }
            // Every type other than 0, including negative values, comes here.
            default: {
                EventActivity eventActivity = EventActivity.instance;
                break;
            }
        }
    }
}
