/*
 * Handles the reply to adding an event. On success it reads the new event id, sends a notification
 * for it, and replaces any open event list with a fresh EventActivity. A parse error, non-success
 * status or network failure instead hides the progress bar and re-enables submit, so the form can
 * be sent again.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddEventCallback4 implements Callback<String> {
    public final AddEventActivity activity;

    public AddEventCallback4(AddEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body());
                // The body must hold an add_event array whose first object has an integer
                // event_id; anything else throws JSONException, which is handled below.
                JSONObject obj = json.getJSONArray("add_event").getJSONObject(0);
                AddEventActivity.sendEventNotification(activity, String.valueOf(obj.getInt("event_id")));
                Intent intent = new Intent(activity.activity, EventActivity.class);
                intent.putExtra("FROMPROFILE", true);
                // Closing the tracked EventActivity first leaves only the one started below.
                if (EventActivity.isActive) {
                    EventActivity.instance.finish();
                }
                activity.finish();
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                activity.submitButton.setEnabled(true);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }
}
