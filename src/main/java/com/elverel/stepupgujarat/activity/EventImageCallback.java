/*
 * Parses the "pro_img" array of a successful response into the activity's bannerItems and appends
 * to bannerCache a new District for each entry whose district id differs, ignoring case, from the
 * id stored in prefs. The first cached district is then passed to fetchFilteredEvents together
 * with the name that matches the language preference. The progress bar is hidden when parsing
 * fails, the response is unsuccessful or the call fails.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.District;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects the districts other than the user's own from the response and
 * loads the events of the first one in the user's language.
 */
public final class EventImageCallback implements Callback<String> {

    public final EventActivity event;

    public EventImageCallback(EventActivity event) {
        this.event = event;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray eventsArray = jsonObject.getJSONArray("pro_img");
                Gson gson = new Gson();
                Type type = new EventImageListType().b;
                event.bannerItems = gson.fromJson(eventsArray.toString(), type);

                for (int i = 0; i < event.bannerItems.size(); i++) {
                    if (!event.prefs.getDistrictId(event.getApplicationContext()).equalsIgnoreCase(event.bannerItems.get(i).getDistId())) {
                        // Each kept entry is copied field by field into a new District, so
                        // bannerCache holds its own objects rather than the parsed ones.
                        event.bannerCache.add(new District(event.bannerItems.get(i).getDistId(), event.bannerItems.get(i).getName(), event.bannerItems.get(i).getLangName(), event.bannerItems.get(i).getHinName(), event.bannerItems.get(i).getIsData(), event.bannerItems.get(i).getStateId()));
                    }
                }

                // Language 1 takes getLangName, 3 takes getName and 2 takes getHinName; any other
                // value fetches nothing. Each call passes 0 as the second argument and the
                // district id of the entry at index 0 of bannerCache.
                int language = event.prefs.getLanguage(event.getApplicationContext());
                if (event.bannerCache.isEmpty()) {
                    event.progressBar.setVisibility(View.GONE);
                } else if (language == 1) {
                    event.fetchFilteredEvents(event.bannerCache.get(0).getDistId(), 0, event.bannerCache.get(0).getLangName());
                } else if (event.prefs.getLanguage(event.getApplicationContext()) == 3) {
                    event.fetchFilteredEvents(event.bannerCache.get(0).getDistId(), 0, event.bannerCache.get(0).getName());
                } else if (event.prefs.getLanguage(event.getApplicationContext()) == 2) {
                    event.fetchFilteredEvents(event.bannerCache.get(0).getDistId(), 0, event.bannerCache.get(0).getHinName());
                }
                // On success the progress bar is hidden here only when no district was cached.
                // Otherwise it is hidden only for an unsuccessful response, a JSONException or a
                // failed call.
                return;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        event.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        event.progressBar.setVisibility(View.GONE);
    }
}
