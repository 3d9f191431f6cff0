/*
 * Ads SDK initialization listener that, once initialization completes, reads one static field
 * chosen by the kind given at construction. Kind 0 reads the emergency contact activity's
 * instance, and any other value reads the offline quiz activity's default count.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.quiz.OfflineCompleteActivity;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class ActivityStaticResetTask implements OnInitializationCompleteListener {

    // Only reads the static field picked by kind.
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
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

    /**
     * Fixed in the constructor. 0 selects the first branch, and every other value, negatives
     * included, falls to the default.
     */
    public final int kind;

    public ActivityStaticResetTask(int kind) {
        this.kind = kind;
    }
}
