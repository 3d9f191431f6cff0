/*
 * Puts a freshly loaded native ad into EmergencyContactActivity's static nativeAd field and binds
 * it to that screen's template container.
 */
package ads;

import android.graphics.drawable.ColorDrawable;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

/** Shows the loaded native ad on the government contacts screen, which releases it on stop. */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final EmergencyContactActivity activity;

    public NativeAdListener(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The static field is assigned first, so it points to this ad even if the view calls below
        // throw.
        EmergencyContactActivity.nativeAd = nativeAd;
        // The int -1 is the ARGB value 0xFFFFFFFF, an opaque white background. It is set before
        // setNativeAd so the ad is drawn with it.
        activity.nativeAdContainer.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(-1)).build());
        activity.nativeAdContainer.setNativeAd(nativeAd);
    }
}
