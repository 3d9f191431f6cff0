/*
 * Retrofit callback for the mobile-number request made from GetMobileNumberOnlyActivity. On a
 * successful HTTP response it makes the country picker clickable, parses the body as JSON and,
 * only if parsing succeeds, calls the activity's static registerUser. Network failure, an
 * unsuccessful status and a parse error each hide the progress bar as well.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GetMobileNumberCallback implements Callback<String> {
    public final GetMobileNumberOnlyActivity activity;

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                activity.countryPicker.setCcpClickable(true);
                String currentStatus = response.body();
                // A body that is not valid JSON throws JSONException here, so registerUser is
                // skipped. The picker has already been made clickable by then.
                JSONObject obj = new JSONObject(currentStatus);
                GetMobileNumberOnlyActivity.registerUser(activity);
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
    public GetMobileNumberCallback(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }
}
