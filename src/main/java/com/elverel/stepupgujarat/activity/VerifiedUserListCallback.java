package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifiedUserListCallback implements Callback<String> {
    public final VerifiedUserListActiivity activity;

    public VerifiedUserListCallback(VerifiedUserListActiivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {

            try {
                JSONObject jobj = new JSONObject(response.body());
                JSONArray jsonArray = jobj.getJSONArray("pro_img");
                Gson gson = new Gson();
                Type type = new VerifiedUserTypeToken().b;
                activity.districts = gson.fromJson(jsonArray.toString(), type);

                // Only the first district is used; an empty list just hides the progress bar.
                if (!activity.districts.isEmpty()) {
                    String id = activity.districts.get(0).getDistId();
                    String titleName = activity.districts.get(0).getName();

                    VerifiedUserListActiivity.loadDistricts(activity, id, titleName);
                    // Returns before hiding the progress bar; it is hidden only on a non-success
                    // reply, an empty list, a parse error or a network failure.
                    return;
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }


        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
