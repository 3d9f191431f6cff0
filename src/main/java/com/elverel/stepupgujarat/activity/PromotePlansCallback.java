/*
 * Loads subscription plans for PromoteDetailPageActivity. Each object in the "view_list" array is
 * decoded by Gson into a ViewPayment and appended to itemList, which then backs the plan spinner
 * through a SubscriptionSpinnerAdapter. Selecting a plan copies its pay into lastValue and its
 * views into tenureYears. The progress bar is hidden on success, on parse errors, on unsuccessful
 * responses and on failures.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.ui.SubscriptionSpinnerAdapter;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ViewPayment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PromotePlansCallback implements Callback<String> {

	public final PromoteDetailPageActivity activity;

	public PromotePlansCallback(PromoteDetailPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call < String > call, Response < String > response) {
		String myResult;
		if (response.isSuccessful()) {
			try {
				myResult = response.body();
				final JSONObject jsonRootObject = new JSONObject(myResult);
				final JSONArray jsonArray = jsonRootObject.getJSONArray("view_list");
				for (int i = 0; i < jsonArray.length(); i = i + 1) {
					// Elements are decoded one at a time, so a JSONException midway leaves the
					// earlier plans in itemList but no adapter set.
					final Gson gson = new Gson();
					final ViewPayment item = (ViewPayment) gson.fromJson(jsonArray.getJSONObject(i).toString(), ViewPayment.class);
					this.activity.itemList.add(item);
				}

				// The spinner is looked up here, before the adapter and listener are attached.
				this.activity.planSpinner = (Spinner) this.activity.findViewById(R.id.spnPlan);
				final SubscriptionSpinnerAdapter adapter = new SubscriptionSpinnerAdapter(this.activity.activity, this.activity.itemList);
				this.activity.planSpinner.setAdapter(adapter);
				this.activity.planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(final AdapterView < ? > parent, final View view, final int position, final long id) {
						// The spinner position is used directly as an index into itemList, so list
						// order must match the adapter's order.
						PromotePlansCallback.this.activity.lastValue = PromotePlansCallback.this.activity.itemList.get(position).getPay();
						PromotePlansCallback.this.activity.tenureYears = PromotePlansCallback.this.activity.itemList.get(position).getViews();
					}

					@Override
					public void onNothingSelected(final AdapterView < ? > parent) {
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		// Runs after success, after a caught parse error and after an unsuccessful response alike.
		this.activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(Call < String > call, Throwable t) {
		t.printStackTrace();
		this.activity.progressBar.setVisibility(View.GONE);
	}
}
