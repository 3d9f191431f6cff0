package app.callbacks2;

import android.util.Log;

import com.elverel.stepupgujarat.activity.QuickLinkActivity;

import y6.ActivityHolder;
import y6.InterstitialAd;
import q6.AdError;

public final class QuickLinkLoadCallback extends ActivityHolder {
    public final QuickLinkActivity activity;

    public QuickLinkLoadCallback(QuickLinkActivity activity) {
        this.activity = activity;
    }

    /**
     * On an AdError the stored controller is cleared, so the activity holds no ad.
     */
    @Override
    public void a(AdError adError) {
        Log.i("TAGLLL", adError.b);
        activity.adController = null;
    }

    @Override
    public void b(Object obj) {
        // The cast assumes obj is an InterstitialAd. It is stored first because the next calls go
        // through activity.adController.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        QuickLinkActivity activity = this.activity;
        activity.adController = interstitialAd;
        interstitialAd.d(activity.host);
        activity.adController.b(new QuickLinkAdCallback(QuickLinkLoadCallback.this));
    }
}
