package crash.nativesession;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.internal.ads.t30;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.FeedbackActivity;

import deferred.Deferred;
import deferred.Provider;

import nativead.LogTag;

import templates.NativeAdStyles;

/**
 * One class serves several callbacks, and kind decides how payload is read. As a deferred handler,
 * payload must be a session id string.
 */
public final class NativeAdTask implements Deferred.Handler, LogTag.AdLoadListener {
    public final int kind;
    public final Object payload;

    public NativeAdTask(int type, Object payload) {
        this.kind = type;
        this.payload = payload;
    }

    @Override
    public final void onTaskReady(Provider task) {
        // The payload is the session id captured when the task was queued.
        String originSessionId = (String) this.payload;
        NativeSession session = (NativeSession) task.get();
        session.finalizeSession(originSessionId);
    }

    @Override
    public final void onNativeAdLoaded(t30 nativeAd) {
        // Kind 1 expects an AddJobActivity payload; every other kind casts payload to
        // FeedbackActivity.
        switch (this.kind) {
            case 1: {
                AddJobActivity addJobActivity = (AddJobActivity) this.payload;
                LogTag previousAd = AddJobActivity.pendingReleaser;
                NativeAdStyles styles = new NativeAdStyles();
                // -1 is ARGB 0xFFFFFFFF, opaque white.
                styles.backgroundColor = new ColorDrawable(-1);
                // The static field keeps only the latest ad, replacing the one read just above.
                AddJobActivity.pendingReleaser = nativeAd;
                addJobActivity.adTemplate.setStyles(styles);
                addJobActivity.adTemplate.setNativeAd(nativeAd);
                return;
            }
            default: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.payload;
                LogTag previousAd = FeedbackActivity.nativeAdHandle;
                NativeAdStyles styles2 = new NativeAdStyles();
                styles2.backgroundColor = new ColorDrawable(-1);
                FeedbackActivity.nativeAdHandle = nativeAd;
                feedbackActivity.adTemplateView.setStyles(styles2);
                feedbackActivity.adTemplateView.setNativeAd(nativeAd);
                return;
            }
        }
    }
}
