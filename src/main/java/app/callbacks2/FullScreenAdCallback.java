package app.callbacks2;

import android.util.Log;

import app.ads.AdCallbackBase;

public final class FullScreenAdCallback extends AdCallbackBase {

    public final FeedbackAdLoadCallback adHolder;

    public FullScreenAdCallback(FeedbackAdLoadCallback adHolderRef) {
        this.adHolder = adHolderRef;
    }

    @Override
    public void onAdDismissed() {
        // Both dismissal and show failure clear the held ad. Only dismissal goes on to
        // afterAdClosed().
        adHolder.activity.fullScreenAd = null;
        Log.d("TAG", "The ad was dismissed.");
        adHolder.activity.afterAdClosed();
    }

    @Override
    public void onAdFailedToShow() {
        adHolder.activity.fullScreenAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShown() {
        Log.d("TAG", "The ad was shown.");
    }
}
