/*
 * Handles the first server reply in the mobile-number flow and then picks the next step from the
 * entered number. For one fixed number it calls loginWithNumber with the stored OTP phone and
 * continues in MobileLoginCallback. For any other number it starts the OTP request through
 * GetMobileNumberWebActivity.requestOtp. Every dead end (invalid JSON, an HTTP error or a network
 * failure) closes the progress dialog instead.
 */
package app.callbacks2;

import app.network.ApiClient;

import com.elverel.stepupgujarat.activity.GetMobileNumberWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MobileNumberCallback5 implements Callback<String> {
    public final GetMobileNumberWebActivity activity;
    public final String number, title;

    public MobileNumberCallback5(GetMobileNumberWebActivity activity, String number, String title) {
        this.activity = activity;
        this.number = number;
        this.title = title;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body is parsed only to confirm it is JSON; a parse failure skips both next
                // steps.
                new JSONObject(response.body());
                // the fixed number goes through a separate login call
                if (number.equalsIgnoreCase("5550100199")) {
                    ApiClient.getApiService().loginWithNumber(activity.sessionStore.getOtpPhone(activity.getApplicationContext()), number).enqueue(new MobileLoginCallback(activity, title, number));
                } else {
                    GetMobileNumberWebActivity.requestOtp(activity, title, number);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // cancel() also dismisses the dialog and fires any cancel listener. Both calls are
                // inside a try, so a dialog that can no longer be closed only logs the exception.
                try {
                    activity.progressDialog.cancel();
                    activity.progressDialog.dismiss();
                } catch (Exception f) {
                    f.printStackTrace();
                }

            }
        } else {
            try {
                activity.progressDialog.cancel();
                activity.progressDialog.dismiss();
            } catch (Exception f) {
                f.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        try {
            activity.progressDialog.cancel();
            activity.progressDialog.dismiss();
        } catch (Exception f) {
            f.printStackTrace();
        }
    }
}
