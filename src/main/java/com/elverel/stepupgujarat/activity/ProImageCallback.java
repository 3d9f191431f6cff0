/*
 * Parses the "pro_img" array of a successful response into filterList, appends districtListCopy
 * and then filterList to districtList, and shows districtList in the district spinner. The row
 * whose district id equals the one stored in preferences is selected, and fetchCategories is then
 * called with the activity's subCategoryId and no selected ids, so categories load after
 * districts. On this success path the callback does not hide the progress bar; it hides it only on
 * a JSONException, an unsuccessful response or a failed call.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;

import app.ui.LocalizedArrayAdapter;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the district spinner of {@link AddEditVisitingCardActivity}, selects
 * the user's district and then requests the categories.
 */
public final class ProImageCallback implements Callback<String> {

    public final AddEditVisitingCardActivity activity;

    public ProImageCallback(AddEditVisitingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        AddEditVisitingCardActivity a = activity;
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray eventsArray = jsonObject.getJSONArray("pro_img");
                Gson gson = new Gson();
                Type type = new ProImageListType().b;
                a.filterList = gson.fromJson(eventsArray.toString(), type);

                // districtList is not cleared first, so if it starts empty, with one entry in
                // districtListCopy and three parsed districts it ends with four rows, the copy's
                // entry first.
                a.districtList.addAll(a.districtListCopy);
                a.districtList.addAll(a.filterList);

                LocalizedArrayAdapter stateAdapter = new LocalizedArrayAdapter(a.activityRef, R.layout.spinner_item, a.districtList);
                a.districtSpinner.setAdapter(stateAdapter);
                for (int i = 0; i < a.districtSpinner.getCount(); i++) {
                    if (a.districtList.get(i).getDistId().equals(a.preferences.getDistrictId(a.getApplicationContext()))) {
                        a.districtSpinner.setSelection(i);
                        break;
                    }
                }
                AddEditVisitingCardActivity.fetchCategories(a, a.subCategoryId, "");
                return;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        a.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
