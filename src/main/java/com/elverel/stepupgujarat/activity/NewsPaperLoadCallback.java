/*
 * Handles the district response for AddNewsPaperActivity: the "pro_img" array is decoded by Gson
 * into District objects, and the district spinner is filled with allDistricts followed by those
 * districts. In edit mode the newspaper's own district is preselected. Otherwise the code either
 * starts loading newspapers for the first fetched district or shows the content. The progress bar
 * is hidden after a normal parse, on parse errors, on unsuccessful responses and on failures, but
 * not when loadNewsPapers is started.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.RelativeLayout;

import app.ui.LocalizedArrayAdapter;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsPaperLoadCallback implements Callback<String> {
	public final AddNewsPaperActivity activity;

	public NewsPaperLoadCallback(AddNewsPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call < String > call, Response < String > response) {
		String myResult = null;
		if (response.isSuccessful()) {
			try {
				myResult = response.body();
				JSONObject jsonRootObject = new JSONObject(myResult);
				JSONArray jsonArray = jsonRootObject.getJSONArray("pro_img");
				Gson gson3 = new Gson();
				Type type = new NewsPaperListType().type;
				// Gson builds the list from the array text using the token's generic type, and the
				// raw ArrayList cast stores it as the activity's filteredDistricts.
				this.activity.filteredDistricts = (ArrayList) gson3.fromJson(jsonArray.toString(), type);
				// allDistricts is added first, so its entries sit above the fetched ones in the
				// spinner. districtList is only appended to here, never cleared.
				this.activity.districtList.addAll(this.activity.allDistricts);
				this.activity.districtList.addAll(this.activity.filteredDistricts);

				// Each fetched district is copied into a new District built from its six fields,
				// so 3 fetched districts add 3 entries to pendingDistricts.
				for (int i = 0; i < this.activity.filteredDistricts.size(); i = i + 1) {
					this.activity.pendingDistricts.add(new District(this.activity.filteredDistricts.get(i).getDistId(), this.activity.filteredDistricts.get(i).getName(), this.activity.filteredDistricts.get(i).getLangName(), this.activity.filteredDistricts.get(i).getHinName(), this.activity.filteredDistricts.get(i).getIsData(), this.activity.filteredDistricts.get(i).getStateId()));
				}

				LocalizedArrayAdapter adapter = new LocalizedArrayAdapter(this.activity.selfActivity, R.layout.spinner_item, this.activity.districtList);
				this.activity.districtSpinner.setAdapter(adapter);
				if (this.activity.isEditMode) {

					// Stops at the first entry whose distId equals the newspaper's. If none
					// matches, the spinner keeps its default selection.
					for (int i = 0; i < this.activity.districtSpinner.getCount(); i = i + 1) {
						if (this.activity.districtList.get(i).getDistId().equals(this.activity.newsPaper.getDistId())) {
							this.activity.districtSpinner.setSelection(i);
							break;
						}
					}
				}

				if (!this.activity.isEditMode) {
					String phone = this.activity.prefs.getOtpPhone(this.activity.getApplicationContext());
					RelativeLayout layout = MainActivity.relAboutUs;
					// Any other number loads the first district right away
					if (!phone.equalsIgnoreCase("5550100000") && !this.activity.pendingDistricts.isEmpty()) {
						// Only reached when the response held at least one district, since get(0)
						// needs an entry.
						this.activity.loadNewsPapers(this.activity.pendingDistricts.get(0).getDistId());
						return;
					}

					// The content is shown only when the saved phone equals that number or no
					// district was fetched.
					this.activity.contentScroll.setVisibility(View.VISIBLE);
				}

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
		// A transport failure is only logged and the progress bar hidden. The spinner is left
		// unfilled.
		t.printStackTrace();
		this.activity.progressBar.setVisibility(View.GONE);
	}
}
