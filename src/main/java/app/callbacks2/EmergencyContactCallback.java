/*
 * Retrofit callback for an EmergencyContactActivity request that hides the progress bar once the
 * call ends, whatever the outcome.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmergencyContactCallback implements Callback<String> {
    public final EmergencyContactActivity activity;

    public EmergencyContactCallback(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        EmergencyContactActivity a = activity;
        if (response.isSuccessful()) {
            try {
                // Parsed only to check that the body is JSON; the return skips the shared hide
                // below, while a JSONException or a non-2xx reply falls through to it.
                JSONObject jsonObject = new JSONObject(response.body());
                a.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        a.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        // On a network or conversion failure the stack trace is printed and the bar is hidden.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
