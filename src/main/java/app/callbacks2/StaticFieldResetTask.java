/*
 * Ads SDK initialization listener that, once initialization completes, reads one static native ad
 * reference chosen by kind. Kind 0 reads the download list's, kind 1 the recent video editor's,
 * and any other value the video list fragment's active loader.
 */
package app.callbacks2;

import ads.VideoListFragment;
import com.elverel.stepupgujarat.activity.DownloadListActivity;
import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class StaticFieldResetTask implements OnInitializationCompleteListener {

    // Only reads the static field picked by kind.
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.kind) {
            case 0: {
                NativeAd downloadTag = DownloadListActivity.nativeAd;
                break;
            }
            case 1: {
                NativeAd editTag = EditRecentVideoActivity.nativeAd;
                break;
            }
            default: {
                NativeAd loaderTag = VideoListFragment.activeLoader;
                break;
            }
        }
    }

    /**
     * Fixed at construction. Values other than 0 and 1, including negatives, take the default
     * branch.
     */
    public final int kind;

    public StaticFieldResetTask(int kind) {
        this.kind = kind;
    }
}
