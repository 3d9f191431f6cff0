/*
 * Turns one notification's sponsor reply into a feed section. The body is checked as a JSON array
 * and mapped by Gson into QuizDetails objects stored in activity.sponsors. If that list is
 * non-empty, it is wrapped in one SectionBundle appended to activity.feedItems. The reply then
 * counts toward activity.loadedCount, and the one reaching notifications.size() reverses the feed
 * and sets the adapter. Errors and failures are counted through showFeedIfLoaded.
 */
package com.elverel.stepupgujarat.handler;

import app.sync.KanoNotificationAdapter;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.SectionBundle;

import java.lang.reflect.Type;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SponsorListCallback implements Callback<String> {
    public final KanoNotificationActivity activity;
    public final String regNo;
    public final String districtName;
    public final String title;
    public final String district;
    public final String text;

    public SponsorListCallback(KanoNotificationActivity activity, String regNo, String districtName, String title, String district, String text) {
        this.activity = activity;
        this.regNo = regNo;
        this.districtName = districtName;
        this.title = title;
        this.district = district;
        this.text = text;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                String body = response.body();

                // This parse only rejects a body that is not a JSON array; the array is then
                // turned back into text for Gson.
                JSONArray jsonArr_businessPro = new JSONArray(body);

                Gson gson = new Gson();
                // Replaces activity.sponsors with the new list rather than appending, so the
                // bundle below holds only this reply's entries.
                this.activity.sponsors = gson.fromJson(jsonArr_businessPro.toString(), (Type)new SponsorTypeToken().type);
                // An empty array adds no section.
                if (this.activity.sponsors.size() != 0) {
                    this.activity.feedItems.add(new SectionBundle(this.regNo, this.districtName, this.title, this.district, this.activity.sponsors, null, null, null, null, null, null, null, null, "51", this.text));
                }
                // This response counts its notification; the adapter is built only once
                // loadedCount reaches notifications.size().
                if (++this.activity.loadedCount == this.activity.notifications.size()) {
                    // Arrival order is reversed so the last section added appears first.
                    Collections.reverse(this.activity.feedItems);
                    KanoNotificationAdapter notificationAdapter;

                    notificationAdapter= new KanoNotificationAdapter(this.activity.self, this.activity.feedItems);

                    this.activity.recyclerView.setAdapter(notificationAdapter);
                    this.activity.progressBar.setVisibility(View.GONE);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error adds no section but still counts this notification.
                this.activity.showFeedIfLoaded();
            }
        } else {
            this.activity.showFeedIfLoaded();
        }
    }

    /**
     * Failures are logged, and the last expected reply still shows the feed, as after a JSON error
     * or a non-success response.
     */
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.showFeedIfLoaded();
    }
}
