package com.google.android.gms.ads.nativead;

/** Stand-in for the Mobile Ads NativeAd (play-services-ads is not served here); the stand-in loader never makes one. */
public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
