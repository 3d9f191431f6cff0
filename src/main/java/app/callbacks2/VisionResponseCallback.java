/*
 * Reports the result of a vision image request with a toast. A JSON status of 200 shows Success,
 * any other status shows the server's message, and both paths hide the progress bar. A network
 * failure logs the error and hides the progress bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.VisionImageActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback implementation for processing vision image responses.
 *
 * <p>This callback validates the response status code and displays
 * appropriate feedback to the user.</p>
 *
 * <p>Expected response format:</p>
 * <pre>
 * {
 *   "status": 200,
 *   "message": "Success message"
 * }
 * </pre>
 *
 * @see Callback
 */
public final class VisionResponseCallback implements Callback<String> {

    public final VisionImageActivity activity;

    public VisionResponseCallback(VisionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body());
                int status = json.getInt("status");

                // The status comes from the body, so a reply with HTTP success can still carry a
                // non-200 status and reach the message toast.
                if (status == 200) {
                    Toast.makeText(activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                    activity.progressBar.setVisibility(View.GONE);
                    return;
                }

                // This toast uses activity.activity as its context, while the success toast uses
                // the application context.
                Toast.makeText(activity.activity, json.getString("message"), Toast.LENGTH_SHORT).show();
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
