/*
 * Parses the pro_img array of a JSON reply into District objects, stores them in items and appends
 * a copy of each to allItems. For the first stored district it picks the name that matches the
 * activity's language, clears cardGroups and requests the first page of cards with this callback's
 * key. The progress bar is hidden here only when no request follows.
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

public final class VisitingCardCallback implements Callback<String> {

    public final VisitingCardActivity activity;
    /**
     * The key passed unchanged to requestCards.
     */
    public final String key;

    public VisitingCardCallback(VisitingCardActivity activity, String key) {
        this.activity = activity;
        this.key = key;

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {

            try {
                JSONObject jobj = new JSONObject(response.body());
                JSONArray jsonArray = jobj.getJSONArray("pro_img");
                Gson gson = new Gson();
                Type type = new CardListTypeToken().b;
                activity.items = gson.fromJson(jsonArray.toString(), type);

                for (int i = 0; i < activity.items.size(); i++) {
                    District art = new District(activity.items.get(i).getDistId(),
                            activity.items.get(i).getName(),
                            activity.items.get(i).getLangName(),
                            activity.items.get(i).getHinName(),
                            activity.items.get(i).getIsData(),
                            activity.items.get(i).getStateId());
                    // allItems is appended to and not cleared here, so index 0 stays the earliest
                    // district ever added. An empty list ends the request with nothing
                    // shown.
                    activity.allItems.add(art);
                }


                if (activity.allItems.isEmpty()) {
                    activity.progressBar.setVisibility(View.GONE);
                    return;
                }
                String distId = activity.allItems.get(0).getDistId();
                // Language 1 uses langName, 2 hinName and 3 name; any other value sends an empty
                // keyword.
                String keyWord = "";

                if (activity.language == 1) {
                    keyWord = activity.allItems.get(0).getLangName();
                } else if (activity.language == 2) {
                    keyWord = activity.allItems.get(0).getHinName();
                } else if (activity.language == 3) {
                    keyWord = activity.allItems.get(0).getName();
                }
                // Groups are cleared before the request so cards for the new district are not
                // added after old ones.
                activity.cardGroups.clear();


                VisitingCardActivity.requestCards(0, activity, distId, keyWord, key);
                // After starting the request the fab is hidden and the progress bar left visible.
                activity.fab.setVisibility(View.GONE);
                return;


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only on a non-success reply or after a caught JSONException, since the success
        // path returns above.
        activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
