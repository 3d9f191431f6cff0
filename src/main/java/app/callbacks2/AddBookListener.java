/*
 * Receives the mobile ads SDK's initialization-complete event for the add-book screen; the
 * InitializationStatus passed in is ignored and no state is changed.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddBookActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class AddBookListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Only reads the static field; nothing else is done here.
        NativeAd logTag = AddBookActivity.nativeAd;
    }
}
