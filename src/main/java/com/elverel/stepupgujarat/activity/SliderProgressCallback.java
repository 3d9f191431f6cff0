/*
 * Counts replies to gallery uploads in galleryCount. The reply that brings the count to
 * uploadedPaths.size() clears galleryList, calls loadSliders and hides the progress bar. HTTP
 * errors and failures hide the bar immediately.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderProgressCallback implements Callback<String> {
  public final SliderListActivity.ImageUploadTask holder;

  public SliderProgressCallback(SliderListActivity.ImageUploadTask holder) {
    this.holder = holder;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        // The count rises before the parse, so a successful reply with invalid JSON still counts
        // toward the batch. That reply cannot trigger the reload itself, since the exception skips
        // the check.
        holder.activity.galleryCount++;
        // Parsed only to make sure the body is valid JSON
        new JSONObject(response.body());
        if (holder.activity.uploadedPaths.size() == holder.activity.galleryCount) {
          holder.activity.galleryList.clear();
          holder.activity.loadSliders();
          holder.activity.progressBar.setVisibility(View.GONE);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      holder.activity.progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    holder.activity.progressBar.setVisibility(View.GONE);
  }
}
