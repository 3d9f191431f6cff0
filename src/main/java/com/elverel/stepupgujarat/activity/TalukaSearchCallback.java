/*
 * Shows the talukas returned for SearchbyTalukaActivity. The "taluka_name" array is decoded by
 * Gson into Taluka objects, and a new TalukaListAdapter displays them in the recycler view,
 * replacing any earlier adapter. The progress bar is hidden on success, on parse errors, on
 * unsuccessful responses and on transport failures.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.Taluka;

import app.ui.TalukaListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TalukaSearchCallback implements Callback<String> {

	public final SearchbyTalukaActivity activity;

	public TalukaSearchCallback(SearchbyTalukaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call < String > call, Response < String > response) {
		String myResult;
		if (response.isSuccessful()) {
			try {
				myResult = response.body();
				JSONObject jsonRootObject = new JSONObject(myResult);
				JSONArray jsonArray = jsonRootObject.getJSONArray("taluka_name");
				Gson gson3 = new Gson();
				Type type = new TalukaListType().type;
				// The decoded list is held only by the adapter, not stored on the activity. Each
				// response therefore replaces the shown list instead of adding to it.
				ArrayList<Taluka> talukas = (ArrayList) gson3.fromJson(jsonArray.toString(), type);
				final TalukaListAdapter adapter = new TalukaListAdapter(this.activity.thisActivity, talukas);
				this.activity.recyclerView.setAdapter(adapter);
				this.activity.progressBar.setVisibility(View.GONE);
				// Returning here avoids hiding the progress bar again below.
				return;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Reached after a parse error or an unsuccessful response. The recycler view keeps its
		// previous adapter.
		this.activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(Call < String > call, Throwable t) {
		t.printStackTrace();
		this.activity.progressBar.setVisibility(View.GONE);
	}
}
