/*
 * Receives the Mobile Ads SDK's initialization-complete callback when the quiz list screen calls
 * MobileAds.initialize, and ignores the reported status.
 */
package com.elverel.stepupgujarat.quiz;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class AdInitListener implements OnInitializationCompleteListener {
    public AdInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
