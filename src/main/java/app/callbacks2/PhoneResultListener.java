package app.callbacks2;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

/**
 * Receives the task's result and stores it as the Firebase token.
 */
public final class PhoneResultListener implements s8.d_2 {
    public final GetMobileNumberOnlyActivity activity;

    @Override
    public final void a(s8.i_2 task) {
        int i = GetMobileNumberOnlyActivity.defaultCode;
        // The cast throws unless the result is a String.
        String token = (String) task.m();
        activity.preferenceHelper.setFirebaseToken(activity.getApplicationContext(), token);
    }

    public PhoneResultListener(GetMobileNumberOnlyActivity owner) {
        this.activity = owner;
    }
}
