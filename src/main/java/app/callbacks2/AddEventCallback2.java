/*
 * Handles the server reply to an add-event request sent from AddEventActivity through Retrofit. On
 * a successful reply it reads the new event id and asks the activity to send a notification for
 * it. It then closes any running EventActivity and this screen, and opens a fresh EventActivity.
 * On an HTTP error or a network failure it hides the progress bar and re-enables the submit
 * button, so the user can submit again.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddEventCallback2 implements Callback<String> {
  public final AddEventActivity $$activity;

  public AddEventCallback2(AddEventActivity activity) {
    this.$$activity = activity;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        // The body is read as a JSON object such as {"add_event":[{"event_id":42}]}, which gives
        // eventId "42". A missing key or an empty array throws JSONException and ends in the
        // catch.
        JSONObject jsonObject = new JSONObject(response.body());
        JSONArray jsonArray = jsonObject.getJSONArray("add_event");
        String eventId = String.valueOf(jsonArray.getJSONObject(0).getInt("event_id"));
        AddEventActivity.sendEventNotification($$activity, eventId);
        Intent intent = new Intent($$activity.activity, EventActivity.class);
        intent.putExtra("FROMPROFILE", true);
        // The already open EventActivity is finished first, so the one started below is the only
        // instance left.
        if (EventActivity.isActive) {
          EventActivity.instance.finish();
        }
        $$activity.finish();
        $$activity.startActivity(intent);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      $$activity.progressBar.setVisibility(View.GONE);
      $$activity.submitButton.setEnabled(true);
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    $$activity.progressBar.setVisibility(View.GONE);
    $$activity.submitButton.setEnabled(true);
  }
}
