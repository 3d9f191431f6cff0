/*
 * Fills EditInformationActivity's contact fields from the server's JSON. The body must be an array
 * whose first object holds the arrays "adress" and "website_link"; in each, a nested array's first
 * object supplies the values. Either block is skipped when its first entry is JSON null. On
 * success the progress bar is hidden and the method returns. A non-success response or any
 * JSONException falls through to hiding the bar and showing a no-data toast.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EditInformationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditInformationLoadCallback implements Callback<String> {
  public final EditInformationActivity activity;

  public EditInformationLoadCallback(EditInformationActivity activity) { this.activity = activity; }

  @SuppressLint("SetTextI18n")
  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) { try { JSONArray jsonArray = new JSONArray(response.body());
      JSONObject result = jsonArray.getJSONObject(0); JSONArray websiteArray = result.getJSONArray("website_link"); JSONArray addressArray = result.getJSONArray("adress");
      if (!addressArray.isNull(0)) { JSONObject addressResult = addressArray.getJSONArray(0).getJSONObject(0);
        // regi_no goes into phone1Field and mo_1 into phone2Field.
        activity.phone1Field.setText("" + addressResult.getString("regi_no")); activity.phone2Field.setText("" + addressResult.getString("mo_1"));
        activity.emailField.setText("" + addressResult.getString("email")); } if (!websiteArray.isNull(0)) { JSONObject websiteResult = websiteArray.getJSONArray(0).getJSONObject(0); activity.websiteField.setText("" + websiteResult.getString("website_link"));
        String whatsappNo = websiteResult.getString("whatsapp_no");
        // A blank whatsapp_no copies phone1Field's current text. The address block must therefore
        // run first to supply it; if that block was skipped, the field gets whatever phone1Field
        // already held.
        if (whatsappNo.equalsIgnoreCase("")) { activity.whatsappField.setText("" + activity.phone1Field.getText());
        } else { activity.whatsappField.setText(whatsappNo); } activity.latitudeField.setText("" + websiteResult.getString("latitude")); activity.longitudeField.setText("" + websiteResult.getString("longitude")); activity.workingDayField.setText("" + websiteResult.getString("time_day"));
        activity.noticeField.setText("" + websiteResult.getString("notis"));
        websiteResult.getString("comm_id"); } activity.progressBar.setVisibility(View.GONE); return; } catch (JSONException e) { e.printStackTrace(); } } activity.progressBar.setVisibility(View.GONE);
    Toast.makeText(activity.getApplicationContext(), "There is no any data", Toast.LENGTH_SHORT).show(); } @Override
  public void onFailure(Call<String> call, Throwable t) { t.printStackTrace();
    activity.progressBar.setVisibility(View.GONE); } }
