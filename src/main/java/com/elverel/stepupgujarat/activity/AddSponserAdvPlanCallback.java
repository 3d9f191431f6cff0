/*
 * Loads advertising plans. It reads the view_list array from a JSON object reply and converts each
 * element with Gson into a DayViewStats appended to planList, then binds planList to the spnPlan
 * spinner through BookSubscriptionAdapter. Picking a row copies that plan's date, views and pay
 * into selectedMonDyYr, selectedViews and selectedPay on the activity. The progress bar is hidden
 * on success, bad JSON, HTTP error and network failure alike.
 */
package com.elverel.stepupgujarat.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.DayViewStats;

import app.ui.BookSubscriptionAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddSponserAdvPlanCallback implements Callback<String> {
  public final AddSponserAdvActivity activity;

  public AddSponserAdvPlanCallback(AddSponserAdvActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        JSONObject jObject = new JSONObject(response.body());
        JSONArray dObjectArr = jObject.getJSONArray("view_list");
        for (int index = 0; index < dObjectArr.length(); index++) {
          // planList is appended to, not cleared, so any plans already in it stay ahead of the new
          // ones.
          DayViewStats dBean = new Gson().fromJson(dObjectArr.getJSONObject(index).toString(), DayViewStats.class);
          activity.planList.add(dBean);
        }
        activity.planSpinner = (Spinner) activity.findViewById(R.id.spnPlan);
        BookSubscriptionAdapter spinnerArrayAdapter = new BookSubscriptionAdapter(activity.context, activity.planList);
        activity.planSpinner.setAdapter(spinnerArrayAdapter);
        activity.planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
            // Position i indexes planList directly, so the adapter must list the plans in
            // planList's order.
            activity.selectedMonDyYr = activity.planList.get(i).getMonDyYr();
            activity.selectedViews = activity.planList.get(i).getViews();
            activity.selectedPay = activity.planList.get(i).getPay();
            Log.e("INFO", "ggg " + activity.selectedMonDyYr);
            Log.e("INFO", "ggg " + activity.selectedViews);
            Log.e("INFO", "ggg " + activity.selectedPay);
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {

          }
        });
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
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.progressBar.setVisibility(View.GONE);
  }
}
