/*
 * Handles one notification's news-corner reply for KanoNotificationActivity. It parses the
 * news_corner array into NewsItem objects in the activity's offers list, bundles a copy under tag
 * "37", appends the bundle to feedItems, and builds the adapter when the shared loadedCount
 * reaches the notification count. Unlike the event and job-corner callbacks, it passes token
 * before name to the bundle. An error status or a JSON error shows a short toast before
 * showFeedIfLoaded; a network failure skips the toast.
 */
package app.sync;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.beans.NewsItem;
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

public final class NewsCallback implements Callback<String> {
    public final KanoNotificationActivity activity;
    public final String token;
    public final String name;
    public final String kind;
    public final String district;
    public final String section;

    public NewsCallback(KanoNotificationActivity activity, String notificationId, String name, String kind, String district, String section) {
        this.activity = activity;
        token = notificationId;
        this.name = name;
        this.kind = kind;
        this.district = district;
        this.section = section;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();

        activity.showFeedIfLoaded();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONObject(response.body().toString()).getJSONArray("news_corner");
                // offers is cleared before the refill, and the bundle below gets a copy, so a
                // later clear does not empty it.
                activity.offers.clear();

                for (int i = 0; i < jsonArray.length(); ++i) {
                    // Each key is read directly; a missing one throws JSONException, which falls
                    // through to the toast.
                    String newsId = jsonArray.getJSONObject(i).getString("news_id");
                    String url = jsonArray.getJSONObject(i).getString("url");
                    String newsName = jsonArray.getJSONObject(i).getString("name");
                    String image = jsonArray.getJSONObject(i).getString("image");
                    String appLink = jsonArray.getJSONObject(i).getString("applink");
                    String otpNumber = jsonArray.getJSONObject(i).getString("otp_number");
                    String isDisplay = jsonArray.getJSONObject(i).getString("is_display");

                    NewsItem item = new NewsItem(newsId, url, newsName, image, appLink, otpNumber, isDisplay);
                    // The item's district ID is set to the notification ID, not taken from the
                    // JSON.
                    item.setDistId(token);

                    activity.offers.add(item);
                }

                ArrayList<SectionBundle> arrayList = activity.feedItems;

                // The ID comes first and the name second here, the reverse of the other two
                // callbacks, and the list sits in the tenth slot.
                SectionBundle bundle = new SectionBundle(token,
                        name, kind, district, null, null,
                        null, null, null, new ArrayList<>(activity.offers),
                        null, null, null, "37", section);

                arrayList.add(bundle);

                int loadedCount = ++activity.loadedCount;

                // This reply counts its notification; the adapter is built only when the count
                // reaches the number of notifications.
                if (loadedCount == activity.notifications.size()) {
                    ArrayList<SectionBundle> list = activity.feedItems;

                    Collections.reverse(list);

                    KanoNotificationAdapter adapter = new KanoNotificationAdapter(activity.self, list);

                    activity.recyclerView.setAdapter(adapter);
                    activity.progressBar.setVisibility(View.GONE);
                }
                // Returning here skips the toast, so the toast runs only on an error status or a
                // parse failure.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached from either a non-success status or a caught JSONException.
        Toast.makeText(activity.self, "There is no any data", Toast.LENGTH_SHORT).show();
        activity.showFeedIfLoaded();
    }
}
