package app.callbacks2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final FeedbackAdLoadCallback adHolder;

    public FullScreenAdCallback(FeedbackAdLoadCallback adHolderRef) {
        this.adHolder = adHolderRef;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both dismissal and show failure clear the held ad and load the list.
        adHolder.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        adHolder.activity.fetchFeedback();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adHolder.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        // The list loads as after a dismissed ad.
        adHolder.activity.fetchFeedback();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
