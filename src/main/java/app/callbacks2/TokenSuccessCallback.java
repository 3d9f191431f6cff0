/*
 * Success listener for a token request that stores a non-empty token through the activity's
 * preferenceHelper and only logs a warning for a null or empty one.
 */
package app.callbacks2;

import android.text.TextUtils;
import android.util.Log;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TokenSuccessCallback implements OnSuccessListener {
    public final GetMobileNumberOnlyActivity activity;

    public TokenSuccessCallback(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String or the cast throws ClassCastException; null passes the cast
        // and is caught by isEmpty.
        String newToken = (String) result;
        // Reading the static field triggers GetMobileNumberOnlyActivity's class initialization.
        int requestCode = GetMobileNumberOnlyActivity.defaultCode;
        if (!TextUtils.isEmpty(newToken)) {
            Log.d("TAG", "retrieve token successful");
            activity.preferenceHelper.setFirebaseToken(activity.getApplicationContext(), newToken);
        } else {
            Log.w("TAG", "token should not be null...");
        }
    }
}
