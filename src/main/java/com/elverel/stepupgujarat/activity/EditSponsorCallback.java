/*
 * Reparses the sponsor array into the activity's reloadedSponsorList. Only the image gallery is
 * refreshed, from entry 0: its ImageText items are appended to sponsorImages, a new adapter is set
 * on the recycler view, and hiddenImageCount is recounted. No other form fields are touched. The
 * progress bar is hidden after success, after a JSON error, after an unsuccessful reply and after
 * a network failure.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.Sponsor;

import app.ui.MultipleImageAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorCallback implements Callback<String> {
  public final EditSponsorActivity activity;

  public EditSponsorCallback(EditSponsorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        JSONArray array = new JSONArray(response.body());

        for (int i = 0; i < array.length(); i++) {
          Sponsor var = new Sponsor(array.getJSONObject(i).getString("adve_id")
              , array.getJSONObject(i).getString("title")
              , array.getJSONObject(i).getString("text")
              , array.getJSONObject(i).getString("dist_id")
              , array.getJSONObject(i).getString("type")
              , array.getJSONObject(i).getString("logo")
              , array.getJSONObject(i).getString("image")
              , array.getJSONObject(i).getString("is_display")
              , array.getJSONObject(i).getString("link")
              , array.getJSONObject(i).getString("youtub_link")
              , array.getJSONObject(i).getString("end_date")
              , array.getJSONObject(i).getString("date"));


          activity.reloadedSponsorList.add(var);
          JSONArray jsonArray = array.getJSONObject(i).getJSONArray("spons_adsv");
          Gson gson = new Gson();
          // The type token supplies List<ImageText> so Gson can turn each spons_adsv array into
          // typed items.
          Type dataType = new SponsorItemListType().type;
          ArrayList<ImageText> item = gson.fromJson(jsonArray.toString(), dataType);
          // Assumes reloadedSponsorList was empty before this reply, so that index i is the
          // sponsor just added.
          activity.reloadedSponsorList.get(i).setImageTexts(item);
        }

        // Zeroed before counting, so it stays zero when there is no gallery. Three images with
        // display flags "1", "0", "0" give a count of 2.
        activity.hiddenImageCount = 0;
        // An empty array leaves no entry 0, so the gallery is not refreshed in that case.
        if (!activity.reloadedSponsorList.isEmpty()
            && activity.reloadedSponsorList.get(0).getImageTexts().size() != 0) {
          // Appends without clearing, so images already in sponsorImages stay ahead of these.
          activity.sponsorImages.addAll(activity.reloadedSponsorList.get(0).getImageTexts());
          activity.imageAdapter = new MultipleImageAdapter(activity.context, activity.sponsorImages, activity.imageListener, true);
          activity.imageRecyclerView.setAdapter(activity.imageAdapter);

          for (int i = 0; i < activity.reloadedSponsorList.get(0).getImageTexts().size(); i++) {
            if (activity.reloadedSponsorList.get(0).getImageTexts().get(i).getIsDisplay().equalsIgnoreCase("0")) {
              activity.hiddenImageCount++;
            }
          }
        }

        activity.progressBar.setVisibility(View.GONE);
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    }
    // Also reached after an unsuccessful reply or a JSON error.
    activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.progressBar.setVisibility(View.GONE);
  }
}
