/*
 * Handles the server reply to the mobile-number step of GetMobileNumberWebActivity. A successful
 * response whose body parses as a JSON object moves on to requestOtp with the stored number and
 * extra. A network failure, a non-successful status or a body that fails to parse only closes the
 * activity's progress dialog.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.GetMobileNumberWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MobileLoginCallback implements Callback<String> {
    public final GetMobileNumberWebActivity activity;
    public final String mobileNumber;
    public final String extra;

    public MobileLoginCallback(GetMobileNumberWebActivity activity, String mobileNumber, String extra) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.extra = extra;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        try {
            // The dialog calls sit inside try/catch, so any exception they throw is printed
            // instead of escaping the callback.
            this.activity.progressDialog.cancel();
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is thrown away. Parsing only checks the body, and a non-JSON
                // body jumps to the catch without requesting an OTP.
                new JSONObject(response.body());
                // The progress dialog is not closed on this path.
                GetMobileNumberWebActivity.requestOtp(this.activity, this.mobileNumber, this.extra);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    this.activity.progressDialog.cancel();
                    this.activity.progressDialog.dismiss();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            try {
                this.activity.progressDialog.cancel();
                this.activity.progressDialog.dismiss();
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        }
    }
}
