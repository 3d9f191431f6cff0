/*
 * Receives a loaded native ad, stores it in AddBookActivity's static nativeAd field, and then
 * renders it in that activity's template view.
 */
package adlistener;

import android.graphics.drawable.ColorDrawable;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

/** Shows AddBookActivity's native ad and keeps it in the static field its onStop releases. */
public final class AdListenerWrapper implements NativeAd.OnNativeAdLoadedListener {
    public final AddBookActivity activity;

    public AdListenerWrapper(AddBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is stored before it is rendered, so the static field points to it even if styling
        // or binding throws.
        AddBookActivity.nativeAd = nativeAd;
        // The int -1 is the ARGB value 0xFFFFFFFF, so the main background is opaque white. Styles
        // are applied before the ad is bound.
        activity.nativeAdView.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(-1)).build());
        activity.nativeAdView.setNativeAd(nativeAd);
    }
}
