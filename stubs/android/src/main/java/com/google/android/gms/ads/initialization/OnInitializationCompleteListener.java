package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads OnInitializationCompleteListener (play-services-ads is not served here). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
