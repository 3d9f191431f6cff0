/*
 * Handles a service or product submission response: a body whose status field is 200 shows
 * Success, and any other status shows the body's message field as a toast. Every path, whether
 * success, parse error, unsuccessful HTTP response or network failure, ends with the progress bar
 * hidden.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.ServiceProductListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServiceProductCallback implements Callback<String> {
    public final ServiceProductListActivity activity;

    public ServiceProductCallback(ServiceProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable error) {
        error.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // A body with no status, or a non-200 body with no message, throws JSONException
                // and skips the toast; the catch still hides the progress bar.
                int i = jsonObject.getInt("status");
                if (i == 200) {
                    Toast.makeText(this.activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // The progress bar is hidden once the body has been handled.
                this.activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
