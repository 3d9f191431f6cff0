/*
 * Listener for Mobile Ads SDK initialization that ignores the reported status, so completion
 * triggers no further work.
 */
package app.callbacks2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class FeedbackCallback implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do.
    }
}
