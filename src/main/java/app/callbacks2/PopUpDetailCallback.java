/*
 * Reports the outcome of a PopUpDetailActivity request. A JSON body with status 200 shows
 * "Success"; any other status shows the server's message field. The progress bar is hidden after
 * either toast.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.PopUpDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopUpDetailCallback implements Callback<String> {
    public final PopUpDetailActivity activity;

    public PopUpDetailCallback(PopUpDetailActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-success HTTP response, or a JSONException such as a missing status or message key,
        // leaves the progress bar visible; only onFailure hides it.
        if (response.isSuccessful()) { try { JSONObject jsonObject = new JSONObject(response.body()); int responseCode = jsonObject.getInt("status");
            if (responseCode == 200) {
                Toast.makeText(activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show(); } else {
                Toast.makeText(activity.self, jsonObject.getString("message"), Toast.LENGTH_SHORT).show(); } activity.progressBar.setVisibility(View.GONE); } catch (JSONException e) { e.printStackTrace(); } } } @Override
    public void onFailure(Call<String> call, Throwable t) { t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE); } }
