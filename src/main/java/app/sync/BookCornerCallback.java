/*
 * Handles the reply to a book request started for one notification. Each element of the reply's
 * "book_corner" array becomes a BookItem, and one section of type "49" holding them is added to
 * the activity's feed. The shared counter activity.loadedCount rises once per notification across
 * all the section callbacks. Whichever reply brings that counter to notifications.size() reverses
 * feedItems and binds the adapter.
 */
package app.sync;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.BookItem;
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

/**
 * The five strings come from RegistrationCallback as district id, district name, menu id,
 * registration number and user token, and they pass into SectionBundle in that order.
 */
public final class BookCornerCallback implements Callback<String> {
    public final KanoNotificationActivity activity;
    public final String token;
    public final String name;
    public final String kind;
    public final String district;
    public final String section;

    public BookCornerCallback(KanoNotificationActivity activity, String token, String name, String kind, String district, String section) {
        this.activity = activity;
        this.token = token;
        this.name = name;
        this.kind = kind;
        this.district = district;
        this.section = section;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A body that is not a JSON object, or lacks "book_corner", throws JSONException,
                // which is logged. No section is added, but the notification still counts.
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray array = jsonObject.getJSONArray("book_corner");
                // comments is cleared first, so items from an earlier book reply do not end up in
                // this section.
                activity.comments.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    BookItem newsData = (BookItem) new Gson().fromJson(object.toString(), BookItem.class);
                    activity.comments.add(newsData);
                }

                // The section gets a copy of comments, so a later book reply that clears that list
                // leaves this section as it is.
                activity.feedItems.add(new SectionBundle(token, name, kind, district, null, null, new ArrayList<>(activity.comments), null, null, null, null, null, null, "49", section));

                if (++activity.loadedCount == activity.notifications.size()) {
                    // Replies arrive in any order, and reversing puts the last appended section
                    // first: sections added as A, B, C show as C, B, A.
                    Collections.reverse(activity.feedItems);
                    final KanoNotificationAdapter mAdapter = new KanoNotificationAdapter(activity.self, activity.feedItems);
                    activity.recyclerView.setAdapter(mAdapter);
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

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.showFeedIfLoaded();
    }
}
