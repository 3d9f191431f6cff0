/*
 * Full-screen ad callback for the recent-posts screen, reaching the activity through the load
 * callback. When the ad is dismissed, or fails to show, it clears the stored interstitial and
 * loads recent posts: "0" with addText shown when fromDb is set, otherwise "1" with addLayout and
 * addText hidden.
 */
package app.callbacks2;

import android.util.Log;
import android.view.View;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RecentPostAdCallback extends FullScreenContentCallback {
    public final RecentPostAdLoadCallback holder;

    public RecentPostAdCallback(RecentPostAdLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.activity.interstitialAd = null;
        if (holder.activity.fromDb) {
            holder.activity.loadRecentPosts("0");
            holder.activity.addText.setVisibility(View.VISIBLE);
        } else {
            holder.activity.loadRecentPosts("1");
            holder.activity.addLayout.setVisibility(View.GONE);
            holder.activity.addText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        holder.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        // A failed show takes the same path as a dismissal, so the posts still load.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
