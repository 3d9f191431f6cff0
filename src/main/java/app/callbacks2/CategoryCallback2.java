/*
 * Retrofit callback that fills CategoryActivity's categories list from the "category" array of a
 * JSON reply. It then builds a CategoryAdapter2 over that list, together with the activity's
 * taluka id and taluka flag, and installs it with a grid layout. The progress bar is hidden on
 * every path.
 */
package app.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.CategoryAdapter2;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback2 implements Callback<String> {
    public final CategoryActivity activity;

    public CategoryCallback2(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        CategoryActivity activity = this.activity;
        if (response.isSuccessful()) {
            try {
                // The list is made visible before parsing, so it stays visible even when the JSON
                // turns out to be malformed.
                activity.recyclerView.setVisibility(View.VISIBLE);
                JSONObject jsonObj = new JSONObject(response.body());
                JSONArray array = jsonObj.getJSONArray("category");
                for (int i = 0; i < array.length(); i++) {
                    SubCategoryItem cartItem = (SubCategoryItem) new Gson().fromJson(
                            array.getJSONObject(i).toString(),
                            SubCategoryItem.class);
                    // Appends to the existing list rather than replacing it.
                    activity.categories.add(cartItem);
                }
                CategoryAdapter2 categoryAdapter = new CategoryAdapter2(
                        activity.self,
                        activity.categories,
                        activity.talukaId,
                        activity.isTaluka);

                activity.adapter = categoryAdapter;
                activity.recyclerView.setAdapter(categoryAdapter);


                // The arguments are 4 spans, orientation 0 (horizontal) and no reverse layout, so
                // items fill 4 rows and the grid scrolls sideways.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, 0, false);

                activity.recyclerView.setLayoutManager(gridLayoutManager);
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                // Items added before the error stay in categories, but no adapter is set on this
                // path.
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {

            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
