/*
 * Listener for Mobile Ads SDK initialization whose constructor stores a screen type. Once
 * initialization completes, the switch reads the static native ad of the feedback screen for type
 * 0 and the static native ad of the download list screen for every other type.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddFeedbackActivity;
import com.elverel.stepupgujarat.activity.DownloadListActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class ActivityLaunchCallback implements OnInitializationCompleteListener {
    public final int screenType;

    public ActivityLaunchCallback(int type) {
        screenType = type;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (screenType) {
            case 0: {
                NativeAd tag = AddFeedbackActivity.nativeAd;
                break;
            }
            default: {
                NativeAd tag = DownloadListActivity.nativeAd;
                break;
            }
        }
    }
}
