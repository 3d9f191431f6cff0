/*
 * Turns one notification's advert reply into a feed section. onResponse parses a JSON array of
 * adverts into Sponsor objects and attaches each one's nested image-text list. Each sponsor is
 * added both to the activity's shared adverts list and to a list kept for this reply. That
 * per-reply list becomes one SectionBundle in activity.feedItems, and the reply then counts toward
 * activity.loadedCount. Parse errors, non-success replies and network failures are also counted,
 * through showFeedIfLoaded, so the feed still appears once every notification has reported.
 */
package com.elverel.stepupgujarat.handler;

import app.sync.KanoNotificationAdapter;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.SectionBundle;
import com.elverel.stepupgujarat.beans.Sponsor;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdvertListCallback
implements Callback<String> {
    /**
     * This callback changes the activity's public lists and its counter; the other fields only
     * label the section it adds.
     */
    public final KanoNotificationActivity activity;
    public final String regNo;
    public final String districtName;
    public final String title;
    public final String district;
    public final String text;

    public AdvertListCallback(KanoNotificationActivity activity, String regNo, String districtName, String title, String district, String text) {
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

                // If the body is not a JSON array this throws JSONException, so no section is
                // added and the catch below counts the notification.
                JSONArray jsonArr_businessPro = new JSONArray(body);
                ArrayList<Sponsor> sectionAdverts = new ArrayList<>();
                // Every key read below must be present, or getString throws and the whole reply is
                // dropped; sponsors added to activity.adverts before the failing entry stay there.
                for (int i = 0; i < jsonArr_businessPro.length(); ++i) {
                    String id = jsonArr_businessPro.getJSONObject(i).getString("adve_id");
                    String title = jsonArr_businessPro.getJSONObject(i).getString("title");
                    String desc = jsonArr_businessPro.getJSONObject(i).getString("text");
                    String dist = jsonArr_businessPro.getJSONObject(i).getString("dist_id");
                    String sub_dist = jsonArr_businessPro.getJSONObject(i).getString("type");
                    String advt_logo = jsonArr_businessPro.getJSONObject(i).getString("logo");
                    String advt_imag = jsonArr_businessPro.getJSONObject(i).getString("image");
                    String adv_isdis = jsonArr_businessPro.getJSONObject(i).getString("is_display");
                    String adv_link = jsonArr_businessPro.getJSONObject(i).getString("link");
                    String youtub_link = jsonArr_businessPro.getJSONObject(i).getString("youtub_link");
                    String date = jsonArr_businessPro.getJSONObject(i).getString("date");
                    Sponsor sponsor = new Sponsor(id, title, desc, dist, sub_dist, advt_logo, advt_imag, adv_isdis, adv_link, youtub_link, date);
                    this.activity.adverts.add(sponsor);
                    sectionAdverts.add(sponsor);

                    // Each entry must also carry spons_adsv as an array; Gson parses its text
                    // again into ImageText objects, using the list type held by AdvertTypeToken.
                    JSONArray sponsorAdsArr = jsonArr_businessPro.getJSONObject(i).getJSONArray("spons_adsv");
                    Gson gson = new Gson();

                    ArrayList<ImageText> sponsorAdList = gson.fromJson(sponsorAdsArr.toString(), new AdvertTypeToken().type);
                    // Set on the sponsor just added; this class never clears adverts.
                    sponsor.setImageTexts(sponsorAdList);

                }
                // The section holds only this reply's sponsors, passed as the thirteenth argument.
                // It is added before the count below so that, when this is the final reply, the
                // adapter built from feedItems includes it.
                this.activity.feedItems.add(
                        new SectionBundle(
                                this.regNo, this.districtName, this.title, this.district, null, null, null, null, null, null, null, null, sectionAdverts, "58"
                                , this.text));
                // Each response counts its notification; only the one that brings loadedCount to
                // notifications.size() builds the adapter, earlier ones just append.
                if (++this.activity.loadedCount == this.activity.notifications.size()) {
                    // Reverses arrival order, so the section whose reply came last is shown first;
                    // replies need not arrive in notification order.
                    Collections.reverse(this.activity.feedItems);
                    KanoNotificationAdapter notificationAdapter;

                    notificationAdapter= new KanoNotificationAdapter(this.activity.self, this.activity.feedItems);

                    this.activity.recyclerView.setAdapter(notificationAdapter);
                    this.activity.progressBar.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Hides the bar here even if other replies are still pending, then counts this
                // notification so the feed still appears after the last one.
                this.activity.progressBar.setVisibility(View.GONE);
                this.activity.showFeedIfLoaded();
            }
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.showFeedIfLoaded();
        }
    }

    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();

        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.showFeedIfLoaded();
    }
}
