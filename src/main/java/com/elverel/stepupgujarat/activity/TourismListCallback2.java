/*
 * Parses the pro_img array of a JSON reply into District objects and keeps, in removedCategories,
 * every district whose id differs from the saved district id. It then starts loadMoreTourism at
 * index 0 for the first kept district, using the name field that matches the saved language. The
 * progress bar is hidden on a non-success reply, a parse error, a network failure or an empty kept
 * list.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourismListCallback2 implements Callback<String> {
    public final TourismListActivity activity;
    /**
     * The search keyword passed unchanged to loadMoreTourism.
     */
    public final String keyword;

    public TourismListCallback2(TourismListActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {


        if (response.isSuccessful()) {
            try {
                // The all label is shown before parsing, so it stays visible even if parsing then
                // fails.
                activity.findViewById(R.id.txtAll).setVisibility(View.VISIBLE);


                JSONObject jobj = new JSONObject(response.body());
                JSONArray jsonArray = jobj.getJSONArray("pro_img");
                Gson gson = new Gson();
                Type type = new TourismListTypeToken().b;
                // categories is replaced on each reply, while removedCategories is only appended
                // to here.
                activity.categories = gson.fromJson(jsonArray.toString(), type);


                // Districts matching the saved id, ignoring case, are skipped. With saved id "5"
                // and reply ids 5, 7 and 9, copies of 7 and 9 are added, and the request below
                // uses 7.
                for (int i = 0; i < activity.categories.size(); i++) {

                    if (!activity.preferenceHelper.getDistrictId(activity.getApplicationContext())
                            .equalsIgnoreCase(activity.categories.get(i).getDistId())) {
                        activity.removedCategories.add(new District(activity.categories.get(i).getDistId(), activity.categories.get(i).getName(), activity.categories.get(i).getLangName(), activity.categories.get(i).getHinName(), activity.categories.get(i).getIsData(), activity.categories.get(i).getStateId()));
                    }
                }


                // Language 1 passes langName, 2 hinName and 3 name; any other value starts no
                // request. If no district was kept, no request starts and the progress bar is
                // hidden.
                if (activity.removedCategories.isEmpty()) {
                    activity.progressBar.setVisibility(View.GONE);
                } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 1) {
                    activity.loadMoreTourism(0, activity.removedCategories.get(0).getDistId(), keyword, activity.removedCategories.get(0).getLangName());
                } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 3) {
                    activity.loadMoreTourism(0, activity.removedCategories.get(0).getDistId(), keyword, activity.removedCategories.get(0).getName());
                } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 2) {
                    activity.loadMoreTourism(0, activity.removedCategories.get(0).getDistId(), keyword, activity.removedCategories.get(0).getHinName());
                }
                // Otherwise, on success, the progress bar is not hidden here.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only on a non-success reply or after a caught JSONException, since the success
        // path returns above.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
