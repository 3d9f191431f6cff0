package app.callbacks2;

import android.content.Context;
import android.util.Log;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import tasks.ApiResult;
import tasks.LocationResultListener;

/**
 * Saves the completed task's result as the Firebase token in preferences.
 */
public final class MobileNumberTokenSuccessListener implements LocationResultListener {

    @Override
    public final void onComplete(ApiResult task) {
        int defaultCode = GetMobileNumberOnlyActivity.defaultCode;
        GetMobileNumberOnlyActivity getMobileNumberOnlyActivity = this.activity;
        Log.d("TAG", "retrieve token successfulCMP : ");
        Context applicationContext = getMobileNumberOnlyActivity.getApplicationContext();
        // The result must be a String or null. Any other type throws ClassCastException at this
        // cast.
        String token = (String) task.getResult();
        getMobileNumberOnlyActivity.preferenceHelper.setFirebaseToken(applicationContext, token);
    }

    public final GetMobileNumberOnlyActivity activity;

    public MobileNumberTokenSuccessListener(GetMobileNumberOnlyActivity getMobileNumberOnlyActivity) {
        this.activity = getMobileNumberOnlyActivity;
    }
}
