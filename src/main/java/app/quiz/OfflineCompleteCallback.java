package app.quiz;

import android.util.Log;

import com.elverel.stepupgujarat.quiz.OfflineCompleteActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for OfflineCompleteActivity: on success it stores and shows the loaded object,
 * on failure it clears the stored one and shows the result.
 */
public final class OfflineCompleteCallback extends InterstitialAdLoadCallback
{
    public final OfflineCompleteActivity activity;

    public OfflineCompleteCallback(OfflineCompleteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError)
    {
        Log.i("TAGLLL", loadError.getMessage());
        // Clearing the field means any later use of interstitialAd must check for null.
        activity.interstitialAd = null;
        new InterstitialAdCallback(this).onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded)
    {
        activity.interstitialAd = loaded;
        loaded.show(activity.self);
        activity.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
    }
}
