/*
 * Handles the reply to adding a visiting card for userId. The first object in the body's
 * add_visiting array holds a success string, and "200" (compared ignoring case) counts as added.
 * On success the new brand_id drives the card upload and the card notification, both static
 * helpers on the activity. A user-info upload runs first when the stored phone matches userId. Any
 * other success value shows an error toast, and every path hides the progress bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.callbacks.MediaUtils;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddVisitingCardCallback implements Callback<String> {
    public final AddEditVisitingCardActivity activity;
    /**
     * Compared with the stored OTP phone to decide whether the card belongs to the signed-in user.
     */
    public final String userId;

    public AddVisitingCardCallback(AddEditVisitingCardActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jsonArray = jsonObject.getJSONArray("add_visiting");
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                String success = jsonObject1.getString("success");

                if (success.equalsIgnoreCase("200")) {
                    // brand_id is read as an int and turned into a string; a missing or
                    // non-numeric value throws and goes to the catch.
                    String brandId = String.valueOf(jsonObject1.getInt("brand_id"));
                    // User info for the activity's district is uploaded only when the card is the
                    // signed-in user's own.
                    if (activity.preferences.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase(userId)) {
                        String districtId = activity.districtId;
                        MediaUtils.uploadUserInfo(activity.activityRef, districtId);
                    }
                    // The upload starts before the notification; both get the same brandId and
                    // userId.
                    AddEditVisitingCardActivity.uploadVisitingCard(activity, brandId, userId);
                    AddEditVisitingCardActivity.sendCardNotification(activity, brandId, userId);
                    Toast.makeText(activity.activityRef, "Visiting Card Added Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.activityRef, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A non-2xx reply or a JSON error shows no toast and only hides the progress bar.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
