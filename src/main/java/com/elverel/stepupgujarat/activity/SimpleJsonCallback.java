/*
 * Retrofit callback that hides the activity's progress bar in every outcome and otherwise only
 * checks that a successful body parses as a JSON object. The parsed object is discarded.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SimpleJsonCallback implements Callback<String> {
    public final DetailPageActivity activity;

    public SimpleJsonCallback(DetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        t.printStackTrace();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parse result only decides whether a stack trace is printed before the
                // spinner is hidden.
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
