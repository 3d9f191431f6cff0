/*
 * Loads the download list once an interstitial ad is dismissed or fails to show. The activity's
 * fromDb flag picks the argument passed to loadDownloads and decides whether two owner views are
 * shown. A show failure clears the ad and reuses the dismissal logic.
 */
package com.elverel.stepupgujarat.activity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Handles ad display events for the download list.
 */
public final class DownloadListAdCallback extends FullScreenContentCallback {
  public final DownloadListActivity.InterstitialLoadCallback owner;

  public DownloadListAdCallback(DownloadListActivity.InterstitialLoadCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    // Called when ad is dismissed.
    final var manager = owner.activity;

    manager.interstitialAd = null;
    Log.d("TAG", "The ad was dismissed.");
    // When fromDb is true, the list loads with "0" and both views are shown. When it is false, the
    // list loads with "1" and both views are hidden.
    if (manager.fromDb) {
      manager.loadDownloads("0");
      owner.firstView.setVisibility(View.VISIBLE);
      owner.secondView.setVisibility(View.VISIBLE);
    } else {
      manager.loadDownloads("1");
      owner.firstView.setVisibility(View.GONE);
      owner.secondView.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    // Called when fullscreen content failed to show.
    owner.activity.interstitialAd = null;
    Log.d("TAG", "The ad failed to show.");
    // Delegating means the list still loads and the views are still set when the ad could not be
    // displayed.
    onAdDismissedFullScreenContent();
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    Log.d("TAG", "The ad was shown.");
  }
}
