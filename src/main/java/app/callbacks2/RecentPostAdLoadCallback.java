package app.callbacks2;

import android.util.Log;

import com.elverel.stepupgujarat.activity.RecentPostActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Load result for the recent post interstitial. A loaded ad is stored on the activity and shown at
 * once. A failure logs its message, clears the stored ad and loads the posts.
 */
public final class RecentPostAdLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.i("TAGLLL", adError.getMessage());
        this.activity.interstitialAd = null;
        new RecentPostAdCallback(this).onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        RecentPostActivity recentPostActivity = this.activity;
        recentPostActivity.interstitialAd = interstitialAd;
        interstitialAd.show(recentPostActivity.host);
        recentPostActivity.interstitialAd.setFullScreenContentCallback(new RecentPostAdCallback(this));
    }

    public final RecentPostActivity activity;

    public RecentPostAdLoadCallback(RecentPostActivity recentPostActivity) {
        this.activity = recentPostActivity;
    }
}
