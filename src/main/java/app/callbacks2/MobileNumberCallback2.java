/*
 * Saves the string result of a completed Play services task as the Firebase token through the
 * activity's preference helper; a failed task is ignored and nothing is saved.
 */
package app.callbacks2;

import android.content.Context;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class MobileNumberCallback2 implements OnCompleteListener {
    public final GetMobileNumberOnlyActivity activity;

    @Override
    public final void onComplete(Task result) {
        int code = GetMobileNumberOnlyActivity.defaultCode;
        // getResult is reached only once the task has succeeded, since reading it from a failed
        // task throws.
        if (!result.isSuccessful()) {
            return;
        }
        Context applicationContext = this.activity.getApplicationContext();
        this.activity.preferenceHelper.setFirebaseToken(applicationContext, (String) result.getResult());
    }

    public MobileNumberCallback2(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }
}
