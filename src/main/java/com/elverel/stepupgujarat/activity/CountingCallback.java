/*
 * Each instance advances processedCount on the shared DetailNotiListActivity, so a single counter
 * covers a whole batch of requests no matter which callback object finishes each one.
 */
package com.elverel.stepupgujarat.activity;

import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counts finished responses and hides the progress bar when the count equals the number of
 * entries in detailList.
 */
public final class CountingCallback implements Callback<String> {

    public final DetailNotiListActivity activity;

    public CountingCallback(DetailNotiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Counted before parsing, so a body that fails to parse still counts; the parsed
                // object is only logged. With three entries in detailList, the third finished call
                // hides the bar.
                activity.processedCount = activity.processedCount + 1;
                JSONObject object = new JSONObject(response.body());
                Log.e("INGP", "DATA  : " + object);
                if (activity.processedCount == activity.detailList.size()) {
                    activity.progressBar.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error hides the bar at once, even while other calls are pending.
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.processedCount = activity.processedCount + 1;
            if (activity.processedCount == activity.detailList.size()) {
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // On Android, Retrofit runs these callbacks on the main thread, so the plain increment and
        // the view change do not race.
        activity.processedCount = activity.processedCount + 1;
        if (activity.processedCount == activity.detailList.size()) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
