/*
 * Handles the event list reply for EventActivity. onResponse turns each entry of the event array
 * into an EventItem and appends it to the activity's eventItems. It sorts that list by display
 * value in descending order and shows it through a new EventListAdapter. It then enforces a
 * five-post limit: at five or more items the add button layout is hidden and a note in the stored
 * language may be shown; below five the note is hidden and the button shown. Every path ends by
 * hiding the progress bar.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.EventItem;

import app.prefs.PreferenceStore;

import app.ui.EventListAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventCallback implements Callback<String> {
    public final EventActivity activity;

    public EventCallback(final EventActivity eventActivity) {
        this.activity = eventActivity;
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                final JSONObject jsonResponse = new JSONObject(response.body());
                final JSONArray jsonArray = jsonResponse.getJSONArray("event");
                // Each key is read with getString, so an entry lacking any of these keys throws
                // JSONException; items added before it stay in eventItems, while sorting, adapter
                // setup and the limit check are skipped.
                for (int i = 0; i < jsonArray.length(); i++) {
                    final EventItem item =
                            new EventItem(jsonArray.getJSONObject(i).getString("eve_id"),
                                    jsonArray.getJSONObject(i).getString("event_nam_vill"),
                                    jsonArray.getJSONObject(i).getString("image"),
                                    jsonArray.getJSONObject(i).getString("video_link"),
                                    jsonArray.getJSONObject(i).getString("whatsapp_no"),
                                    jsonArray.getJSONObject(i).getString("otp_number"),
                                    jsonArray.getJSONObject(i).getString("dist_id"),
                                    jsonArray.getJSONObject(i).getString("end_date"),
                                    jsonArray.getJSONObject(i).getString("is_display"));
                    item.setDistrictName(jsonArray.getJSONObject(i).getString("dist_nm"));
                    // eventItems is appended to and never cleared here, so a second reply adds to
                    // the earlier items and counts toward the limit below.
                    activity.eventItems.add(item);
                }
                final ArrayList<EventItem> eventItems = activity.eventItems;
                final PreferenceStore preferenceStore = activity.prefs;
                // Entries with the larger numeric is_display come first; Collections.sort is
                // stable, so equal values keep their server order.
                Collections.sort(eventItems, new DescendingIdComparator());
                // The FROMPROFILE extra defaults to false when the launching intent lacks it.
                activity.mainAdapter = new EventListAdapter(activity.getIntent().getBooleanExtra("FROMPROFILE", false), EventActivity.instance, activity.eventItems, activity.adapterListener, false);
                activity.mainList.setAdapter(activity.mainAdapter);
                    // The limit counts every item in eventItems: 5 items hide the add layout,
                    // while 4 items show it and hide the note.
                    if (eventItems.size() >= 5) {
                        activity.fabLayout.setVisibility(View.GONE);
                        // Language code 3 selects the English text, code 1 the second text and any
                        // other code the third, each with the limit 5 inserted mid-sentence.
                        final String postText = (preferenceStore.getLanguage(activity.getApplicationContext()) == 3 ? new StringBuilder().append("Here is a limit of maximum ").append(5).append(" posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. ") : (preferenceStore.getLanguage(activity.getApplicationContext()) == 1 ?
                                new StringBuilder().append("\u0a85\u0ab9\u0ac0\u0a82 \u0aa4\u0aae\u0ac7 \u0aae\u0ab9\u0aa4\u0acd\u0aa4\u0aae ").append(5).append(" \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0aae\u0ac2\u0a95\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb. \u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0a9c\u0ac2\u0aa8\u0ac0 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0a89\u0aaa\u0ab0 \u0a86\u0ab5\u0ac7\u0ab2\u0abe Edit \u0aac\u0a9f\u0aa8 \u0a89\u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0aa4\u0ac7\u0aa8\u0ac0 \u0a9c\u0a97\u0acd\u0aaf\u0abe\u0a8f \u0aa8\u0ab5\u0ac0 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0aae\u0ac1\u0a95\u0ab5\u0abe \u0ab5\u0abf\u0a82\u0aa8\u0aa4\u0ac0...\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6.")
                                :new StringBuilder().append("\u092f\u0939\u093e\u0902 \u0906\u092a \u0905\u0927\u093f\u0915\u0924\u092e ").append(5).append(" \u092a\u094b\u0938\u094d\u091f \u0921\u093e\u0932 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964\n\u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u092a\u0941\u0930\u093e\u0928\u0940 \u092a\u094b\u0938\u094d\u091f \u092a\u0947 \u0926\u093f\u090f \u0917\u090f \u0939\u0941\u090f Edit \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947 \u0909\u0938\u0915\u0947 \u0938\u094d\u0925\u093e\u0928 \u0928\u0908 \u092a\u094b\u0938\u094d\u091f \u0921\u093e\u0932\u0947\u0964 \u0927\u0928\u094d\u092f\u0935\u093e\u0926\u0964"))).toString();
                        // the limit note is not shown for this phone number
                        if(!activity.prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550100123")){
                            ((TextView) activity.findViewById(R.id.txtNote)).setText(postText);
                            // When the phone check skips this block, the note keeps its current
                            // visibility and the add layout stays hidden from the earlier call.
                            activity.fabLayout.setVisibility(View.GONE);
                            activity.findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Below the limit the note is hidden, so a note set by an earlier, larger
                        // list does not stay on screen.
                        activity.findViewById(R.id.txtNote).setVisibility(View.GONE);
                        activity.fabLayout.setVisibility(View.VISIBLE);

                    }
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-successful response or a JSONException; no message is shown to the user
        // here.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
