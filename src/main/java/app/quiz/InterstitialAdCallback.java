/*
 * Handles the lifecycle of the full-screen interstitial ad on the offline completion screen held
 * by host. Whether the ad is dismissed or fails to show, it clears the activity's ad reference,
 * shows the scroll view, hides the progress bar, fills in the user details and starts a new
 * OfflineCompleteStarTimer on that activity. A successful show is only logged, so the reveal waits
 * for one of the two ending callbacks.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.elverel.stepupgujarat.quiz.OfflineCompleteActivity;
import com.elverel.stepupgujarat.quiz.OfflineCompleteStarTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final OfflineCompleteCallback host;

    public InterstitialAdCallback(OfflineCompleteCallback host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        OfflineCompleteCallback host = this.host;
        // interstitialAd is set to null in both d and e.
        host.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        OfflineCompleteActivity completeActivity = host.activity;
        // Both this path and e reveal the content and start the star timer.
        completeActivity.scrollView.setVisibility(View.VISIBLE);
        completeActivity.progressBar.setVisibility(View.GONE);
        completeActivity.populateUserInfo();
        new OfflineCompleteStarTimer(completeActivity).start();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.host.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        OfflineCompleteActivity completeActivity = this.host.activity;
        completeActivity.scrollView.setVisibility(View.VISIBLE);
        completeActivity.progressBar.setVisibility(View.GONE);
        completeActivity.populateUserInfo();
        new OfflineCompleteStarTimer(completeActivity).start();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Showing the ad only logs; the screen stays as it was until the ad is dismissed or fails.
        Log.d("TAG", "The ad was shown.");
    }
}
