/*
 * Reports the outcome of a request to the user and hides the progress bar afterwards. A 2xx body
 * with "status" 200 shows "Success", and any other status shows the server's "message". A non-2xx
 * response shows its HTTP code, while parse errors or network failures hide the bar without a
 * toast.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StatusToastCallback implements Callback<String>{

    public final Activity activity;
    public final ProgressBar progressBar;

    public StatusToastCallback(AppCompatActivity activity, ProgressBar progressBar){
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

        if (response.isSuccessful())
            try {

                final JSONObject object = new JSONObject(response.body());
                // getInt also accepts a numeric string; a missing or non-numeric status throws
                // JSONException.
                final int status = object.getInt("status");

                // Example: {"status":500,"message":"Bad"} shows "Bad"; without "message" the
                // lookup throws and no toast appears.
                if (status == 200)
                    Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(activity, object.getString("message").toString(), Toast.LENGTH_SHORT).show();

                progressBar.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
                // Hiding the bar here keeps it from staying visible after a malformed reply.
                progressBar.setVisibility(View.GONE);
            }
        else {
            // For example, a 404 reply shows "Request failed: 404".
            Toast.makeText(activity, "Request failed: " + response.code(), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        progressBar.setVisibility(View.GONE);
    }
}
