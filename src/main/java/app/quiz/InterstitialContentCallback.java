package app.quiz;

import android.util.Log;
import android.view.View;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Holds the load callback so it can reach the activity's interstitialAd and views.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialLoadCallback interstitialLoadCallback) {
        loadCallback = interstitialLoadCallback;
    }

    // Ad dismissed
    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears interstitialAd so the dismissed instance is not kept. Then it does the same screen setup
        // as InterstitialLoadCallback.a.
        loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        loadCallback.activity.scrollView.setVisibility(View.VISIBLE);

        if (loadCallback.activity.prefsHelper.isMusic(loadCallback.activity.getApplicationContext())) {
            loadCallback.activity.playCountdown();
        }
        loadCallback.activity.loadScores();
    }

    // Ad failed to show
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clears interstitialAd, then does the same screen setup as the dismissed case.
        loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        loadCallback.activity.scrollView.setVisibility(View.VISIBLE);

        if (loadCallback.activity.prefsHelper.isMusic(loadCallback.activity.getApplicationContext())) {
            loadCallback.activity.playCountdown();
        }
        loadCallback.activity.loadScores();
    }

    // Ad shown
    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
