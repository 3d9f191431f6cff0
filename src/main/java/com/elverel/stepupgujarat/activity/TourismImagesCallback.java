/*
 * Parses the pro_img array of a JSON object reply with Gson into activity.pendingBeans and copies
 * each entry into a new District in activity.imageItems. It then takes the first item's id and its
 * name in the user's chosen language, and passes them with tag to
 * AddTourismActivity.sendTourismDetails.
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

public final class TourismImagesCallback implements Callback<String> {
  public final AddTourismActivity activity;
  public final String tag;

  public TourismImagesCallback(AddTourismActivity activity, String tag) {
    this.activity = activity;
    this.tag = tag;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      // Both variables are assigned in each language branch, and the final else returns, so the
      // compiler sees them as definitely assigned before the send.
      String districtId, districtCode;
      try {
        JSONObject dObject = new JSONObject(response.body());
        JSONArray dObjectArr = dObject.getJSONArray("pro_img");
        Gson g = new Gson();
        Type bType = new TourismImageListTypeToken().b;
        activity.pendingBeans = g.fromJson(dObjectArr.toString(), bType);
        for (int i = 0; i < activity.pendingBeans.size(); i++) {
          // The copy goes field by field, so imageItems holds separate objects from pendingBeans.
          // The list is appended to, so item 0 below is whatever was first in it.
          activity.imageItems.add(new District(activity.pendingBeans.get(i).getDistId(), activity.pendingBeans.get(i).getName(), activity.pendingBeans.get(i).getLangName(),
              activity.pendingBeans.get(i).getHinName(),
              activity.pendingBeans.get(i).getIsData(),
              activity.pendingBeans.get(i).getStateId()));
        }
        if (activity.imageItems.isEmpty()) {
          activity.progressBar.setVisibility(View.GONE);
          return;
        }
        // Language 1 uses getLangName, 3 uses getName and 2 uses getHinName. Any other value
        // returns with no request sent and the progress bar left showing.
        if (activity.prefs.getLanguage(activity.getApplicationContext()) == 1) {
          districtId = activity.imageItems.get(0).getDistId();
          districtCode = activity.imageItems.get(0).getLangName();
        } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 3) {
          districtId = activity.imageItems.get(0).getDistId();
          districtCode = activity.imageItems.get(0).getName();
        } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 2) {
          districtId = activity.imageItems.get(0).getDistId();
          districtCode = activity.imageItems.get(0).getHinName();
        } else {
          return;
        }
        AddTourismActivity.sendTourismDetails(activity, districtId, tag, districtCode);
        // Returns without hiding the progress bar; it is hidden here only on HTTP errors, parse
        // errors, an empty list and failures.
        return;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.progressBar.setVisibility(View.GONE);
  }
}
