/*
 * Turns the emergency contact category response into spinner entries. Gson parses the JSON body's
 * "all_impcon_cate" array into the activity's categories list. That list is appended after the
 * prompt entries in spinnerCategories and bound to the spinner through ContactSpinnerAdapter. The
 * progress bar is hidden on every path; an unsuccessful response or a JSON error also shows a
 * toast, while a network failure is only logged.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.Toast;

import app.ui.ContactSpinnerAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response from the emergency contact categories API call.
 */
public final class EmergencyContactCallback implements Callback<String> {
    public final AddEmergencyContactActivity contactActivity;

    public EmergencyContactCallback(AddEmergencyContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jSONObject = new JSONObject(response.body());
                JSONArray jSONArray = jSONObject.getJSONArray("all_impcon_cate");
                Gson gson = new Gson();
                contactActivity.categories = (ArrayList) gson.fromJson(jSONArray.toString(), new EmergencyContactTypeToken().type);
                // Prompt entries are added first so they take the leading spinner positions, ahead
                // of the fetched categories.
                contactActivity.spinnerCategories.addAll(contactActivity.promptCategories);
                contactActivity.spinnerCategories.addAll(contactActivity.categories);
                contactActivity.spinner.setAdapter(new ContactSpinnerAdapter(contactActivity, contactActivity.spinnerCategories));
                contactActivity.progressBar.setVisibility(View.GONE);
                // Returning here skips the shared progress-bar and toast steps below.
                return;
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Reached for non-success responses and for a JSON error caught above.
        contactActivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(contactActivity.getApplicationContext(), "There is no any data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        contactActivity.progressBar.setVisibility(View.GONE);
    }
}
