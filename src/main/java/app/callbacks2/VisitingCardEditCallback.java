/*
 * Handles the reply to editing a visiting card. It reads the first object of the edit_visiting
 * array and sends a card notification. A success value of 200 closes the screen with RESULT_OK
 * along one of three routes chosen by how the screen was opened, recording in preferences whether
 * the edit came from the main flow. Other success values show an error toast; non-success replies,
 * JSON errors and failures only hide the progress bar.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardEditCallback implements Callback<String> {
    public final AddEditVisitingCardActivity activity;
    public final String visitingCardId;

    public VisitingCardEditCallback(AddEditVisitingCardActivity activity, String visitingCardId) {
        this.activity = activity;
        this.visitingCardId = visitingCardId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body());
                JSONObject obj = json.getJSONArray("edit_visiting").getJSONObject(0);
                // The notification goes out before success is checked, so it is sent for any reply
                // that parses this far.
                AddEditVisitingCardActivity.sendCardNotification(activity, activity.pendingText, visitingCardId);
                String success = obj.getString("success");
                if (success.equalsIgnoreCase("200")) {
                    // The fromProfile extra is checked before fromMain, so when both hold only the
                    // profile route runs.
                    boolean fromProfile = activity.getIntent().getBooleanExtra("fromProfile", false);
                    if (fromProfile) {
                        activity.preferences.setFromEditCard(activity.getApplicationContext(), false);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else if (activity.fromMain) {
                        Intent intent = new Intent(activity.activityRef, VisitingCardActivity.class);
                        intent.putExtra("SUB_CATEGORY_ID", activity.categoryId);
                        intent.putExtra("FROMOTP", false);
                        intent.putExtra("FROMWEB", true);
                        // The PHONENO extra wins when present; without it the stored OTP phone is
                        // used.
                        String phone = activity.getIntent().getStringExtra("PHONENO") == null
                                ? activity.preferences.getOtpPhone(activity.getApplicationContext())
                                : activity.getIntent().getStringExtra("PHONENO");
                        intent.putExtra("PHONE", phone);
                        activity.preferences.setFromEditCard(activity.getApplicationContext(), true);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        // The visiting card list is started from the finishing activity after its
                        // result is set.
                        activity.startActivity(intent);
                    } else {
                        activity.preferences.setFromEditCard(activity.getApplicationContext(), false);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                    Toast.makeText(activity.activityRef, "Visiting Card Updated Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.activityRef, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                activity.progressBar.setVisibility(View.GONE);
                // Returning skips the hide at the end, which is reached only by non-success
                // replies and JSON errors.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
