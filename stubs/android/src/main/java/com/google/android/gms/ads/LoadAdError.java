package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads LoadAdError (play-services-ads is not served here). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
