package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdLoadCallback (play-services-ads is not served here). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
