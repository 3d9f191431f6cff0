/*
 * Callback for the interstitial ad on the quick-link screen, which it reaches through the holder's
 * activity. Both failure and dismissal drop the stored ad so it is not shown again. Both then set
 * the add controls and load the video list.
 */
package app.callbacks2;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ad callbacks for the quick-link screen. Dismissing the ad, or failing to show it, triggers the video load.
 */
public final class QuickLinkAdCallback extends FullScreenContentCallback {
    public final QuickLinkLoadCallback holder;

    public QuickLinkAdCallback(QuickLinkLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        holder.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        // Failure reuses the dismissal path, so in both cases the ad is cleared, the controls set
        // and the videos loaded the same way.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");

        // With fromDb true, the load is requested with "0" and the add button and text are shown;
        // otherwise "1" is sent and both are hidden.
        String fromDb = "1";

        if (holder.activity.fromDb) {
            fromDb = "0";
            holder.activity.addButtonLayout.setVisibility(View.VISIBLE);
            holder.activity.addText.setVisibility(View.VISIBLE);
        } else {
            holder.activity.addText.setVisibility(View.GONE);
            holder.activity.addButtonLayout.setVisibility(View.GONE);
        }

        holder.activity.loadVideos(fromDb);
    }
}
