package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddFeedbackActivity;
import com.elverel.stepupgujarat.activity.DownloadListActivity;

import c7.LogTag;
import u6.ActionCallback;

/**
 * a() reads a static field chosen by screenType: 0 reads AddFeedbackActivity's, any other value
 * reads DownloadListActivity's. Reading it runs that class's static initialization if it has not
 * yet run.
 */
public final class ActivityLaunchCallback implements ActionCallback {
    public final int screenType;

    public ActivityLaunchCallback(int type) {
        screenType = type;
    }

    @Override
    public void a() {
        switch (screenType) {
            case 0: {
                LogTag tag = AddFeedbackActivity.loadingDisposable;
                break;
            }
            default: {
                LogTag tag = DownloadListActivity.activeReleasable;
                break;
            }
        }
    }
}
