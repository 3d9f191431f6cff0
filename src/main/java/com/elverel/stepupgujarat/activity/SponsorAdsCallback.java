/*
 * Fills AddSponserAdvActivity's district spinner. The "pro_img" array is decoded by Gson into
 * District objects stored as proImages, and districtList receives allDistricts followed by them.
 * The entry whose distId equals the constructor's selectedId is preselected. A listener then
 * copies the chosen district's id and name into selectedDistId and selectedDistName. The progress
 * bar is hidden on success, on parse errors, on unsuccessful responses and on failures.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.AdapterView;

import app.ui.LocalizedArrayAdapter;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SponsorAdsCallback implements Callback<String> {
	/**
	 * The district id to preselect. It is compared with equals, so case matters and a null id
	 * matches nothing.
	 */
	public final String selectedId;
	public final AddSponserAdvActivity activity;

	public SponsorAdsCallback(AddSponserAdvActivity activity, String selectedId) {
		this.activity = activity;
		this.selectedId = selectedId;
	}

	@Override
	public void onResponse(Call < String > call, Response < String > response) {
		String myResult;
		if (response.isSuccessful()) {
			try {
				myResult = response.body();
				final JSONObject jsonRootObject = new JSONObject(myResult);
				final JSONArray jsonArray = jsonRootObject.getJSONArray("pro_img");
				final Gson gson = new Gson();
				final Type type = new SponsorAdsListType().type;
				this.activity.proImages = (ArrayList) gson.fromJson(jsonArray.toString(), type);
				// allDistricts comes first, and districtList is only appended to, never cleared.
				this.activity.districtList.addAll(this.activity.allDistricts);
				this.activity.districtList.addAll(this.activity.proImages);
				final LocalizedArrayAdapter districtAdapter = new LocalizedArrayAdapter(this.activity.context, R.layout.spinner_item_spn, this.activity.districtList);
				this.activity.districtSpinner.setAdapter(districtAdapter);
				// The loop stops at the first matching distId. With no match, the spinner keeps
				// its default selection.
				for (int i = 0; i < this.activity.districtSpinner.getCount(); i = i + 1) {
					if (this.activity.districtList.get(i).getDistId().equals(this.selectedId)) {
						this.activity.districtSpinner.setSelection(i);
						break;
					}
				}

				this.activity.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(final AdapterView < ? > parent, final View view, final int position, final long id) {
						// Choosing position 0 leaves selectedDistId and selectedDistName as they
						// were.
						if (position == 0) {
							return;
						}

						// The position indexes districtList, the same list the adapter was built
						// from.
						SponsorAdsCallback.this.activity.selectedDistId = SponsorAdsCallback.this.activity.districtList.get(position).getDistId();
						SponsorAdsCallback.this.activity.selectedDistName = SponsorAdsCallback.this.activity.districtList.get(position).getName();
					}

					@Override
					public void onNothingSelected(final AdapterView < ? > parent) {
					}
				});
				this.activity.progressBar.setVisibility(View.GONE);
			} catch (JSONException e) {
				e.printStackTrace();
				this.activity.progressBar.setVisibility(View.GONE);
			}
		} else {
			this.activity.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(Call < String > call, Throwable t) {
		// A failure is logged and the spinner is left unfilled.
		t.printStackTrace();
		this.activity.progressBar.setVisibility(View.GONE);
	}
}
