package app.callbacks2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.FeedbackActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class FeedbackAdLoadCallback extends InterstitialAdLoadCallback {
    public final FeedbackActivity activity;

    public FeedbackAdLoadCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
        // The loaded object is cast unchecked; any type other than InterstitialAd throws
        // ClassCastException.
        InterstitialAd ad = (InterstitialAd) loadedAd;
        activity.interstitialAd = ad;
        ad.show(activity.selfActivity);
        activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        Log.i("TAGLLL", loadError.getMessage());
        // A failed load leaves activity.interstitialAd null.
        activity.interstitialAd = null;
        // Without an ad the list loads at once.
        activity.fetchFeedback();
    }
}
