/*
 * Completion listener for Google Mobile Ads initialization that does no work when it fires. The
 * index given at construction chooses a case, but both branches return at once.
 */
package app.callbacks2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class SelectorAction implements OnInitializationCompleteListener {
    public final int index;

    public SelectorAction(int index) {
        this.index = index;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Neither action needs any work
        switch (this.index) {
            case 0:
                return;
            default:
                return;
        }
    }
}
