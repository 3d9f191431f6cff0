/*
 * Handles the server replies for a batch of requests started by the download task, counting
 * successful replies in the activity's shared counter. When the count equals the number of saved
 * image paths, the download list is cleared and reloaded with "0" and the progress bar is hidden.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DownloadListCallback implements Callback<String> {
  public final DownloadListActivity.DownloadTask owner;

  public DownloadListCallback(DownloadListActivity.DownloadTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        // The counter rises before the body is parsed, so a successful reply whose body is not
        // valid JSON still counts.
        owner.activity.counter++;
        JSONObject jsonObject = new JSONObject(response.body());
        // With three saved paths, the third successful reply triggers the reload. Unsuccessful
        // replies and failures do not advance the counter.
        if (owner.activity.savedImagePaths.size() == owner.activity.counter) {
          owner.activity.downloadItems.clear();
          owner.activity.loadDownloads("0");
          owner.activity.progressBar.setVisibility(View.GONE);
        }

      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    } else {
      owner.activity.progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    owner.activity.progressBar.setVisibility(View.GONE);
  }
}
