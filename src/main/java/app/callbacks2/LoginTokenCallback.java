/*
 * Receives a messaging token. When it is non-empty, the token is stored and the user is registered
 * with the temporary phone, typed name, district, token and language, and LoginCallback handles
 * the reply. A null or empty token only logs a warning, so registration does not start.
 */
package app.callbacks2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import app.network.ApiClient;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LoginTokenCallback implements OnSuccessListener {

    public final GetMobileNumberOnlyActivity activity;

    public LoginTokenCallback(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        String token = (String) result;
        final GetMobileNumberOnlyActivity activity = this.activity;
        if (!TextUtils.isEmpty(token)) {
            Log.d("TAG", "retrieve token successful : " + token);
            Context context = activity.getApplicationContext();
            PreferenceStore ph = activity.preferenceHelper;
            // The token must be saved before the request is built, because the request reads it
            // back from preferences.
            ph.setFirebaseToken(context, token);
            // The language value is sent as its decimal string form.
            Call<String> subtaskCall = ApiClient.getService().registerUserBasic(
                    ph.getTempPhone(activity.getApplicationContext()),
                    activity.nameInput.getText().toString(),
                    ph.getDistrictId(activity.getApplicationContext()),
                    ph.getFirebaseToken(activity.getApplicationContext()),
                    String.valueOf(ph.getLanguage(activity.getApplicationContext())));
            subtaskCall.enqueue(new LoginCallback(activity));
        } else {
            Log.w("TAG", "token should not be null...");
        }
    }
}
