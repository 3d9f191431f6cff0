/*
 * Handles the reply to an event removal request from EventActivity. A successful, parseable reply
 * shows a removal toast in the chosen language, empties the three event lists and tells each
 * adapter its rows are gone. It then reloads the events with fetchEvents and returns early,
 * leaving the progress bar as it is for the reload. An HTTP error, an unparseable body or a
 * network failure only hides the progress bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.EventActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EventRemoveCallback implements Callback<String> {
  public final EventActivity $$activity;

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {

      try {
        JSONObject jsonObject = new JSONObject(response.body());

        // Language codes: 1 Gujarati, 3 English, 2 Hindi
        if ($$activity.prefs.getLanguage($$activity.getApplicationContext()) == 1) {
          Toast.makeText(EventActivity.instance, $$activity.getResources().getString(R.string.guj_remove), Toast.LENGTH_SHORT)
              .show();
        } else if ($$activity.prefs.getLanguage($$activity.getApplicationContext()) == 3) {
          Toast.makeText(EventActivity.instance, $$activity.getResources().getString(R.string.eng_remove), Toast.LENGTH_SHORT)
              .show();
        } else if ($$activity.prefs.getLanguage($$activity.getApplicationContext()) == 2) {
          Toast.makeText(EventActivity.instance, $$activity.getResources().getString(R.string.hin_remove), Toast.LENGTH_SHORT)
              .show();
        }
        // Sizes are taken before clearing, because afterwards size() is 0 and the notifications
        // would report no rows. Example: 5 main items give notifyItemRangeRemoved(0, 5).
        int mainsize = $$activity.eventItems.size();
        int allEventListsize = $$activity.allEventItems.size();
        int eventListsize = $$activity.specificEventItems.size();
        $$activity.eventItems.clear();
        $$activity.allEventItems.clear();
        $$activity.specificEventItems.clear();
        $$activity.mainAdapter.notifyItemRangeRemoved(0, mainsize);
        $$activity.specificAdapter.notifyItemRangeRemoved(0, eventListsize);
        $$activity.allAdapter.notifyItemRangeRemoved(0, allEventListsize);
        $$activity.fetchEvents();
        // Returning here skips the progress bar hide below.
        return;

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    // Reached on an HTTP error or after a JSON parse failure.
    $$activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    $$activity.progressBar.setVisibility(View.GONE);
  }

  public EventRemoveCallback(EventActivity $$activity) {
    this.$$activity = $$activity;
  }
}
