/*
 * Reports the result of a slider-list request in a toast: status 200 shows "Success", any other
 * status shows the server's message, and a non-2xx response shows "Failed". In these cases the
 * progress bar is hidden. A body that is not a JSON object, or that lacks status or message, is
 * only logged.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.SliderListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderListCallback implements Callback<String> {

    public final SliderListActivity activity;

    public SliderListCallback(SliderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject root = new JSONObject(response.body());
                int status = root.getInt("status");
                SliderListActivity activity = this.activity;
                if (status == 200) {
                    Toast.makeText(activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                } else {
                    // The server's message is shown as given, with the activity itself as the
                    // toast context.
                    Toast.makeText(activity, root.getString("message"), Toast.LENGTH_SHORT).show();
                }
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
