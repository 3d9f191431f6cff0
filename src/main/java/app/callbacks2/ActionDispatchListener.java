/*
 * Runs when the ads SDK finishes initializing and reads one activity's static nativeAd field,
 * chosen by the type given at construction: 0 reads AddJobActivity's and any other value reads
 * FeedbackActivity's. The value read is discarded.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.FeedbackActivity;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
public final class ActionDispatchListener implements OnInitializationCompleteListener {

    /**
     * Fixed at construction; any value other than 0 takes the default branch.
     */
    public final int type;

    public ActionDispatchListener(int type) {
        this.type = type;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Only reads the matching activity's static field; nothing else to do here.
        switch (type) {
            case 0: {
                Object unused = AddJobActivity.nativeAd;
                break;
            }
            default: {
                Object unused = FeedbackActivity.nativeAd;
                break;
            }
        }
    }
}
