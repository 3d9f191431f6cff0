/*
 * When the call succeeds and its body parses as a JSON object, empties the activity's
 * contactGroups and currentContacts and calls loadContacts. Every other outcome only hides the
 * progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmergencyContactRefreshCallback implements Callback<String> {
    public final EmergencyContactActivity activity;

    public EmergencyContactRefreshCallback(EmergencyContactActivity activity) { this.activity = activity; }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try { JSONObject jsonObject = new JSONObject(response.body());
            // Both lists are cleared before loadContacts, so it starts from empty lists.
            activity.contactGroups.clear();
            activity.currentContacts.clear(); activity.loadContacts(); return; } catch (JSONException e) { e.printStackTrace(); } } activity.progressBar.setVisibility(View.GONE); } @Override
    public void onFailure(Call<String> call, Throwable t) { t.printStackTrace(); activity.progressBar.setVisibility(View.GONE);
    } }
