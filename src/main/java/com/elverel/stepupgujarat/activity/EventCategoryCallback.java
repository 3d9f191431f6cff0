/*
 * Fills the event screen's district spinner from the "pro_img" array, which Gson parses into
 * District objects shown through LocalizedArrayAdapter. It then selects the entry whose id equals
 * the one given at construction. For a new event the flow continues: a stored OTP phone equal to
 * the fixed number reveals the form directly, and any other number starts a getUserEvents request
 * handled by EventResponseHandler. Unsuccessful responses, JSON errors and network failures only
 * hide the progress bar.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import app.callbacks2.EventResponseHandler;

import app.network.ApiClient;

import app.prefs.PreferenceStore;

import app.ui.LocalizedArrayAdapter;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the district list used by the event creation screen, selects the given district and,
 * for a new event, requests further data for the stored phone number.
 */
public final class EventCategoryCallback implements Callback<String> {
    public final AddEventActivity addEventActivity;

    /**
     * Compared with String.equals against each district id, so the match is exact and
     * case-sensitive.
     */
    public final String selectedDistrictId;

    public EventCategoryCallback(AddEventActivity addEventActivity, String selectedDistrictId) {
        this.addEventActivity = addEventActivity;
        this.selectedDistrictId = selectedDistrictId;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jSONArray = new JSONObject(response.body()).getJSONArray("pro_img");
                Object c = new Gson().fromJson(jSONArray.toString(), new EventCategoryTypeToken().type);
                addEventActivity.districts = (ArrayList<District>) c;
                PreferenceStore session = addEventActivity.session;
                LocalizedArrayAdapter arrayAdapter = new LocalizedArrayAdapter(
                    addEventActivity.activity, R.layout.spinner_item, addEventActivity.districts
                );
                addEventActivity.districtSpinner.setAdapter(arrayAdapter);
                // Linear search by index: with three districts and the wanted id at index 1, i
                // goes 0 then 1 and setSelection(1) runs. With no match the loop stops at count
                // and the spinner keeps its default selection.
                int i = 0;
                int count = addEventActivity.districtSpinner.getCount();
                if (count > 0) {
                    while (true) {
                        int i2 = i + 1;
                        String distId = addEventActivity.districts.get(i).getDistId();
                        if (!distId.equals(this.selectedDistrictId)) {
                            if (i2 >= count) {
                                break;
                            }
                            i = i2;
                        } else {
                            addEventActivity.districtSpinner.setSelection(i);
                            break;
                        }
                    }
                }
                // In edit mode only the district selection is done and no further request is made.
                if (!(addEventActivity.isEdit)) {
                    String otpPhone = session.getOtpPhone(addEventActivity.getApplicationContext());
                    if (otpPhone.equalsIgnoreCase("5550123456")) {
                        addEventActivity.scrollView.setVisibility(View.VISIBLE);
                    } else {
                        addEventActivity.progressBar.setVisibility(View.VISIBLE);
                        // The phone number is read again from the session for the request, and
                        // EventResponseHandler receives the activity so it can continue from the
                        // events result.
                        ApiClient.getApi().getUserEvents(session.getOtpPhone(addEventActivity.getApplicationContext())).enqueue(new EventResponseHandler(addEventActivity));
                    }
                }
                addEventActivity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Non-success responses and JSON errors end here without any message to the user.
        addEventActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        addEventActivity.progressBar.setVisibility(View.GONE);
    }
}
