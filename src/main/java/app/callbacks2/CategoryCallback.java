/*
 * Fills the category list from the server. The body is parsed as a JSON object, and its
 * "all_category" array is turned element by element into SubCategoryItem objects with Gson and
 * appended to the activity's categories list. The adapter is then attached to the recycler view.
 * The progress bar is hidden on every outcome, including parse errors, error responses and network
 * failures.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback implements Callback<String> {

    public final CategoryActivity activity;

    public CategoryCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The list is shown before parsing starts, so it stays visible even if parsing
                // fails.
                activity.recyclerView.setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray category = jsonObject.getJSONArray("all_category");
                for (int i = 0; i < category.length(); i++) {
                    SubCategoryItem subCategoryItem;
                    Gson gson = new Gson();
                    subCategoryItem = (SubCategoryItem) gson.fromJson(category.getJSONObject(i).toString(), SubCategoryItem.class);
                    // Items are appended to whatever the list already holds; nothing here clears
                    // it first.
                    activity.categories.add(subCategoryItem);
                }
                // The adapter is attached only after the loop, so a JSON error leaves it unset
                // even if some items were already added.
                activity.recyclerView.setAdapter(activity.adapter);
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
