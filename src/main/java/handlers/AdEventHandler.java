/*
 * Passes a loaded native ad to a TourismDetailFragment. The ad is kept in that class's static
 * sharedHelper, a white main background is set on the fragment's template view, and the ad is
 * bound to it.
 */
package handlers;

import android.graphics.drawable.ColorDrawable;

import ads.TourismDetailFragment;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

/** Native ad of a screen; kind 3 is TourismDetailFragment, whose ad TourismActivity releases. */
public final class AdEventHandler implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object target;

    public AdEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Assumes target is a TourismDetailFragment; any other type throws ClassCastException.
        TourismDetailFragment fragment = (TourismDetailFragment) target;
        TourismDetailFragment.sharedHelper = nativeAd;
        // As an ARGB int, -1 has every bit set, which is opaque white. The styles are set before
        // the ad is bound.
        fragment.nativeAdContainer.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(-1)).build());
        fragment.nativeAdContainer.setNativeAd(nativeAd);
    }
}
