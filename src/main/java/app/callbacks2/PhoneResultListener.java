/*
 * Receives the result of an asynchronous task on the mobile-number screen and stores its result as
 * the Firebase token through the screen's preference helper. A failed task leaves the stored token
 * unchanged.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PhoneResultListener implements OnCompleteListener {
    public final GetMobileNumberOnlyActivity activity;

    @Override
    public final void onComplete(Task task) {
        int i = GetMobileNumberOnlyActivity.defaultCode;
        if (!task.isSuccessful()) {
            return;
        }
        // The cast requires the task to produce a String. Any other result type throws
        // ClassCastException before anything is stored.
        String token = (String) task.getResult();
        activity.preferenceHelper.setFirebaseToken(activity.getApplicationContext(), token);
    }

    public PhoneResultListener(GetMobileNumberOnlyActivity owner) {
        this.activity = owner;
    }
}
