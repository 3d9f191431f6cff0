/*
 * Completion listener for a token fetch on the mobile number screen. On success the result is cast
 * to a String and saved as the Firebase token in the activity's preferences.
 */
package app.callbacks2;

import android.content.Context;
import android.util.Log;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class MobileNumberTokenSuccessListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        int defaultCode = GetMobileNumberOnlyActivity.defaultCode;
        GetMobileNumberOnlyActivity getMobileNumberOnlyActivity = this.activity;
        // A failed task returns at once, leaving any token stored earlier untouched.
        if (!task.isSuccessful()) {
            return;
        }
        Log.d("TAG", "retrieve token successfulCMP : ");
        Context applicationContext = getMobileNumberOnlyActivity.getApplicationContext();
        // The task result must be a String, or this cast throws ClassCastException.
        String token = (String) task.getResult();
        getMobileNumberOnlyActivity.preferenceHelper.setFirebaseToken(applicationContext, token);
    }

    public final GetMobileNumberOnlyActivity activity;

    public MobileNumberTokenSuccessListener(GetMobileNumberOnlyActivity getMobileNumberOnlyActivity) {
        this.activity = getMobileNumberOnlyActivity;
    }
}
