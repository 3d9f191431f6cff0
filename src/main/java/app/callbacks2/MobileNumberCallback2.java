package app.callbacks2;

import android.content.Context;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import app.tasks.ApiResult;
import app.tasks.LocationResultListener;

/**
 * Stores the result of the completed task as the Firebase token.
 */
public final class MobileNumberCallback2 implements LocationResultListener {
    public final GetMobileNumberOnlyActivity activity;

    @Override
    public final void onComplete(ApiResult result) {
        int code = GetMobileNumberOnlyActivity.defaultCode;
        Context applicationContext = this.activity.getApplicationContext();
        // The result is cast to String, so any other result type throws ClassCastException.
        this.activity.preferenceHelper.setFirebaseToken(applicationContext, (String) result.getResult());
    }

    public MobileNumberCallback2(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }
}
