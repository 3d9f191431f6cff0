/*
 * Fills the state list from the server and shows it. The body must be a JSON object whose
 * "pro_img" array holds entries that Gson maps to District. Each entry is appended to the
 * activity's stateList, and then a new StateAdapter is set on stateRecycler. The progress bar is
 * hidden on every outcome.
 */
package app.callbacks2;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.StateActivity;
import com.elverel.stepupgujarat.beans.District;

import app.ui.StateAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StateCallback implements Callback<String> {
    public final StateActivity activity;

    public StateCallback(StateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                Log.e("INOF", "VH " + response.body());
                JSONObject json = new JSONObject(response.body());
                JSONArray array = json.getJSONArray("pro_img");
                // Entries are appended without replacing earlier ones, so a second response adds
                // to what stateList already holds.
                for (int i = 0; i < array.length(); i++) {
                    String data = array.getJSONObject(i).toString();
                    District district = (District) new Gson().fromJson(data, District.class);
                    activity.stateList.add(district);
                }
                // The FROMFIRST flag is read from the STEPUPKUTCH preferences, is false when it
                // was never saved, and is passed to the adapter.
                boolean fromFirst = activity.getApplicationContext()
                        .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("FROMFIRST", false);
                StateAdapter stateAdapter = new StateAdapter(activity.hostActivity, activity.stateList, fromFirst);
                activity.stateRecycler.setAdapter(stateAdapter);
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
