/*
 * Builds the full event list from the server's "event" array and attaches a new EventListAdapter
 * to activity.allList. Each parsed item is tagged with activity.languageName as its district name
 * and appended to activity.allEventItems. When the banner setting at index 15 of the stored list
 * has is_display "1", null slots are woven into the list before it reaches the adapter. Clearing
 * isFirstLoad afterwards re-enables scroll-triggered loading in ActivityScrollRefreshListener.
 * Unless retry is set, a follow-up getSateinDistrict request is sent with EventImageCallback, even
 * when parsing fails.
 */
package app.callbacks2;

import android.view.View;

import app.ui.EventListAdapter;
import app.network.ApiClient;
import app.callbacks.PreferenceStore;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.EventImageCallback;
import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.beans.BannerAd;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EventListCallback implements Callback<String> {

    private final EventActivity activity;
    /**
     * True suppresses the follow-up getSateinDistrict request after this list load.
     */
    private final boolean retry;

    public EventListCallback(final EventActivity activity, final boolean retry) {
        this.activity = activity;
        this.retry = retry;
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
                final JSONArray jsonArray = jsonObject.getJSONArray("event");
                for (int i = 0; i < jsonArray.length(); i++) {
                    EventItem eventItem = new EventItem(
                            jsonArray.getJSONObject(i).getString("eve_id"),
                            jsonArray.getJSONObject(i).getString("event_nam_vill"),
                            jsonArray.getJSONObject(i).getString("image"),
                            jsonArray.getJSONObject(i).getString("video_link"),
                            jsonArray.getJSONObject(i).getString("whatsapp_no"),
                            jsonArray.getJSONObject(i).getString("otp_number"),
                            jsonArray.getJSONObject(i).getString("dist_id"),
                            jsonArray.getJSONObject(i).getString("end_date"),
                            jsonArray.getJSONObject(i).getString("is_display")
                    );
                    eventItem.setDistrictName(activity.languageName);
                    // Items are appended to whatever allEventItems already holds rather than
                    // replacing it.
                    activity.allEventItems.add(eventItem);
                }
                final ArrayList<EventItem> tempEventAdapter = new ArrayList<>();
                // Index 15 of the list from PreferenceStore.getFbList must exist and hold a
                // BannerAd, or this line throws an exception that the JSON catch does not handle.
                if (((BannerAd) PreferenceStore.getFbList(EventActivity.instance).get(15)).getIsDisplay().equalsIgnoreCase("1")) {
                    final ArrayList<EventItem> buttons = new ArrayList<>(activity.allEventItems);
                    // Nulls left by an earlier pass are removed first, so repeated loads do not
                    // keep adding slots.
                    buttons.removeAll(Collections.singleton((EventItem) null));
                    for (int i = 0; i < buttons.size(); i++) {
                        // A null is inserted before every even position except 0, so A, B, C, D, E
                        // becomes A, B, null, C, D, null, E.
                        if (i % 2 == 0 && i != 0) {
                            tempEventAdapter.add(null);
                            tempEventAdapter.add(buttons.get(i));
                        } else {
                            tempEventAdapter.add(buttons.get(i));
                        }
                    }
                    final ArrayList<EventItem> setListItem = new ArrayList<>(tempEventAdapter);
                    // Clearing and refilling keeps the same list object the activity holds, so
                    // every holder of allEventItems sees the new contents.
                    activity.allEventItems.clear();
                    activity.allEventItems.addAll(setListItem);
                }
                activity.allAdapter = new EventListAdapter(
                        activity.getIntent().getBooleanExtra("FROMPROFILE", false),
                        EventActivity.instance,
                        activity.allEventItems,
                        activity.adapterListener,
                        true);
                activity.allList.setAdapter(activity.allAdapter);
                // Unlocks the scroll listener's next fetch.
                activity.isFirstLoad = false;
                if (!retry) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ApiClient.getService().getSateinDistrict().enqueue(new EventImageCallback(activity));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                // The follow-up request still goes out when parsing fails, so the district image
                // data loads even without events.
                if (!retry) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ApiClient.getService().getSateinDistrict().enqueue(new EventImageCallback(activity));
                }
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
