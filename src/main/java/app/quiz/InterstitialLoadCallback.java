/*
 * Load callback for the interstitial shown on the quiz completion screen. If loading fails, it
 * clears interstitialAd and sets up the results screen right away: it shows scrollView, plays the
 * countdown only when the music preference is on, and loads scores. If loading succeeds, it stores
 * and shows the ad, then attaches an InterstitialContentCallback. That callback runs the same
 * setup once the ad is dismissed or fails to show.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.elverel.stepupgujarat.quiz.OnlineQuizCompletionActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final OnlineQuizCompletionActivity activity;

    public InterstitialLoadCallback(OnlineQuizCompletionActivity onlineQuizCompletionActivity) {
        activity = onlineQuizCompletionActivity;
    }

    // Ad failed to load
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("TAGLLL", adError.getMessage());
        // Clearing the field keeps a failed load from leaving a stale ad on the activity.
        activity.interstitialAd = null;
        activity.scrollView.setVisibility(View.VISIBLE);
        OnlineQuizCompletionActivity onlineQuizCompletionActivity = activity;
        if (onlineQuizCompletionActivity.prefsHelper.isMusic(onlineQuizCompletionActivity.getApplicationContext())) {
            activity.playCountdown();
        }
        activity.loadScores();
    }

    // Ad loaded: show it and listen for its full-screen events
    @Override
    public void onAdLoaded(InterstitialAd o) {
        InterstitialAd interstitialAd = (InterstitialAd) o;
        activity.interstitialAd = interstitialAd;
        interstitialAd.show(activity.self);
        // Passing this lets the content callback reach the same activity, so that dismissal or a
        // show failure still leads on to the scores.
        activity.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
}
