/*
 * Handles the server reply to an event removal for EventActivity. When the response succeeds and
 * its body parses as a JSON object, it shows a removal toast in the stored language, empties the
 * event list and requests a fresh count. On any other outcome it only hides the progress bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.EventActivity;

import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final
class EventRemoveCallback2
implements Callback<String>
{

    public EventRemoveCallback2(EventActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String result = null;
        if (response.isSuccessful()) {
            try
            {
                // only checks that the body is valid JSON
                new JSONObject(response.body());

                PreferenceStore preferences = activity.prefs;
                // Codes 1, 3 and 2 pick guj_remove, eng_remove and hin_remove. With any other code
                // no toast appears, but the list is still cleared.
                if (preferences.getLanguage(activity.getApplicationContext()) == 1)
                {
                    result = activity.getResources().getString(R.string.guj_remove);
                    // The toast uses the static EventActivity.instance, not the activity held by
                    // this callback.
                    Toast.makeText(EventActivity.instance, result, Toast.LENGTH_SHORT).show();
                }
                else if (preferences.getLanguage(activity.getApplicationContext()) == 3)
                {
                    result = activity.getResources().getString(R.string.eng_remove);
                    Toast.makeText(EventActivity.instance, result, Toast.LENGTH_SHORT).show();
                }
                else if (preferences.getLanguage(activity.getApplicationContext()) == 2)
                {
                    result = activity.getResources().getString(R.string.hin_remove);
                    Toast.makeText(EventActivity.instance, result, Toast.LENGTH_SHORT).show();
                }

                // The size is read before clear so that the removed range matches the rows the
                // adapter showed; for example, 5 items give the range starting at 0 with a count
                // of 5.
                int pre = activity.allEventItems.size();
                activity.allEventItems.clear();
                activity.allAdapter.notifyItemRangeRemoved(0, pre);

                EventActivity.fetchEventCount(activity, true);
                // Returning here skips the progress-bar line below, so on this path the bar is not
                // hidden by this method.
                return;
            }
            catch(JSONException  jException){
                jException.printStackTrace();
            }
        }

        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    public final EventActivity activity;
}
