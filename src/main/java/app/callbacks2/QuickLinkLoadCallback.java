/*
 * Interstitial ad load callback for QuickLinkActivity. It shows the ad as soon as it loads and
 * hands later full-screen events to QuickLinkAdCallback. A failed load runs the same dismissal
 * path, so the screen carries on without an ad.
 */
package app.callbacks2;

import android.util.Log;

import com.elverel.stepupgujarat.activity.QuickLinkActivity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public final class QuickLinkLoadCallback extends InterstitialAdLoadCallback {
    public final QuickLinkActivity activity;

    public QuickLinkLoadCallback(QuickLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("TAGLLL", adError.getMessage());
        activity.interstitialAd = null;
        // Calling onAdDismissedFullScreenContent directly treats a failed load like a closed ad,
        // after the ad field has been cleared.
        new QuickLinkAdCallback(QuickLinkLoadCallback.this).onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        // The cast assumes obj is an InterstitialAd. It is stored first because the next calls go
        // through activity.interstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        QuickLinkActivity activity = this.activity;
        activity.interstitialAd = interstitialAd;
        // show() runs before the full-screen callback is attached.
        interstitialAd.show(activity.host);
        activity.interstitialAd.setFullScreenContentCallback(new QuickLinkAdCallback(QuickLinkLoadCallback.this));
    }
}
