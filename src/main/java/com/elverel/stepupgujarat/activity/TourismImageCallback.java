/*
 * Starts the tourism list's chained loading. It reads the district array from the "pro_img" key
 * into activity.categories. It then appends a copy of each district to activity.removedCategories,
 * which acts as a work queue. The first queued district is fetched through
 * TourismListActivity.fetchPostDetails with 0 as the first argument, and TourismListCallback
 * drains the rest one by one. The user mobile is handed along unchanged to each request.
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

public final class TourismImageCallback implements Callback<String> {
    public final TourismListActivity activity;

    public final String userMobile;

    public TourismImageCallback(TourismListActivity activity, String userMobile) {
        this.activity = activity;
        this.userMobile = userMobile;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Any non-success status skips parsing and hides the progress bar.
        if (response.isSuccessful()) {
            try {
                // The body must be a JSON object holding a "pro_img" array. Anything else throws
                // and lands in the catch.
                JSONArray imageJSON = new JSONObject(response.body()).getJSONArray("pro_img");
                Gson gson1 = new Gson();
                Type arrayList1 = new ProductListTypeToken().b;
                // The parsed list replaces categories entirely. If "pro_img" is an empty array,
                // the queue gets nothing from this response.
                activity.categories = gson1.fromJson(imageJSON.toString(), arrayList1);
                for (int j = 0; j < activity.categories.size(); j++) {
                    // Each queued entry is a new District built from the parsed fields, so later
                    // removals from the queue leave categories untouched.
                    activity.removedCategories.add(new District(activity.categories.get(j).getDistId(),
                            activity.categories.get(j).getName(),
                            activity.categories.get(j).getLangName(),
                            activity.categories.get(j).getHinName(),
                            activity.categories.get(j).getIsData(),
                            activity.categories.get(j).getStateId()));
                }

                // The language code picks the district name column: 1 uses LangName, 3 uses Name
                // and 2 uses HinName. With no district, no request starts and the progress bar is
                // hidden.
                if (activity.removedCategories.isEmpty()) {
                    activity.progressBar.setVisibility(View.GONE);
                } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 1) {
                    // The first argument is 0 here, whereas TourismListCallback passes the running
                    // item count for later districts.
                    TourismListActivity.fetchPostDetails(0, activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getLangName());
                } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 3) {
                    TourismListActivity.fetchPostDetails(0, activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getName());
                } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 2) {
                    TourismListActivity.fetchPostDetails(0, activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getHinName());
                }
                // Otherwise the progress bar stays visible, because TourismListCallback hides it
                // once the chained loads finish.
                return;
            } catch (JSONException e) {
                // A malformed body is logged and falls through to hide the progress bar.
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // A network failure stops the chain before any district is fetched.
        activity.progressBar.setVisibility(View.GONE);
    }
}
