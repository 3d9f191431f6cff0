package app.callbacks2;

import actions.ActionCallback;
import ads.VideoListFragment;
import com.elverel.stepupgujarat.activity.DownloadListActivity;
import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;
import logging.LogTag;

/**
 * Kind 0 reads DownloadListActivity, kind 1 reads EditRecentVideoActivity, and every other value,
 * negatives included, falls to VideoListFragment.
 */
public final class StaticFieldResetTask implements ActionCallback {

    // Only reads the static field picked by kind.
    @Override
    public final void execute() {
        // Reading a non-constant static field makes Java initialize its class on first use, so
        // each branch can trigger that class's static setup.
        switch (this.kind) {
            case 0: {
                LogTag downloadTag = DownloadListActivity.activeReleasable;
                break;
            }
            case 1: {
                LogTag editTag = EditRecentVideoActivity.adController;
                break;
            }
            default: {
                LogTag loaderTag = VideoListFragment.activeLoader;
                break;
            }
        }
    }

    public final int kind;

    public StaticFieldResetTask(int kind) {
        this.kind = kind;
    }
}
