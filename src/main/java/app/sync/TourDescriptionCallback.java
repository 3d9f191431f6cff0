/*
 * Handles the tourism reply for one notification. It builds one TourItem from the first entry of
 * "tour_des", named in the language the app's settings report, adds it to the activity's notices
 * and appends a section of type "35" to the feed. Like the other section callbacks, it raises
 * activity.loadedCount on success and binds the reversed feed when the count reaches
 * notifications.size(). On failure it calls showFeedIfLoaded.
 */
package app.sync;

import android.view.View;

import com.elverel.stepupgujarat.beans.SectionBundle;
import com.elverel.stepupgujarat.beans.TourItem;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourDescriptionCallback implements Callback<String> {
    public final KanoNotificationActivity activity;
    /**
     * From RegistrationCallback these hold registration number, district id, district name, menu
     * id and user token, in field order.
     */
    public final String token;
    public final String name;
    public final String kind;
    public final String district;
    public final String section;

    public TourDescriptionCallback(KanoNotificationActivity activity, String token, String name, String kind, String district, String section) {
        this.activity = activity;
        this.token = token;
        this.name = name;
        this.kind = kind;
        this.district = district;
        this.section = section;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        KanoNotificationActivity kanonotificationlist = activity;
        if (response.isSuccessful()) {
            try {
                // The body must be a JSON array. An empty array, a missing key or an empty
                // "tour_des" throws JSONException, so no section is added, but the feed is
                // still bound once all replies are in.
                JSONArray array = new JSONArray(response.body())
                        .getJSONObject(0).getJSONArray("tour_des");
                // Language values other than 1, 2 and 3 keep this item from the no-argument
                // constructor, which then gets only the district id and name below.
                TourItem bloodDonar = new TourItem();
                // Pick the name field that matches the selected language
                if (kanonotificationlist.settings.getLanguage(kanonotificationlist.getApplicationContext()) == 1) {
                    // Only the first entry of "tour_des" is used, and token, the registration
                    // number, is the fourth argument.
                    bloodDonar = new TourItem(array.getJSONObject(0).getString("tour_id"),
                            array.getJSONObject(0).getString("guj_name"),
                            array.getJSONObject(0).getString("image"),
                            token,
                            array.getJSONObject(0).getString("is_display"));

                } else if (kanonotificationlist.settings.getLanguage(kanonotificationlist.getApplicationContext()) == 2) {
                    bloodDonar = new TourItem(array.getJSONObject(0).getString("tour_id"),
                            array.getJSONObject(0).getString("hindi_name"),
                            array.getJSONObject(0).getString("image"),
                            token,
                            array.getJSONObject(0).getString("is_display"));
                } else if (kanonotificationlist.settings.getLanguage(kanonotificationlist.getApplicationContext()) == 3) {
                    bloodDonar = new TourItem(array.getJSONObject(0).getString("tour_id"),
                            array.getJSONObject(0).getString("engname"),
                            array.getJSONObject(0).getString("image"),
                            token,
                            array.getJSONObject(0).getString("is_display"));
                }
                // name holds the district id and kind the district name.
                bloodDonar.setDistId(name);
                bloodDonar.setDistName(kind);
                kanonotificationlist.notices.add(bloodDonar);
                // The section is given the notices list itself, and "35" matches the type
                // RegistrationCallback used to send this request.
                kanonotificationlist.feedItems.add(new SectionBundle(name, kind, district , token,  null, kanonotificationlist.notices, null, null, null, null, null, null, null, "35", section));
                // The feed is bound only when loadedCount, raised here for this notification,
                // reaches notifications.size(). Until then this section waits in feedItems.
                if (++kanonotificationlist.loadedCount == kanonotificationlist.notifications.size()) {
                    Collections.reverse(kanonotificationlist.feedItems);
                    final KanoNotificationAdapter mKanonotificationlistAdapter = new KanoNotificationAdapter(kanonotificationlist.self, kanonotificationlist.feedItems);
                    kanonotificationlist.recyclerView.setAdapter(mKanonotificationlistAdapter);
                    kanonotificationlist.progressBar.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                kanonotificationlist.showFeedIfLoaded();
            }
        } else {
            // An unsuccessful status adds nothing to notices or feedItems.
            kanonotificationlist.showFeedIfLoaded();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.showFeedIfLoaded();
    }
}
