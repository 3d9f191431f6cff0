/*
 * Handles an interstitial load for a VideoListFragment: a loaded ad is stored on the fragment,
 * shown over its activity, and given an AdCallback for full-screen events. On failure the error is
 * logged, the stored ad cleared, and AdCallback's dismissal path run directly.
 */
package ads;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PageLoadCallback extends InterstitialAdLoadCallback {
    public final VideoListFragment pageHolder;

    public PageLoadCallback(VideoListFragment page){
        pageHolder = page;
    }

    @Override
    public void onAdLoaded(InterstitialAd res) {
        VideoListFragment page = pageHolder;
        page.adLoader = (InterstitialAd) res;
        page.adLoader.show(this.pageHolder.activity);
        page.adLoader.setFullScreenContentCallback(new AdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err){
        Log.i("TAGLLL", err.getMessage());
        pageHolder.adLoader = null;
        // Without an ad the list loads at once, as after a dismissed ad.
        new AdCallback(this).onAdDismissedFullScreenContent();
    }

}
