/*
 * Handles one reply in a batch sized by the activity's imagePaths. Each successful reply with
 * valid JSON advances pageIndex, and the reply that makes pageIndex equal imagePaths.size() clears
 * products, reloads them and hides the progress bar. An HTTP error or failure hides the bar at
 * once.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServiceProductLoadCallback implements Callback<String> {

  public final ServiceProductListActivity.ImageDownloadTask holder;

  public ServiceProductLoadCallback(ServiceProductListActivity.ImageDownloadTask holder) {
    this.holder = holder;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        // Parsed only to make sure the body is valid JSON
        new JSONObject(response.body());
        // The count happens after the parse, so a reply with invalid JSON is not counted. With 3
        // paths and one such reply, pageIndex stops at 2 and no reload happens.
        holder.activity.pageIndex++;
        if(holder.activity.imagePaths.size()==holder.activity.pageIndex){
          holder.activity.products.clear();
          holder.activity.loadProducts();
          holder.activity.progressBar.setVisibility(View.GONE);
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }else{
      holder.activity.progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    holder.activity.progressBar.setVisibility(View.GONE);
  }
}
