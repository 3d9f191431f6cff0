/*
 * Retrofit callback for saving a visiting card. The reply holds an edit_visiting array with one
 * result, and a card notification is sent before that result is checked. A success of "200"
 * finishes the screen with RESULT_OK; any other value shows an error toast and keeps the screen
 * open. On success, a screen opened from the profile just returns, while one opened from the main
 * screen also opens VisitingCardActivity for the card's category.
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

import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardCallback2 implements Callback<String> {
    public final AddEditVisitingCardActivity activity;
    /**
     * Forwarded to sendCardNotification.
     */
    public final String extra;

    public VisitingCardCallback2(AddEditVisitingCardActivity activityRef, String extra) {
        this.activity = activityRef;
        this.extra = extra;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject cardInfo = new JSONObject(response.body()).getJSONArray("edit_visiting").getJSONObject(0);
                String message;
                // This runs before the success check, so the notification is sent whatever the
                // success value is.
                AddEditVisitingCardActivity.sendCardNotification(activity, activity.pendingText, extra);
                if (cardInfo.getString("success").equalsIgnoreCase("200")) {
                    // fromProfile is checked before fromMain, so a screen opened with both returns
                    // to the caller without opening VisitingCardActivity.
                    boolean isFromProfile = activity.getIntent().getBooleanExtra("fromProfile", false);
                    PreferenceStore prefs = activity.preferences;
                    if (isFromProfile) {
                        prefs.setFromEditCard(activity.getApplicationContext(), false);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else if (activity.fromMain) {
                        Intent intent = new Intent(activity.activityRef, VisitingCardActivity.class);
                        intent.putExtra("SUB_CATEGORY_ID", activity.categoryId);
                        intent.putExtra("FROMOTP", false);
                        intent.putExtra("FROMWEB", true);
                        // A PHONENO extra from the launching intent is used when present; without
                        // it, the stored OTP phone is used.
                        String phone = activity.getIntent().getStringExtra("PHONENO") == null ? prefs.getOtpPhone(activity.getApplicationContext()) : activity.getIntent().getStringExtra("PHONENO");
                        intent.putExtra("PHONE", phone);
                        // The edit-card flag is set to true only on this path; the other success
                        // paths set it to false.
                        prefs.setFromEditCard(activity.getApplicationContext(), true);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        activity.startActivity(intent);
                    } else {
                        prefs.setFromEditCard(activity.getApplicationContext(), false);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                    message = "Visiting Card Updated Successfully";
                } else {
                    message = "Something went wrong";
                }
                Toast.makeText(activity.activityRef, message, Toast.LENGTH_SHORT).show();
                activity.progressBar.setVisibility(View.GONE);
                // Returning here keeps the last line of the method from running twice; a parse
                // error falls through to it instead.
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
