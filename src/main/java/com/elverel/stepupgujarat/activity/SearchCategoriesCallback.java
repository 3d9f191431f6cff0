/*
 * Fills SearchActivity's results grid with categories. The "category" array is decoded by Gson
 * into SubCategoryItem objects, and an empty SubCategoryItem is inserted at index 0. The list is
 * then appended to talukaItems, which a new CategoryAdapter2 displays along with the activity's
 * talukaId and isTaluka values. The grid has four spans and orientation 0, which GridLayoutManager
 * treats as horizontal.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.CategoryAdapter2;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchCategoriesCallback implements Callback<String> {

	public final SearchActivity activity;

	public SearchCategoriesCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call < String > call, Response < String > response) {
		String myResult;
		if (response.isSuccessful()) {
			try {
				// The results view is made visible before parsing, so it stays visible even when
				// parsing fails.
				this.activity.resultsView.setVisibility(View.VISIBLE);
				myResult = response.body();
				JSONObject jsonRootObject = new JSONObject(myResult);
				JSONArray jsonArray = jsonRootObject.getJSONArray("category");
				Gson gson3 = new Gson();
				Type type = new SearchCategoryListType().type;
				this.activity.items = (ArrayList < SubCategoryItem >) gson3.fromJson(jsonArray.toString(), type);
				// The blank item takes position 0. For example, 5 fetched categories give 6
				// entries, the first one empty.
				this.activity.items.add(0, new SubCategoryItem());
				// talukaItems is appended to, not cleared, before being handed to the adapter.
				this.activity.talukaItems.addAll(this.activity.items);
				this.activity.adapter = new CategoryAdapter2(this.activity.thisActivity, this.activity.talukaItems, this.activity.talukaId, this.activity.isTaluka);
				this.activity.resultsView.setAdapter(this.activity.adapter);
				GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 4, 0, false);
				this.activity.resultsView.setLayoutManager(layoutManager);
				// Returning here avoids hiding the progress bar a second time below.
				this.activity.progressBar.setVisibility(View.GONE);
				return;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		this.activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(Call < String > call, Throwable t) {
		// Failures are logged, and the grid keeps its previous contents.
		t.printStackTrace();
		this.activity.progressBar.setVisibility(View.GONE);
	}
}
