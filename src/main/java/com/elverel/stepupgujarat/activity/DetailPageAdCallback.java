/*
 * Loads the detail page's content only after an interstitial ad has been dismissed or has failed
 * to show. A failed show clears the ad and then runs the same dismissal path. The intent extras
 * choose what to load. A deep-link launch decodes its two strings and loads product images.
 * Otherwise a district id feeds either the status-based load or the brand-details load, and a
 * stored preference can override that id.
 */
package com.elverel.stepupgujarat.activity;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Handles ad display events for the detail page.
 */
public final class DetailPageAdCallback extends FullScreenContentCallback {
  /**
   * Holds the load callback whose activity gives access to the ad field, the intent, the
   * preferences and the loading methods.
   */
  public final DetailPageActivity.InterstitialLoadCallback owner;

  public DetailPageAdCallback(DetailPageActivity.InterstitialLoadCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    owner.activity.interstitialAd = null;
    Log.d("TAG", "The ad was dismissed.");
    if (owner.activity.getIntent().getBooleanExtra("FROMDEEP", false)) {
      final var preferences = owner.activity.getIntent();

      String paramString = preferences.getStringExtra("DISTRICT");
      String brandName = preferences.getStringExtra("DEEPSTR");
      try {
        // URL-decoding turns escapes into characters, so "a%20b" becomes "a b". If UTF-8 is
        // reported as unsupported, the stack trace is printed and the raw string is kept.
        brandName = URLDecoder.decode(brandName, "UTF-8");
      } catch (UnsupportedEncodingException e1) {
        e1.printStackTrace();
      }
      // Only "%20" is replaced here, so "North%20Zone" becomes "North Zone".
      paramString = paramString.replaceAll("%20", " ");
      owner.activity.loadProductImages(paramString, brandName);
      // Returning keeps the deep-link branch from also running the brand and status loads below.
      return;
    }

    owner.activity.brandId = owner.activity.getIntent().getStringExtra("brand_id");
    String str = owner.activity.getIntent().getStringExtra("DIST_ID");
    // A district saved in preferences takes precedence over the intent's DIST_ID for the
    // brand-details load.
    if (owner.activity.preferences.hasDistrict(owner.activity.getApplicationContext())) {
      str = owner.activity.preferences.getDistrictId(owner.activity.getApplicationContext());
    }
    if (owner.activity.getIntent().getBooleanExtra("FROMSTATUS", false)) {
      // The status route reads DIST_ID straight from the intent, so the stored override above does
      // not apply to it.
      owner.activity.loadDetailsFromStatus(owner.activity.getIntent().getStringExtra("DIST_ID"));
    } else {
      owner.activity.loadBrandDetails(str);
    }
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    owner.activity.interstitialAd = null;
    Log.d("TAG", "The ad failed to show.");
    // Delegating to the dismissal handler means the content still loads when the ad never
    // appeared.
    onAdDismissedFullScreenContent();
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    Log.d("TAG", "The ad was shown.");
  }
}
