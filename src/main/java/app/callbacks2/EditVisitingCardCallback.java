/*
 * Handles the reply to an edit-visiting-card request. The body's "edit_visiting" array is read,
 * the card notification is sent, and the first element's "success" string decides the outcome. On
 * "200" the screen returns RESULT_OK and closes, opening the visiting card screen next only when
 * it was started from main, and a stored flag records whether that screen was opened; otherwise a
 * failure toast is shown. The progress bar is hidden after any response.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditVisitingCardCallback implements Callback<String> {
    public final AddEditVisitingCardActivity activity;
    public final String extra;

    public EditVisitingCardCallback(AddEditVisitingCardActivity activity, String extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray editCardResponseArray = new JSONObject(response.body()).getJSONArray("edit_visiting");
                // The notification is sent as soon as the array is read, before the success value
                // is checked, so it goes out whatever that value is.
                AddEditVisitingCardActivity.sendCardNotification(activity, activity.pendingText, extra);
                // The comparison is on the string form and ignores case; a numeric 200 in the JSON
                // also reads as "200" through getString.
                if (editCardResponseArray.getJSONObject(0).getString("success").equalsIgnoreCase("200")) {
                    // The fromProfile extra is checked before fromMain, so a screen opened from
                    // the profile never goes on to the card screen.
                    boolean isFromEdit = activity.getIntent().getBooleanExtra("fromProfile", false);
                    if (isFromEdit) {
                        activity.preferences.setFromEditCard(activity.getApplicationContext(), false);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        if (activity.fromMain) {
                            Intent intent = new Intent(activity.activityRef, VisitingCardActivity.class);
                            intent.putExtra("SUB_CATEGORY_ID", activity.categoryId);
                            intent.putExtra("FROMOTP", false);
                            intent.putExtra("FROMWEB", true);
                            // The PHONENO extra wins; the stored OTP phone is used only when that
                            // extra is absent.
                            intent.putExtra("PHONE", activity.getIntent().getStringExtra("PHONENO") == null ? activity.preferences.getOtpPhone(activity.getApplicationContext()) : activity.getIntent().getStringExtra("PHONENO"));
                            // Only this path stores true for the edit-card flag; both other paths
                            // store false.
                            activity.preferences.setFromEditCard(activity.getApplicationContext(), true);
                            // The result is set before finish so the caller receives RESULT_OK.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                            activity.startActivity(intent);
                        } else {
                            activity.preferences.setFromEditCard(activity.getApplicationContext(), false);
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                    Toast.makeText(activity.activityRef, "Visiting Card Updated Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.activityRef, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached after error responses and JSON failures as well as after success.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
