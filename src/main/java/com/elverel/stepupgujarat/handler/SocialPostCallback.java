/*
 * Turns one notification's social-post reply into a feed section. Each JSON entry becomes a
 * PostBean with a video id, a thumbnail URL and a nested list of SocialMediaItem entries parsed by
 * Gson. All posts go into one SectionBundle appended to activity.feedItems, and the reply then
 * counts toward activity.loadedCount. When it is the last reply, the feed is reversed and shown.
 * JSON errors, non-success replies and failures are counted through showFeedIfLoaded instead.
 */
package com.elverel.stepupgujarat.handler;

import ads.PostBean;
import ads.SocialMediaItem;

import app.callbacks.MediaUtils;
import app.sync.KanoNotificationAdapter;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.SectionBundle;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SocialPostCallback
implements Callback<String> {
    public final KanoNotificationActivity activity;
    public final String title;
    public final String districtName;
    public final String regNo;
    public final String district;
    public final String text;

    public SocialPostCallback(KanoNotificationActivity activity, String title, String districtName, String regNo, String district, String text) {
        this.activity = activity;
        this.title = title;
        this.districtName = districtName;
        this.regNo = regNo;
        this.district = district;
        this.text = text;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                ArrayList<PostBean> postBeanList = new ArrayList<PostBean>();
                String body = response.body();

                JSONArray jsonArr_businessPro = new JSONArray(body);
                // Every key read below must exist, or getString throws and the whole reply is
                // dropped with no section added.
                for (int i = 0; i < jsonArr_businessPro.length(); ++i) {
                    String idi = jsonArr_businessPro.getJSONObject(i).getString("is_display");
                    String ids = jsonArr_businessPro.getJSONObject(i).getString("social_id");
                    String titles = jsonArr_businessPro.getJSONObject(i).getString("post_title");
                    String desc = jsonArr_businessPro.getJSONObject(i).getString("text");
                    String links = jsonArr_businessPro.getJSONObject(i).getString("any_link");
                    String videos = jsonArr_businessPro.getJSONObject(i).getString("video_link");
                    String pub = jsonArr_businessPro.getJSONObject(i).getString("postedby");
                    String dates = jsonArr_businessPro.getJSONObject(i).getString("type");
                    String photo = jsonArr_businessPro.getJSONObject(i).getString("otp_number");
                    String likes = jsonArr_businessPro.getJSONObject(i).getString("like");
                    String catNames = jsonArr_businessPro.getJSONObject(i).getString("category");
                    String catImg = jsonArr_businessPro.getJSONObject(i).getString("image");
                    String catI = jsonArr_businessPro.getJSONObject(i).getString("soc_cat_id");
                    String cati = jsonArr_businessPro.getJSONObject(i).getString("category_id");
                    PostBean postBeans = new PostBean(idi, ids, titles, desc, links, videos, pub, dates, photo, likes, catNames, catI, cati);
                    try {
                        String videoId;
                        // When this setting is on, every post gets the video id from the
                        // R.string.video_id resource instead of one extracted from its link.
                        if (this.activity.settings.getFirebaseVersion(this.activity.self)) {
                            videoId = this.activity.getString(R.string.video_id);

                        } else {
                            // extractVideoId may throw MalformedURLException; the catch below then
                            // leaves the video id and thumbnail unset, but the post is still
                            // added.
                            videoId = MediaUtils.extractVideoId(postBeans.getVideoLink());
                        }

                        String imgUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                        postBeans.setVideoId(videoId);
                        postBeans.setVideoImg(imgUrl);
                    } catch (MalformedURLException malformedURLException) {
                        malformedURLException.printStackTrace();
                    }

                    // sponsq_adsv must be a JSON array in every entry. Gson parses its text again
                    // into SocialMediaItem objects, using the list type held by
                    // SocialPostTypeToken.
                    JSONArray sponsorQuiz = jsonArr_businessPro.getJSONObject(i).getJSONArray("sponsq_adsv");
                    Gson gson2 = new Gson();

                    ArrayList<SocialMediaItem> socialAds = gson2.fromJson(sponsorQuiz.toString(), (Type)new SocialPostTypeToken().type);
                    postBeans.subItems = socialAds;

                    postBeanList.add(postBeans);
                }
                // Adds one section per reply even when the array is empty, unlike
                // SponsorListCallback; postBeanList is passed as the twelfth argument.
                this.activity.feedItems.add(new SectionBundle(this.title, this.districtName, this.regNo, this.district, null, null, null, null, null, null, null, postBeanList, null, "39", this.text));
                // Each response counts its notification; only the one that brings loadedCount to
                // notifications.size() reverses feedItems and sets the adapter.
                if (++this.activity.loadedCount != this.activity.notifications.size()) {
                    return;
                }
                // Reverses arrival order so the section whose reply came last appears first.
                Collections.reverse(this.activity.feedItems);
                KanoNotificationAdapter notificationAdapter;

                notificationAdapter= new KanoNotificationAdapter(this.activity.self, this.activity.feedItems);

                this.activity.recyclerView.setAdapter(notificationAdapter);
                this.activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error adds no section but still counts this notification, so the feed
                // can appear after the last reply.
                this.activity.showFeedIfLoaded();
            }
        } else {
            // A non-success reply is counted the same way, with no section.
            this.activity.showFeedIfLoaded();
        }
    }

    /**
     * Failures are logged, and the last expected reply still shows the feed.
     */
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.showFeedIfLoaded();
    }
}
