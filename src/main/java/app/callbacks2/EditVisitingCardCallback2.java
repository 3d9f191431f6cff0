/*
 * Retrofit callback for saving an edited visiting card from AddEditVisitingCardActivity. It reads
 * the first entry of the "edit_visiting" array and sends a card notification. On a "200" success
 * it closes the screen with RESULT_OK, possibly opening VisitingCardActivity, and records in
 * preferences whether the edit came through that path.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditVisitingCardCallback2 implements Callback<String> {
    public final String cardId;
    public final AddEditVisitingCardActivity activity;

    public EditVisitingCardCallback2(AddEditVisitingCardActivity activity, String cardId) {
        this.activity = activity;
        this.cardId = cardId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        AddEditVisitingCardActivity activity = this.activity;
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body());
                JSONArray array = object.getJSONArray("edit_visiting");
                // Only index 0 is read. An empty array throws JSONException, which ends at the
                // shared progress-bar hide below.
                JSONObject jsonObject = array.getJSONObject(0);

                String str = cardId;
                String str2 = activity.pendingText;
                // The notification is sent before the success check, so it fires for any parsed
                // reply, whether or not success is "200".
                AddEditVisitingCardActivity.sendCardNotification(activity, str2, str);


                // The success value is compared as text, ignoring case.
                if (jsonObject.getString("success").equalsIgnoreCase("200")) {
                    PreferenceStore preferences = activity.preferences;

                    // The fromProfile extra is checked before fromMain. The fromProfile branch and
                    // the fallback store false for the edit-card flag; only the fromMain path
                    // stores true.
                    if (activity.getIntent().getBooleanExtra("fromProfile", false)) {
                        preferences.setFromEditCard(activity.getApplicationContext(), false);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else if (activity.fromMain) {
                        Intent intent = new Intent(activity.activityRef, VisitingCardActivity.class);
                        intent.putExtra("SUB_CATEGORY_ID", activity.categoryId);
                        intent.putExtra("FROMOTP", false);
                        intent.putExtra("FROMWEB", true);
                        // The phone comes from the PHONENO extra when present, otherwise from the
                        // stored OTP phone.
                        intent.putExtra("PHONE",
                                activity.getIntent().getStringExtra("PHONENO") == null
                                        ? preferences.getOtpPhone(activity.getApplicationContext())
                                        : activity.getIntent().getStringExtra("PHONENO")
                        );


                        preferences.setFromEditCard(activity.getApplicationContext(), true);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        // The new screen is started after finish(), which the finishing activity
                        // can still do.
                        activity.startActivity(intent);
                    } else {
                        preferences.setFromEditCard(activity.getApplicationContext(), false);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                    Toast.makeText(activity.activityRef, "Visiting Card Updated Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.activityRef, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                activity.progressBar.setVisibility(View.GONE);
                // Returning here skips the final hide. That line runs only for unsuccessful HTTP
                // replies or a JSON error, and neither case shows a toast.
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
