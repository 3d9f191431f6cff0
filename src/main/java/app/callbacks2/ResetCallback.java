package app.callbacks2;

import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditServiceProductActivity;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.initialization.InitializationStatus;
/**
 * Type 0 reads EditAddDownloadListActivity.nativeAd; any other value reads
 * EditServiceProductActivity.nativeAd. Neither value is used.
 */
public final class ResetCallback implements OnInitializationCompleteListener {
    public final int type;

    public ResetCallback(int type) {
        this.type = type;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Only reads the activity's static field, which triggers its class initialization.
        switch (type) {
            case 0: {
                NativeAd releasable = EditAddDownloadListActivity.nativeAd;
                break;
            }
            default: {
                NativeAd task = EditServiceProductActivity.nativeAd;
                break;
            }
        }
    }
}
