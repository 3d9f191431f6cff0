/*
 * Runs when the Google Mobile Ads SDK finishes initializing. The type fixed at construction picks
 * which activity's static nativeAd field the callback reads.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.NativeAd;
public final class ActionCallback implements OnInitializationCompleteListener {
  public final int type;
  public ActionCallback(int type) { this.type = type; }

  /**
   * Type 0 reads AddSponserAdvActivity.nativeAd and type 1 reads
   * EditAddQuickLinkActivity.nativeAd. Other types do nothing.
   */
  @Override public void onInitializationComplete(InitializationStatus initializationStatus) {
    switch (type) {
      case 0: {
        NativeAd sharedState = AddSponserAdvActivity.nativeAd;
        break;
      }
      // Case 1 has no break, but it is the last case, so control simply leaves the switch.
      case 1:
      {
        NativeAd nativeAdRequest = EditAddQuickLinkActivity.nativeAd;
      }
    }
  }
}
