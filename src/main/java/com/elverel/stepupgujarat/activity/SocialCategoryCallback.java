/*
 * Fills AddPositiveWorldActivity's category spinner. The "social_cate" array is decoded by Gson
 * into pendingCategories, and categories receives categoryItems followed by those. That list backs
 * a SpinnerItemAdapter. If a positive category id is saved in preferences, the first category with
 * that id, compared ignoring case, is selected. A parse error or unsuccessful response hides the
 * progress bar and shows a no-data toast, while a transport failure only hides it.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.Toast;

import app.ui.SpinnerItemAdapter;

import com.google.gson.Gson;

import app.prefs.PreferenceStore;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SocialCategoryCallback implements Callback<String> {

	public final AddPositiveWorldActivity activity;

	public SocialCategoryCallback(AddPositiveWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<String> call, Response<String> response) {
		String myResult = null;
		if (response.isSuccessful()) {
			try {
				myResult = response.body();
				JSONObject jsonRootObject = new JSONObject(myResult);
				JSONArray jsonArray = jsonRootObject.getJSONArray("social_cate");
				Gson gson3 = new Gson();
				Type type = new SocialCategoryListType().type;
				this.activity.pendingCategories = (ArrayList) gson3.fromJson(jsonArray.toString(), type);
				PreferenceStore prefs = this.activity.prefs;
				// categoryItems is placed ahead of the fetched categories, and categories is
				// appended to without clearing.
				this.activity.categories.addAll(this.activity.categoryItems);
				this.activity.categories.addAll(this.activity.pendingCategories);
				SpinnerItemAdapter adapter = new SpinnerItemAdapter(this.activity.selfActivity, this.activity.categories);
				this.activity.categorySpinner.setAdapter(adapter);
				// When nothing is saved, the search is skipped and the spinner keeps its default
				// selection.
				if (!prefs.getCatPositive(this.activity.getApplicationContext()).equalsIgnoreCase("")) {
					for (int i = 0; i < this.activity.categories.size(); i = i + 1) {
						// The saved id is read again from preferences for each comparison. The
						// loop stops at the first match.
						if (this.activity.categories.get(i).getCategoryId().equalsIgnoreCase(prefs.getCatPositive(this.activity.getApplicationContext()))) {
							this.activity.categorySpinner.setSelection(i);
							break;
						}
					}
				}

				this.activity.progressBar.setVisibility(View.GONE);
				// Returning here skips the no-data toast below.
				return;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Reached after a parse error or an unsuccessful response.
		this.activity.progressBar.setVisibility(View.GONE);
		Toast.makeText(this.activity.selfActivity, "There is no any data", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		t.printStackTrace();
		this.activity.progressBar.setVisibility(View.GONE);
	}
}
