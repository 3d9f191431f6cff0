/*
 * Parses the reply's pro_img array into District objects with Gson and copies each into the
 * activity's savedCards list. It then starts fetchCards for entry 0, using a name chosen by the
 * activity's languageId. On that path the progress bar is left to the card fetch. An empty list, a
 * JSON error, an unsuccessful reply and a network failure all hide it here.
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

public final class VisitingCardProfileCallback implements Callback<String> {
  public final VisitingCardProfileActivity activity;

  public VisitingCardProfileCallback(VisitingCardProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      JSONArray array;
      try {
        JSONObject jsonObject = new JSONObject(response.body());
        array = jsonObject.getJSONArray("pro_img");
        Gson gson = new Gson();
        Type dataType = new ProfileImageListType().type;
        // The type token gives Gson the List<District> type, so cards holds typed District
        // objects.
        activity.cards = gson.fromJson(array.toString(), dataType);

        for (int i = 0; i < activity.cards.size(); i++) {
          // Each copy is a new District built from the parsed fields and appended to savedCards.
          // Entry 0 used below is therefore the oldest entry savedCards holds.
          activity.savedCards.add(new District(activity.cards.get(i).getDistId(), activity.cards.get(i).getName(), activity.cards.get(i).getLangName(),
              activity.cards.get(i).getHinName(), activity.cards.get(i).getIsData(), activity.cards.get(i).getStateId()));
        }
        if (activity.savedCards.isEmpty()) {
          activity.progressBar.setVisibility(View.GONE);
          return;
        }
        // A languageId of 1 uses getLangName, 2 uses getHinName and 3 uses getName. Any other
        // value passes an empty string to fetchCards.
        String brandName = "";
        if (activity.languageId == 1) {
          brandName = activity.savedCards.get(0).getLangName();
        } else if (activity.languageId == 2) {
          brandName = activity.savedCards.get(0).getHinName();
        } else if (activity.languageId == 3) {
          brandName = activity.savedCards.get(0).getName();
        }
        // Returning skips hiding the progress bar below; only failed responses, JSON errors and
        // an empty list hide it.
        activity.fetchCards(activity.savedCards.get(0).getDistId(), 0, brandName);
        return;
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    }
    // Reached after an unsuccessful reply or a JSON error.
    activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.progressBar.setVisibility(View.GONE);
  }
}
