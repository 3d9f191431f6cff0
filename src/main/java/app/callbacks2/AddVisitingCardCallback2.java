/*
 * Handles the reply to adding a visiting card. The first element of add_visiting decides the
 * outcome. Success "200" uploads the card and sends a card notification under the returned
 * brand_id. Before that, it refreshes user info for the district when the stored OTP phone matches
 * the value passed in. Either way a short toast reports the result and the progress bar is hidden.
 * Network failures, non-2xx replies and malformed JSON only hide the bar.
 */
package app.callbacks2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddVisitingCardCallback2 implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // userEmail is matched below against the stored OTP phone and passed with the brand id to
        // the upload and notification calls.
        String str = this.userEmail;
        AddEditVisitingCardActivity addEditVisitingCardActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // Both log lines print the raw reply for debugging before it is parsed.
                Log.e("EMAIL ", "JBJIN " + this.emailAddress);
                Log.e("EMAIL ", "JBJIN " + response.body());
                JSONObject jsonObject = new JSONObject(response.body()).getJSONArray("add_visiting").getJSONObject(0);
                AddEditVisitingCardActivity toastContext;
                String message;
                if (jsonObject.getString("success").equalsIgnoreCase("200")) {
                    String brandId = String.valueOf(jsonObject.getInt("brand_id"));
                    PreferenceStore preferenceStore = addEditVisitingCardActivity.preferences;
                    // The user info upload runs only when the passed value equals the stored OTP
                    // phone, ignoring case.
                    if (preferenceStore.getOtpPhone(addEditVisitingCardActivity.getApplicationContext()).equalsIgnoreCase(str)) {
                        String districtId = addEditVisitingCardActivity.districtId;
                        MediaUtils.uploadUserInfo(addEditVisitingCardActivity.activityRef, districtId);
                    }
                    // The upload runs before the notification, both with the brand id as a decimal
                    // string, so 12 becomes "12".
                    AddEditVisitingCardActivity.uploadVisitingCard(addEditVisitingCardActivity, brandId, str);
                    AddEditVisitingCardActivity.sendCardNotification(addEditVisitingCardActivity, brandId, str);
                    toastContext = addEditVisitingCardActivity.activityRef;
                    message = "Visiting Card Added Successfully";
                } else {
                    toastContext = addEditVisitingCardActivity.activityRef;
                    message = "Something went wrong";
                }
                // This toast and the hide below run for both success values. Only the message text
                // differs.
                Toast.makeText(toastContext, message, 0).show();
                addEditVisitingCardActivity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addEditVisitingCardActivity.progressBar.setVisibility(View.GONE);
    }

    public final AddEditVisitingCardActivity activity;
    public final String emailAddress;
    public final String userEmail;

    public AddVisitingCardCallback2(AddEditVisitingCardActivity addEditVisitingCardActivity, String str, String str2) {
        this.activity = addEditVisitingCardActivity;
        this.emailAddress = str;
        this.userEmail = str2;
    }
}
