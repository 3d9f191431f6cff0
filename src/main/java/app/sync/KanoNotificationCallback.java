/*
 * Handles one notification's event reply for KanoNotificationActivity, following the same path as
 * the job-corner callback. It parses the "event" array into EventItem objects in the activity's
 * polls list, wraps a copy in a SectionBundle tagged "33" with the list in the eighth slot, and
 * appends it to feedItems. The reply that brings the shared loadedCount up to the notification
 * count reverses the feed and installs the adapter. Failures and JSON errors go to
 * showFeedIfLoaded.
 */
package app.sync;

import android.view.View;

import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.beans.SectionBundle;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class KanoNotificationCallback implements Callback<String> {
    public final KanoNotificationActivity activity;
    public final String token;
    public final String name;
    public final String kind;
    public final String district;
    public final String section;

    public KanoNotificationCallback(KanoNotificationActivity self, String notificationId, String name, String kind, String district, String section) {
        activity = self;
        token = notificationId;
        this.name = name;
        this.kind = kind;
        this.district = district;
        this.section = section;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();

        // No bundle is added and the count is not raised on this path.
        activity.showFeedIfLoaded();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("event");
                // polls is cleared before the refill, and the copy handed to the bundle keeps this
                // reply's events after a later reply clears the list.
                activity.polls.clear();
                int i = 0;
                // The update clause adds eventNode after each pass of the body; i is raised at the
                // end of the body.
                for (EventItem eventNode; i < jsonArray.length(); activity.polls.add(eventNode)) {
                    String jsonField = jsonArray.getJSONObject(i).getString("eve_id");
                    // Keys map to constructor slots under other names, such as "event_nam_vill"
                    // into date and "image" into jopCatogary. A missing key throws and drops the
                    // reply.
                    String date = jsonArray.getJSONObject(i).getString("event_nam_vill");
                    String jopCatogary = jsonArray.getJSONObject(i).getString("image");
                    String jopPost = jsonArray.getJSONObject(i).getString("video_link");
                    String contactNumber = jsonArray.getJSONObject(i).getString("whatsapp_no");
                    String emailId = jsonArray.getJSONObject(i).getString("otp_number");
                    String weblink = jsonArray.getJSONObject(i).getString("dist_id");
                    String eventDate = jsonArray.getJSONObject(i).getString("end_date");
                    String eventDes = jsonArray.getJSONObject(i).getString("is_display");
                    eventNode = new EventItem(jsonField, date, jopCatogary, jopPost, contactNumber, emailId, weblink, eventDate, eventDes);
                    // The district name is set to the notification ID, not to the dist_id value
                    // read above.
                    eventNode.setDistrictName(token);
                    ++i;
                }

                ArrayList<SectionBundle> arrayList = activity.feedItems;

                // The order is name then token, with the event list in the eighth slot and tag
                // "33".
                SectionBundle bundle = new SectionBundle(name,
                        token, kind, district, null,
                        null, null, new ArrayList<>(activity.polls), null,
                        null, null, null, null, "33", section);

                arrayList.add(bundle);

                // This reply counts its notification; the adapter is built just when the count
                // reaches the number of notifications.
                int loadedCount = ++activity.loadedCount;
                // With 4 notifications, only the reply that raises the count from 3 to 4 reverses
                // the feed and builds the adapter.
                if (loadedCount == activity.notifications.size()) {
                    ArrayList<SectionBundle> feedItems = activity.feedItems;

                    Collections.reverse(feedItems);

                    KanoNotificationAdapter adapter = new KanoNotificationAdapter(activity.self, feedItems);

                    activity.recyclerView.setAdapter(adapter);
                    activity.progressBar.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showFeedIfLoaded();
            }
        } else {
            activity.showFeedIfLoaded();
        }
    }
}
