/*
 * Receives the event-list response for AddEventActivity and parses its "event" array into
 * EventItem objects appended to the activity's eventList. Once the list holds five or more events,
 * the add screen finishes and EventActivity opens with FROMPROFILE set. Below five, the form's
 * scroll view is shown instead. The progress bar is hidden on every path, including failures and
 * unsuccessful responses.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.beans.EventItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EventResponseHandler implements Callback<String> {

    public final AddEventActivity activity;

    public EventResponseHandler(AddEventActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {

        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {

        // An unsuccessful HTTP status skips parsing entirely; only the progress bar is hidden
        // below.
        if (response.isSuccessful()) {
            JSONArray jsonArray;
            JSONObject jsonObject;

            int index;

            try {

                jsonObject = new JSONObject(response.body());

                jsonArray = jsonObject.getJSONArray("event");

                // Items are appended without clearing eventList, so the five-item threshold counts
                // anything already in the list plus this response's events.
                for (index = 0; index < jsonArray.length(); index++) {

                    EventItem eventItem = new EventItem(jsonArray.getJSONObject(index).getString("eve_id"),
                            jsonArray.getJSONObject(index).getString("event_nam_vill"),
                            jsonArray.getJSONObject(index).getString("image"),
                            jsonArray.getJSONObject(index).getString("video_link"),
                            jsonArray.getJSONObject(index).getString("whatsapp_no"),
                            jsonArray.getJSONObject(index).getString("otp_number"),
                            jsonArray.getJSONObject(index).getString("dist_id"),
                            jsonArray.getJSONObject(index).getString("end_date"),
                            jsonArray.getJSONObject(index).getString("is_display")
                    );
                    eventItem.setDistrictName(jsonArray.getJSONObject(index).getString("dist_nm"));

                    activity.eventList.add(eventItem);
                }

                if (activity.eventList.size() >= 5) {

                    Intent intent = new Intent(activity.activity, EventActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    activity.finish();
                    activity.startActivity(intent);

                } else {
                    activity.scrollView.setVisibility(View.VISIBLE);
                }

                activity.progressBar.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();

                // After a parse error the same threshold still applies to whatever items were
                // appended before the failing element. For example, three good objects followed by
                // one missing key leave three items, so the form is shown.
                if (activity.eventList.size() >= 5) {

                    Intent intent = new Intent(activity.activity, EventActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    activity.finish();
                    activity.startActivity(intent);

                } else {
                    activity.scrollView.setVisibility(View.VISIBLE);
                }
            }

        }

        activity.progressBar.setVisibility(View.GONE);
    }
}
