package app.callbacks2;

import com.elverel.stepupgujarat.activity.EditTourYoutubeVideoActivity;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
/**
 * Implements OnInitializationCompleteListener; the method's only effect is a static field read.
 */
public final class TourYoutubeVideoListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Only reads the activity's static field; nothing else to do here.
        Object unused = EditTourYoutubeVideoActivity.nativeAd;
    }
}
