/*
 * Fills the search screen from the server's all_category array. Each element is mapped to a
 * SubCategoryItem with Gson, a blank item is put at index 0, the whole list is copied into
 * talukaItems and the adapter is attached. The progress bar is hidden on success, on an
 * unsuccessful reply, on bad JSON and on network failure.
 */
package app.callbacks2;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback implementation for processing search responses from the API.
 */
public final class SearchResponseCallback implements Callback<String> {
    public final SearchActivity activity;

    public SearchResponseCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The results view is made visible before parsing, so it stays shown even when the
                // body is not valid JSON.
                activity.resultsView.setVisibility(View.VISIBLE);
                JSONObject object = new JSONObject(response.body());
                JSONArray data = object.getJSONArray("all_category");
                for (int i = 0; i < data.length(); i++) {
                    SubCategoryItem item = new Gson().fromJson(data.getJSONObject(i).toString(), SubCategoryItem.class);
                    // Parsed items are appended to whatever the list already holds.
                    activity.items.add(item);
                }
                // Inserted after the loop so the blank item comes first; for example, 5 results
                // give 6 entries.
                activity.items.add(0, new SubCategoryItem());
                // The copy includes the blank first item.
                activity.talukaItems.addAll(activity.items);
                activity.resultsView.setAdapter(activity.adapter);
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
