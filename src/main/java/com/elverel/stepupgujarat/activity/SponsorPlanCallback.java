/*
 * Handles the plan list reply for EditSponsorActivity. Gson parses each view_list entry into a
 * DayViewStats, which is appended to the activity's planList. The spinner then gets a
 * BookSubscriptionAdapter over that list, and a selection listener copies the chosen plan's values
 * into the activity. The progress bar is hidden on every path.
 */
package com.elverel.stepupgujarat.activity;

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

public class SponsorPlanCallback implements Callback<String> {
    public final EditSponsorActivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jsonArray1 = jsonObject.getJSONArray("view_list");
                for (int i = 0; i < jsonArray1.length(); ++i) {
                    DayViewStats dayViewStats = (DayViewStats)new Gson().fromJson(jsonArray1.getJSONObject(i).toString(), DayViewStats.class);
                    // planList is appended to and not cleared, so a repeated request adds the
                    // plans again.
                    activity.planList.add(dayViewStats);
                }
                // The spinner reference is looked up here, so the activity's planSpinner field is
                // only set after a successful parse.
                activity.planSpinner = (Spinner)activity.findViewById(R.id.spnPlan);
                BookSubscriptionAdapter planAdapter = new BookSubscriptionAdapter(activity.context, activity.planList);
                activity.planSpinner.setAdapter(planAdapter);
                activity.planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The selected position indexes planList, the list the adapter was built
                        // with; getMonDyYr goes to egfromDate, getDaycount to egtoDate and getPay
                        // to pay.
                        activity.egfromDate = activity.planList.get(i).getMonDyYr();
                        activity.egtoDate = activity.planList.get(i).getDaycount();
                        activity.pay = activity.planList.get(i).getPay();
                    }

                    // Clearing the selection leaves the last copied plan values in place.
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                activity.progressBar.setVisibility(View.GONE);
                return;
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    public SponsorPlanCallback(EditSponsorActivity editSponsorActivity) {
        this.activity = editSponsorActivity;
    }
}
