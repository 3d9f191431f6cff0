package app.callbacks2;

import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditServiceProductActivity;

/**
 * Type 0 reads EditAddDownloadListActivity.activeReleasable; any other value reads
 * EditServiceProductActivity.loadTask. Neither value is used.
 */
public final class ResetCallback implements u6.c_2 {
    public final int type;

    public ResetCallback(int type) {
        this.type = type;
    }

    @Override
    public void a() {
        // Only reads the activity's static field, which triggers its class initialization.
        switch (type) {
            case 0: {
                c7.b_2 releasable = EditAddDownloadListActivity.activeReleasable;
                break;
            }
            default: {
                c7.b_2 task = EditServiceProductActivity.loadTask;
                break;
            }
        }
    }
}
