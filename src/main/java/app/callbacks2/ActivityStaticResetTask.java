package app.callbacks2;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.quiz.OfflineCompleteActivity;

import actions.ActionCallback;

public final class ActivityStaticResetTask implements ActionCallback {

    // Only reads the static field picked by kind.
    @Override
    public final void execute() {
        // Kind 0 reads EmergencyContactActivity.instance, which initializes that class on first
        // use. Any other kind reads OfflineCompleteActivity.defaultCount.
        switch (this.kind) {
            case 0: {
                EmergencyContactActivity instance = EmergencyContactActivity.instance;
                break;
            }
            default: {
                int defaultCount = OfflineCompleteActivity.defaultCount;
                break;
            }
        }
    }

    public final int kind;

    public ActivityStaticResetTask(int kind) {
        this.kind = kind;
    }
}
