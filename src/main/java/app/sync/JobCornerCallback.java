/*
 * Handles one notification's job-corner reply for KanoNotificationActivity. It parses the
 * job_corner_id array into JobPosting objects, wraps a copy of them in a SectionBundle tagged
 * "34", and appends that bundle to the activity's feedItems. Each successful parse raises the
 * activity's shared loadedCount, and the reply that makes it equal the notification count reverses
 * the feed, installs a new KanoNotificationAdapter and hides the progress bar. Network failures,
 * error statuses and JSON errors call showFeedIfLoaded instead and leave the count alone here.
 */
package app.sync;

import android.view.View;

import com.elverel.stepupgujarat.beans.JobPosting;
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

public final class JobCornerCallback implements Callback<String> {
    public final KanoNotificationActivity activity;
    public final String token;
    public final String name;
    public final String kind;
    public final String district;
    public final String section;

    public JobCornerCallback(KanoNotificationActivity self, String notificationId, String name, String kind, String district, String section) {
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

        // This notification adds no bundle and does not raise the count here; showFeedIfLoaded
        // decides what is shown.
        activity.showFeedIfLoaded();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("job_corner_id");
                // sections is reused by every reply, so it is cleared before the refill and copied
                // into the bundle below. Without the copy, a later reply's clear would empty this
                // bundle's list.
                activity.sections.clear();
                int i = 0;
                // The update clause adds jobPost after each pass of the body, so each posting is
                // added once, after it is built and after i is raised.
                for (JobPosting jobPost; i < jsonArray.length(); activity.sections.add(jobPost)) {
                    // Values go into constructor slots that differ from their JSON keys, for
                    // example "post" into date and "experience" into jopCatogary. Any missing key
                    // throws JSONException, which drops the whole reply.
                    String jsonField = jsonArray.getJSONObject(i).getString("job_id");
                    String date = jsonArray.getJSONObject(i).getString("post");
                    String jopCatogary = jsonArray.getJSONObject(i).getString("experience");
                    String jopPost = jsonArray.getJSONObject(i).getString("place");
                    String contactNumber = jsonArray.getJSONObject(i).getString("qualification");
                    String emailId = jsonArray.getJSONObject(i).getString("skill_required");
                    String weblink = jsonArray.getJSONObject(i).getString("salary");
                    String eventDate = jsonArray.getJSONObject(i).getString("note");
                    String eventDes = jsonArray.getJSONObject(i).getString("web_link");
                    String joblink = jsonArray.getJSONObject(i).getString("phone");
                    String joblOTP = jsonArray.getJSONObject(i).getString("otp_number");
                    String jobberEmail = jsonArray.getJSONObject(i).getString("email");
                    String jobberName = jsonArray.getJSONObject(i).getString("compny_name");
                    String jobberContact = jsonArray.getJSONObject(i).getString("whatsapp_no");
                    String jobImage = jsonArray.getJSONObject(i).getString("image");
                    String jobDate = jsonArray.getJSONObject(i).getString("date");
                    String jobDistrict = jsonArray.getJSONObject(i).getString("dist_id");
                    String jobIsDisplay = jsonArray.getJSONObject(i).getString("is_display");
                    jobPost = new JobPosting(jsonField, date, jopCatogary, jopPost, contactNumber, emailId, weblink, eventDate, eventDes, joblink, joblOTP, jobberEmail, jobberName, jobberContact, jobImage, jobDate, jobDistrict, jobIsDisplay);
                    // Each posting's district name is set to the notification ID given to this
                    // callback, not to its dist_id field.
                    jobPost.setDistrictName(token);
                    ++i;
                }

                ArrayList<SectionBundle> arrayList = activity.feedItems;

                // name comes first and token second, and the list sits in the ninth slot. The "34"
                // tag separates this bundle from the "33" event bundles and "37" news bundles
                // built by the other callbacks.
                SectionBundle bundle = new SectionBundle(name,
                        token, kind, district, null,
                        null, null, null, new ArrayList<>(activity.sections), null,
                        null, null, null, "34", section);

                arrayList.add(bundle);

                // With 3 notifications, the first two successful replies raise the count to 1 and
                // 2 and only append. The reply that makes it 3 builds the adapter.
                int loadedCount = ++activity.loadedCount;

                // This reply counts its notification; the adapter is built only when the count
                // reaches the number of notifications.
                if (loadedCount == activity.notifications.size()) {
                    ArrayList<SectionBundle> feedItems = activity.feedItems;

                    // Reversal puts the last-appended bundle first: replies arriving A, B, C
                    // display as C, B, A.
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
