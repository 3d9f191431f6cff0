/*
 * Handles the server reply for QuickLinkActivity. A successful HTTP response is parsed as JSON,
 * and its status field decides between a "Success" toast and a toast of the message field. The
 * progress bar is hidden on every path, including a network failure.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.QuickLinkActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final
class QuickLinkCallback2
implements Callback<String>
{

    public QuickLinkCallback2(QuickLinkActivity quickLinkActivity)
    {
        activity = quickLinkActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // getInt throws JSONException if status is missing or not a number; the exception
                // is only logged, so no toast appears.
                int status = jsonObject.getInt("status");
                if (status == 200) {
                    Toast.makeText(activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                } else {
                    // Any JSON status other than 200, e.g. 400, shows the server's own message
                    // text.
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * A field to store the activity upon which this listener is added
     */
    public final QuickLinkActivity activity;
}
