/*
 * Fills the category screen from the all_category response. Each entry is parsed with Gson into a
 * SubCategoryItem, and a blank item is put first. The list then feeds a new CategoryAdapter2 shown
 * in a four-span horizontal grid. Every failure path just hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import app.ui.CategoryAdapter2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryLoadCallback implements Callback<String> {
    public final CategoryActivity activity;

    public CategoryLoadCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                activity.recyclerView.setVisibility(View.VISIBLE);
                JSONObject obj = new JSONObject(response.body());
                JSONArray categoryArray = obj.getJSONArray("all_category");
                int len = categoryArray.length();
                for (int i = 0; i < len; i++) {
                    // Items are appended to the activity's existing lists rather than replacing
                    // them.
                    activity.items.add(new Gson().fromJson(categoryArray.getJSONObject(i).toString(),
                            SubCategoryItem.class));
                }
                // The blank SubCategoryItem goes in at position 0 after parsing, so 5 server
                // categories give 6 rows with the blank one first.
                activity.items.add(0, new SubCategoryItem());
                activity.categories.addAll(activity.items);

                activity.adapter = new CategoryAdapter2(activity.self, activity.categories, activity.talukaId, activity.isTaluka);
                activity.recyclerView.setAdapter(activity.adapter);

                // Span count 4, orientation 0 (horizontal) and no reversed layout.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, 0, false);
                activity.recyclerView.setLayoutManager(layoutManager);

                activity.progressBar.setVisibility(View.GONE);
                // Returning here skips the shared hide below, which covers non-success replies and
                // JSON errors.
                return;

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
