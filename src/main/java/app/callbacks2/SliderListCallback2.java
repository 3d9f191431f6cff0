/*
 * Reports the outcome of a slider list request as a toast. The status in the JSON body decides the
 * message: 200 shows "Success" and any other value shows the server's message field. The progress
 * bar is hidden after either toast, and also on network failure or an unsuccessful code.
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

public final class SliderListCallback2 implements Callback<String> {

    private final SliderListActivity activity;

    public SliderListCallback2(final SliderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                final JSONObject jsonObject = new JSONObject(response.body());
                // A body without an integer status, or a non-200 reply without a message, ends in
                // the catch, which only prints the trace.
                int status = jsonObject.getInt("status");
                if (status == 200) {
                    Toast.makeText(activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
                activity.progressBar.setVisibility(View.GONE);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
