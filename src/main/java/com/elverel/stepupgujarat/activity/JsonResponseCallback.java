/*
 * Retrofit callback that hides the dashboard's progress bar however a request ends: on failure, on
 * a non-success status, or on a successful body. A successful body is parsed as a JSON object only
 * as a check; the object is not kept, and a parse error is logged before the same hide runs.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JsonResponseCallback implements Callback<String> {

    public final DashBoardActivity activity;

    public JsonResponseCallback(DashBoardActivity activity) {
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
