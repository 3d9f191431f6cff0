/*
 * Handles the reply carrying the user token for one notification, then starts the request that
 * loads that notification's section, chosen by the type of the MenuItem2 at position. Each request
 * branch clears one of the activity's lists and enqueues a section callback with the item's
 * district id, district name, menu id, registration number and the token, though the argument
 * order differs per callback. Types "38" and "39" go through static methods of
 * KanoNotificationActivity, and type "31" adds its section at once. Any other type, and any
 * failure, only counts the notification through showIfLast, so the feed can still be bound once
 * every notification has answered.
 */
package app.sync;

import com.elverel.stepupgujarat.beans.SectionBundle;
import com.elverel.stepupgujarat.handler.AdvertListCallback;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;
import com.elverel.stepupgujarat.handler.SponsorListCallback;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegistrationCallback implements Callback<String> {
    public final KanoNotificationActivity activity;
    /**
     * A raw list; the element at position must be a MenuItem2, since every branch casts it.
     */
    public final ArrayList items;
    public final int position;

    public RegistrationCallback(KanoNotificationActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject obj = new JSONObject(response.body());
                // The token comes from the first element of "user_token"; a missing key or an
                // empty array throws JSONException, and the notification is only counted.
                String userId = obj.getJSONArray("user_token").getJSONObject(0).getString("token");
                // The type is compared ignoring case and picks at most one branch; each branch
                // reads the fields again from items.get(position).
                if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("33")) {
                    final String distId = ((MenuItem2) items.get(position)).getDistrict();
                    final String menuId = ((MenuItem2) items.get(position)).getId();
                    final String distName = ((MenuItem2) items.get(position)).getDistrictName();
                    final String type = ((MenuItem2) items.get(position)).getRegNo();
                    activity.polls.clear();
                    // KanoNotificationCallback gets district name first, then district id, menu
                    // id, registration number and token; JobCornerCallback below takes the same
                    // order.
                    ApiClient.getApi().getEventAllDistrictById(((MenuItem2) items.get(position)).getId()).enqueue(new KanoNotificationCallback(activity, distName, distId, menuId, type, userId));
                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("34")) {
                    final String menuId = ((MenuItem2) items.get(position)).getId();
                    final String type = ((MenuItem2) items.get(position)).getRegNo();
                    final String distId = ((MenuItem2) items.get(position)).getDistrict();
                    final String distName = ((MenuItem2) items.get(position)).getDistrictName();
                    activity.sections.clear();
                    ApiClient.getApi().getJobByIdAllDistricts(((MenuItem2) items.get(position)).getId()).enqueue(new JobCornerCallback(activity, distName, distId, menuId, type, userId));
                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("37")) {
                    final String menuId = ((MenuItem2) items.get(position)).getId();
                    final String type = ((MenuItem2) items.get(position)).getRegNo();
                    final String distId = ((MenuItem2) items.get(position)).getDistrict();
                    final String distName = ((MenuItem2) items.get(position)).getDistrictName();
                    activity.offers.clear();
                    // The news request takes the district id as well as the menu id, and
                    // NewsCallback gets district id before district name.
                    ApiClient.getApi().getNewsByIdAndDistrict(((MenuItem2) items.get(position)).getDistrict(),
                            ((MenuItem2) items.get(position)).getId()).enqueue(new NewsCallback(activity, distId, distName, menuId, type, userId));
                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("38")) {
                    // Types "38" and "39" clear no list here; the static methods get the activity
                    // and the item's fields directly, with the token as the fourth argument.
                    KanoNotificationActivity.fetchNotifications(activity, ((MenuItem2) items.get(position)).getRegNo(), ((MenuItem2) items.get(position)).getDistrict(), userId, ((MenuItem2) items.get(position)).getRegNo(), ((MenuItem2) items.get(position)).getDistrictName(), ((MenuItem2) items.get(position)).getId());
                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("39")) {
                    KanoNotificationActivity.fetchSocialPosts(activity, ((MenuItem2) items.get(position)).getDistrict(), ((MenuItem2) items.get(position)).getId(), userId, ((MenuItem2) items.get(position)).getRegNo(), ((MenuItem2) items.get(position)).getDistrictName());
                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("49")) {
                    final String menuId = ((MenuItem2) items.get(position)).getId();
                    final String type = ((MenuItem2) items.get(position)).getRegNo();
                    final String distId = ((MenuItem2) items.get(position)).getDistrict();
                    final String distName = ((MenuItem2) items.get(position)).getDistrictName();
                    activity.comments.clear();
                    // BookCornerCallback, SponsorListCallback and AdvertListCallback take district
                    // id, district name, menu id, registration number and token, in that order.
                    ApiClient.getApi().getBookById(((MenuItem2) items.get(position)).getId()).enqueue(new BookCornerCallback(activity, distId, distName, menuId, type, userId));
                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("51")) {
                    final String menuId = ((MenuItem2) items.get(position)).getId();
                    final String type = ((MenuItem2) items.get(position)).getRegNo();
                    final String distId = ((MenuItem2) items.get(position)).getDistrict();
                    final String distName = ((MenuItem2) items.get(position)).getDistrictName();
                    activity.sponsors.clear();
                    ApiClient.getApi().getLevelById(((MenuItem2) items.get(position)).getId()).enqueue(new SponsorListCallback(activity, distId, distName, menuId, type, userId));
                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("35")) {
                    final String menuId = ((MenuItem2) items.get(position)).getId();
                    final String type = ((MenuItem2) items.get(position)).getRegNo();
                    final String distId = ((MenuItem2) items.get(position)).getDistrict();
                    final String distName = ((MenuItem2) items.get(position)).getDistrictName();
                    activity.notices.clear();
                    // Of the callbacks here, only TourDescriptionCallback takes the registration
                    // number first, then district id, district name, menu id and token.
                    ApiClient.getApi().getTourismAllData(((MenuItem2) items.get(position)).getId(),
                            ((MenuItem2) items.get(position)).getDistrict()).enqueue(new TourDescriptionCallback(activity, type, distId, distName, menuId, userId));


                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("58")) {
                    final String menuId = ((MenuItem2) items.get(position)).getId();
                    final String type = ((MenuItem2) items.get(position)).getRegNo();
                    final String distId = ((MenuItem2) items.get(position)).getDistrict();
                    final String distName = ((MenuItem2) items.get(position)).getDistrictName();
                    activity.adverts.clear();
                    ApiClient.getApi().getSponAdverById(((MenuItem2) items.get(position)).getId()).enqueue(new AdvertListCallback(activity, distId, distName, menuId, type, userId));
                } else if (((MenuItem2) items.get(position)).getType().equalsIgnoreCase("31")) {
                    // Type "31" needs no further request, so its section is added here directly.
                    // When this reply is the last one, showIfLast binds the feed, as the section
                    // callbacks do.
                    activity.feedItems.add(new SectionBundle(((MenuItem2) items.get(position)).getDistrict(), ((MenuItem2) items.get(position)).getDistrictName(), ((MenuItem2) items.get(position)).getId(), ((MenuItem2) items.get(position)).getRegNo(), null, null, null, null, null, null, null, null, null, "31", userId));
                    showIfLast();
                } else {
                    // Types matched by no branch load nothing and are only counted.
                    showIfLast();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showIfLast();
            }
        } else {
            // An unsuccessful HTTP status starts no section request, so it too is only counted.
            showIfLast();
        }
    }

    /**
     * Counts this notification, for which no section request starts, and shows the feed when it was
     * the last one.
     */
    private void showIfLast() {
        // With three notifications, the first two counted replies leave loadedCount at 2, and the
        // third makes it 3, so the feed is reversed and bound. Because the test is ==, a later
        // count does not pass this check again.
        if (++activity.loadedCount == activity.notifications.size()) {
            Collections.reverse(activity.feedItems);
            activity.recyclerView.setAdapter(new KanoNotificationAdapter(activity.self, activity.feedItems));
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failed request still counts, so the feed shows when it was the last reply.
        t.printStackTrace();
        showIfLast();
    }
}
