/*
 * Reacts to the interstitial's full-screen lifecycle for the page holder reached through the host
 * callback. When the ad is dismissed, or fails to show, the holder's ad reference is cleared and
 * the video list loads. The flag is "0" with the title shown when the holder came from the
 * database, or "1" with the title and add layout hidden. Showing the ad only logs.
 */
package ads;

import android.util.Log;
import android.view.View;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdCallback extends FullScreenContentCallback {
    public final PageLoadCallback host;

    public AdCallback(PageLoadCallback host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        host.pageHolder.adLoader = null;
        Log.d("TAG", "The ad was dismissed.");
        if (host.pageHolder.fromDb) {
            host.pageHolder.loadVideos("0");
            host.pageHolder.titleView.setVisibility(View.VISIBLE);
        } else {
            host.pageHolder.loadVideos("1");
            host.pageHolder.addLayout.setVisibility(View.GONE);
            host.pageHolder.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        host.pageHolder.adLoader = null;
        Log.d("TAG", "The ad failed to show.");
        // The list loads as after a dismissed ad.
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
