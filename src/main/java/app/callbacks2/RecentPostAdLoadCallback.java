package app.callbacks2;

import android.util.Log;

import com.elverel.stepupgujarat.activity.RecentPostActivity;

import adsdk.AdError;
import interstitial.ActivityHolder;
import interstitial.InterstitialAd;

/**
 * Load result for the recent post interstitial. A loaded ad is stored on the activity and shown at
 * once. A failure logs its message and clears the stored ad.
 */
public final class RecentPostAdLoadCallback extends ActivityHolder {

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        Log.i("TAGLLL", adError.message);
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        RecentPostActivity recentPostActivity = this.activity;
        recentPostActivity.interstitialAd = interstitialAd;
        interstitialAd.show(recentPostActivity.host);
        recentPostActivity.interstitialAd.setCallback(new RecentPostAdCallback(this));
    }

    public final RecentPostActivity activity;

    public RecentPostAdLoadCallback(RecentPostActivity recentPostActivity) {
        this.activity = recentPostActivity;
    }
}
