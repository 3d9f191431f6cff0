/*
 * Fills the search screen's category grid from the server's category list. Each element of
 * "all_category" is mapped with Gson to a SubCategoryItem and appended to the activity's items
 * list. An empty placeholder is then put first, and the whole list is copied into talukaItems,
 * which backs a new CategoryAdapter2. Parse errors and failed replies only hide the progress bar.
 */
package app.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import app.ui.CategoryAdapter2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchCategoriesCallback implements Callback<String> {
    public final SearchActivity activity;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        SearchActivity activity = this.activity;
        if (response.isSuccessful()) {
            try {
                // The results view is made visible before parsing, so it stays visible even when
                // the body turns out to be malformed.
                activity.resultsView.setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jSONArray = jsonObject.getJSONArray("all_category");
                for (int i = 0; i < jSONArray.length(); i++) {
                    SubCategoryItem tempSub = (SubCategoryItem) new Gson().fromJson(jSONArray.getJSONObject(i).toString(), SubCategoryItem.class);
                    activity.items.add(tempSub);
                }
                // The blank item goes in at index 0 after the loop. With two server categories the
                // list reads placeholder, first, second.
                activity.items.add(0, new SubCategoryItem());
                // addAll appends, so any entries already in talukaItems stay ahead of the copied
                // ones.
                activity.talukaItems.addAll(activity.items);
                activity.adapter = new CategoryAdapter2(activity.thisActivity, activity.talukaItems, activity.talukaId, activity.isTaluka);
                activity.resultsView.setAdapter(activity.adapter);
                // Orientation 0 is horizontal, so the span count of 4 gives four rows that scroll
                // sideways.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, 0, false);
                activity.resultsView.setLayoutManager(layoutManager);
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    public SearchCategoriesCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
