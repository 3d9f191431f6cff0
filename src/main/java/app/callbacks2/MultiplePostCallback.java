/*
 * Retrofit callback that reads status from the top-level JSON object and toasts Success for 200 or
 * the server's message otherwise.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.MultiplePostActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiplePostCallback implements Callback<String> {
    public final MultiplePostActivity activity;

    public MultiplePostCallback(MultiplePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body());
                int status = object.getInt("status");
                // Any status other than 200 shows message; a missing message key throws into the
                // catch.
                if (status == 200) {
                    Toast.makeText(activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // The progress bar is hidden here only when parsing succeeds; a non-2xx response
                // or a JSON error leaves it as it is.
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
