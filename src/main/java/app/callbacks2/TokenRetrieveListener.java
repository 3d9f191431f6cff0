/*
 * Receives the messaging token for GetMobileNumberOnlyActivity. A non-empty token is saved in
 * preferences, and then the user is registered with the temporary phone, the typed name, the
 * district id, the stored token and the language number. MobileNumberLoginCallback handles the
 * registration reply. An empty or null token only logs a warning.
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

public final class TokenRetrieveListener implements OnSuccessListener {
    public final GetMobileNumberOnlyActivity activity;

    public TokenRetrieveListener(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast expects the task result to be a String. TextUtils.isEmpty treats both null and
        // "" as empty.
        String tokenParam = (String) obj;
        int code = GetMobileNumberOnlyActivity.defaultCode;
        GetMobileNumberOnlyActivity owner = activity;
        if (!TextUtils.isEmpty(tokenParam)) {
            Log.d("TAG", "retrieve token successful");

            Context applicationContext = owner.getApplicationContext();
            PreferenceStore prefs = owner.preferenceHelper;
            prefs.setFirebaseToken(applicationContext, tokenParam);

            String phone = prefs.getTempPhone(owner.getApplicationContext());
            String name = owner.nameInput.getText().toString();
            String districtId = prefs.getDistrictId(owner.getApplicationContext());
            // Reads back the token that was just stored above.
            String token = prefs.getFirebaseToken(owner.getApplicationContext());
            // The language int is sent as text, so 2 becomes "2".
            String language = String.valueOf(prefs.getLanguage(owner.getApplicationContext()));

            Call<String> call = ApiClient.getApiService().registerUserBasic(phone, name, districtId, token, language);
            call.enqueue((new MobileNumberLoginCallback(owner)));
        } else {
            Log.w("TAG", "token should not be null...");
        }
    }
}
