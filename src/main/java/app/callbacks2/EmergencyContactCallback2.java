/*
 * Handles the server reply after adding an emergency contact. A success status in the JSON
 * replaces the contact list screen with a fresh one, closes the add screen and logs the entry. A
 * "404" success value only shows a toast. Every path ends with the progress bar hidden.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmergencyContactCallback2 implements Callback<String> {

    public final String phoneText2;
    public final String phoneText1;
    public final AddEmergencyContactActivity activity;
    public final String phoneText3;

    /**
     * The parameters map in order: activity2, activity3 and activity4 become phoneText1,
     * phoneText2 and phoneText3.
     */
    public EmergencyContactCallback2(AddEmergencyContactActivity activity1, String activity2, String activity3, String activity4) {
        this.activity = activity1;
        this.phoneText1 = activity2;
        this.phoneText2 = activity3;
        this.phoneText3 = activity4;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        AddEmergencyContactActivity addEmergencyContactActivity;
        boolean isSuccessful = response.isSuccessful();
        AddEmergencyContactActivity addEmergencyContactActivity2 = this.activity;
        if (isSuccessful) {
            try {
                JSONObject object = new JSONObject(response.body());
                // Reads add_imp_contact[0].success. A missing array, element or key throws
                // JSONException, which is caught below and ends with the bar hidden.
                if (object.getJSONArray("add_imp_contact").getJSONObject(0).getString("success").equalsIgnoreCase("404")) {
                    Toast.makeText(this.activity.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
                    addEmergencyContactActivity2.progressBar.setVisibility(View.GONE);
                    return;
                }
                addEmergencyContactActivity = this.activity;
                Intent startActivity = new Intent(addEmergencyContactActivity.activity, EmergencyContactActivity.class);
                // The add screen finishes before the list is restarted. A paused
                // EmergencyContactActivity instance is also finished, so the new one started next
                // replaces it.
                addEmergencyContactActivity2.finish();

                if (EmergencyContactActivity.isPaused) {
                    EmergencyContactActivity.instance.finish();
                }
                addEmergencyContactActivity2.startActivity(startActivity);
                String userToken = addEmergencyContactActivity2.userToken;
                // The log line joins the English district name, the poster, the phone and the
                // three numbers, as "District > Poster >@ phone >@ govt contact > a b c", and is
                // sent with code "14".
                String logText = addEmergencyContactActivity2.prefs.getDistrictNameEng(addEmergencyContactActivity2.getApplicationContext()) + " > " + addEmergencyContactActivity2.prefs.getOtpPostedBy(addEmergencyContactActivity2.getApplicationContext()) + " >@ " + addEmergencyContactActivity2.prefs.getOtpPhone(addEmergencyContactActivity2.getApplicationContext()) + " >@ govt contact > " + this.phoneText1 + " " + this.phoneText2 + " " + this.phoneText3;
                MediaUtils.requestDistrictName(userToken, logText, "14");
                addEmergencyContactActivity2.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addEmergencyContactActivity2.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // Network or conversion failure: the trace is printed and the spinner is hidden, with no
        // message shown.
        th.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
