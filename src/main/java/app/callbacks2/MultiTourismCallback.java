/*
 * Receives the Google Mobile Ads initialization-complete callback; the handler takes no action for
 * any kind value or status.
 */
package app.callbacks2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class MultiTourismCallback implements OnInitializationCompleteListener {

    private final int kind;

    public MultiTourismCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Neither variant needs to react to this callback.
    }
}
