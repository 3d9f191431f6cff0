/*
 * Receives a loaded native ad and installs it in one of two screens, chosen by kind. Kind 1 treats
 * payload as an AddJobActivity and any other kind as a FeedbackActivity, so a mismatched payload
 * fails with ClassCastException. Either way the ad is stored in that activity's static nativeAd
 * field. A template style with a ColorDrawable(-1) main background is applied to the screen's
 * template view, then the ad is set on it.
 */
package crash.nativesession;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.FeedbackActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public final class NativeAdTask implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object payload;

    public NativeAdTask(int type, Object payload) {
        this.kind = type;
        this.payload = payload;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 1: {
                AddJobActivity addJobActivity = (AddJobActivity) this.payload;
                NativeAd previousAd = AddJobActivity.nativeAd;
                NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
                styles.withMainBackgroundColor(new ColorDrawable(-1));
                // Overwrites the static field, so it always refers to the most recently loaded ad.
                AddJobActivity.nativeAd = nativeAd;
                // Styles are applied before the ad is set.
                addJobActivity.adTemplate.setStyles(styles.build());
                addJobActivity.adTemplate.setNativeAd(nativeAd);
                return;
            }
            default: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.payload;
                NativeAd previousAd = FeedbackActivity.nativeAd;
                NativeTemplateStyle.Builder styles2 = new NativeTemplateStyle.Builder();
                styles2.withMainBackgroundColor(new ColorDrawable(-1));
                FeedbackActivity.nativeAd = nativeAd;
                feedbackActivity.adTemplateView.setStyles(styles2.build());
                feedbackActivity.adTemplateView.setNativeAd(nativeAd);
                return;
            }
        }
    }
}
