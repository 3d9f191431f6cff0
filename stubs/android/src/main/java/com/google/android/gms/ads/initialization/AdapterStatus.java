package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads AdapterStatus (play-services-ads is not served here). */
public interface AdapterStatus {
}
