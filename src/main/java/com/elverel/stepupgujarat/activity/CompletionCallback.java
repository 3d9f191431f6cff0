/*
 * Listener passed to MobileAds.initialize whose completion callback ignores the reported status,
 * so nothing waits on initialization finishing.
 */
package com.elverel.stepupgujarat.activity;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class CompletionCallback implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
