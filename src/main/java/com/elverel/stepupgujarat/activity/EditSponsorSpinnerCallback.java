/*
 * Builds the district spinner for the edit-sponsor screen from the reply's pro_img array. Default
 * districts come first, then the fetched ones, shown through a localized adapter. When selectedId
 * is non-empty, the matching row is preselected. A selection listener records the chosen
 * district's id and name. It also requeues the plan-list request through SponsorPlanCallback when
 * selectedId is neither empty nor "0" and typeCode is "0".
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;

import app.ui.LocalizedArrayAdapter;
import app.network.ApiClient;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorSpinnerCallback implements Callback<String> {
  public final EditSponsorActivity activity;
  /**
   * The district id to preselect. Empty means no preselection, and both empty and "0" stop a
   * selection from reloading plans.
   */
  public final String selectedId;
  /**
   * Only the value "0" lets a district selection reload the plan list.
   */
  public final String typeCode;

  public EditSponsorSpinnerCallback(EditSponsorActivity activity, String selectedId, String typeCode) {
    this.activity = activity;
    this.selectedId = selectedId;
    this.typeCode = typeCode;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      JSONArray array;
      try {
        JSONObject jsonObject = new JSONObject(response.body());
        array = jsonObject.getJSONArray("pro_img");
        Gson gson = new Gson();
        Type dataType = new SponsorListType().type;
        activity.fetchedDistricts = gson.fromJson(array.toString(), dataType);
        // Defaults are added first, so their rows come before the fetched districts. Both lists
        // are appended to districtList rather than replacing it.
        activity.districtList.addAll(activity.defaultDistricts);
        activity.districtList.addAll(activity.fetchedDistricts);
        final var adapter = new LocalizedArrayAdapter(activity.context, R.layout.spinner_item, activity.districtList);
        activity.districtSpinner.setAdapter(adapter);
        if (!selectedId.equalsIgnoreCase("")) {
          // Matches the id exactly and case-sensitively, and stops at the first match. With no
          // match, the spinner keeps its default row.
          for (int i = 0; i < activity.districtSpinner.getCount(); i++) {
            if (activity.districtList.get(i).getDistId().equals(selectedId)) {
              activity.districtSpinner.setSelection(i);
              break;
            }
          }
        }
        activity.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

          // argument position gives the index of item which is selected
          @Override
          public final void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

            // Position 0 is ignored, so the first row of the combined list never becomes the
            // selected district.
            if (position != 0) {
              activity.selectedDistId = activity.districtList.get(position).getDistId();
              activity.selectedDistName = activity.districtList.get(position).getName();
              // The non-short-circuit | evaluates both tests; the block runs only when selectedId
              // is neither empty nor "0".
              if (!(selectedId.equalsIgnoreCase("") | selectedId.equalsIgnoreCase("0"))) {
                if (typeCode.equalsIgnoreCase("0")) {
                  // The plan list is cleared and the progress bar shown before the new request is
                  // queued.
                  activity.planList.clear();
                  activity.progressBar.setVisibility(View.VISIBLE);
                  {
                    ApiClient.getApi().getSponViewPayList("0").enqueue(new SponsorPlanCallback(activity));
                  }
                }
              }
            }
          }

          @Override
          public final void onNothingSelected(AdapterView<?> arg0) {
          }
        });

        activity.progressBar.setVisibility(View.GONE);
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    }
    // Also reached after an unsuccessful reply or a JSON error.
    activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.progressBar.setVisibility(View.GONE);
  }
}
