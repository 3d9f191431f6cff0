/*
 * Dialog button listener whose behaviour is picked by an integer code set at construction. For
 * code 0 it reads the job list's static active instance. Every code then returns without changing
 * any state.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.JobListingActivity;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                JobListingActivity jobListingActivity = JobListingActivity.activeInstance;
                return;
            default:
                return;
        }
    }

    public DialogClickListener3(int code) {
        this.kind = code;
    }
}
