package app.callbacks2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Callback whose a() does nothing, whatever type it was built with.
 */
public final class ActivityTagListener implements OnInitializationCompleteListener {

    public final int type;

    public ActivityTagListener(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // None of the screens using this callback need to react.
    }
}
