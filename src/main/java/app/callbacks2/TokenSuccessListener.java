/*
 * Receives a messaging token from a Play services task and stores it through preferenceHelper. It
 * then sends the token with the mobile number to addAdminNotification, and MobileNumberCallback3
 * handles the response. A null or empty token only logs a warning, and nothing is sent.
 */
package app.callbacks2;

import android.text.TextUtils;
import android.util.Log;

import app.network.ApiClient;
import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import retrofit2.Call;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TokenSuccessListener implements OnSuccessListener {
    public final GetMobileNumberOnlyActivity activity;
    public final String mobileNumber;

    public TokenSuccessListener(GetMobileNumberOnlyActivity activity, String mobileNumber) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener is raw, so the result arrives as Object; a non-String result throws
        // ClassCastException here.
        String token = (String) result;
        if (!TextUtils.isEmpty(token)) {
            Log.d("TAG", "retrieve token successful : " + token);
            activity.preferenceHelper.setFirebaseToken(
                    activity.getApplicationContext(),
                    token
            );
            // The token is read back from preferences rather than taken from the local variable,
            // so the request carries the stored value.
            Call<String> mobileCall = ApiClient.getApi().addAdminNotification(
                    activity.preferenceHelper.getFirebaseToken(activity.getApplicationContext()),
                    mobileNumber
            );
            mobileCall.enqueue(new MobileNumberCallback3(activity));
        } else {
            Log.w("TAG", "token should not be null...");
        }
    }
}
