/*
 * Completion listener for a task whose result is a token string. On success it saves that string
 * through the activity's preferenceHelper, and a failed task changes nothing.
 */
package app.callbacks2;

import android.content.Context;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class GetMobileNumberListener implements OnCompleteListener {
    public final GetMobileNumberOnlyActivity activity;

    public GetMobileNumberListener(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task s) {
        int defaultValue = GetMobileNumberOnlyActivity.defaultCode;
        GetMobileNumberOnlyActivity a = activity;
        Context context = a.getApplicationContext();
        if (!s.isSuccessful()) {
            return;
        }
        // The raw Task's result is cast to String, so a task yielding another type throws
        // ClassCastException.
        String token = (String) s.getResult();
        a.preferenceHelper.setFirebaseToken(context, token);
    }
}
