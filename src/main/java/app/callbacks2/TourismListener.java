/*
 * An empty completion listener for Google Mobile Ads initialization, so initialization can start
 * without any follow-up work.
 */
package app.callbacks2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class TourismListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do.
    }

}
