/*
 * Parses the pro_img array of a JSON reply into District objects, stores them in items and appends
 * a copy of each to cachedItems. It then requests user data counts for the first cached district
 * and the saved OTP phone number, handled by a UserStatsCallback. Replies that are not successful,
 * parse errors and network failures are only logged, and no view changes are made here.
 */
package com.elverel.stepupgujarat.activity;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.District;

import app.network.ApiClient;
import app.callbacks2.UserStatsCallback;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserProfileCallback implements Callback<String> {
    public final UserProfileActvity activity;

    public UserProfileCallback(UserProfileActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {

            try {
                JSONObject jobj = new JSONObject(response.body());
                JSONArray jsonArray = jobj.getJSONArray("pro_img");
                Gson gson = new Gson();
                Type type = new ProfileListTypeToken().b;
                // items is replaced on each reply, but cachedItems is never cleared here, so after
                // repeated replies index 0 still holds the earliest district.
                activity.items = gson.fromJson(jsonArray.toString(), type);

                for (int i = 0; i < activity.items.size(); i++) {
                    District art = new District(activity.items.get(i).getDistId(),
                            activity.items.get(i).getName(),
                            activity.items.get(i).getLangName(),
                            activity.items.get(i).getHinName(),
                            activity.items.get(i).getIsData(),
                            activity.items.get(i).getStateId());
                    activity.cachedItems.add(art);
                }

                // An empty list leaves no district to request stats for.
                if (activity.cachedItems.isEmpty()) {
                    return;
                }
                // Only the first cached district is used; the same id is sent to the server and
                // given to UserStatsCallback so its reply can be matched to that district.
                String distId = activity.cachedItems.get(0).getDistId();

                ApiClient.getService().getUserDataCount(distId, activity.prefs.getOtpPhone(activity.getApplicationContext()))
                        .enqueue(new UserStatsCallback(activity, distId));

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure only logs; no retry or view change follows.
        t.printStackTrace();
    }
}
