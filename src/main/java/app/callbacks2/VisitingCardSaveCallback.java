/*
 * Handles the reply to saving a visiting card in AddEditVisitingCardActivity. On a successful HTTP
 * reply, whether or not the body parses, it resets the stored home district id and name to "". It
 * refetches home advertisements when the saved number is the user's OTP phone, then closes any
 * open visiting-card profile, visiting-card and user-profile screens. Finally it finishes the
 * editor and opens UserProfileActvity. An unsuccessful reply or a network failure only finishes
 * the editor. The progress dialog is dismissed and cancelled at the end of each path.
 */
package app.callbacks2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;

import app.feed.HomeFragment;
import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardSaveCallback implements Callback<String> {
    public final AddEditVisitingCardActivity activity;
    public final String phoneNumber;
    public final ProgressDialog progressDialog;

    public VisitingCardSaveCallback(AddEditVisitingCardActivity activity, String phoneNumber, ProgressDialog progressDialog) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Logs the raw body at error level under the tag "INFP".
                Log.e("INFP", "DELLE : " + response.body());
                // The parsed object is unused. A JSONException leads to the catch, which repeats
                // the same steps, so both outcomes behave alike.
                new JSONObject(response.body());
                PreferenceStore prefs = activity.preferences;

                prefs.setDistrictHome(activity.getApplicationContext(), "");
                prefs.setDistrictHomeName(activity.getApplicationContext(), "");

                // Advertisements are refetched only when the saved card's number equals the stored
                // OTP phone, compared without regard to case.
                if (phoneNumber.equalsIgnoreCase(prefs.getOtpPhone(activity.getApplicationContext()))) {
                    HomeFragment.fetchAdvertisements();
                }

                if (VisitingCardProfileActivity.isActive) {
                    VisitingCardProfileActivity.closeActivity();
                }

                // The static paused flag decides whether the static VisitingCardActivity.instance
                // is finished.
                if (VisitingCardActivity.paused) {
                    VisitingCardActivity.instance.finish();
                }

                if (UserProfileActvity.isVisible) {
                    UserProfileActvity.closeActivity();
                }

                // The editor finishes before the profile screen is started from it, and the intent
                // uses activityRef as its context.
                activity.finish();
                Intent intent = new Intent(activity.activityRef, UserProfileActvity.class);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.preferences.setDistrictHome(activity.getApplicationContext(), "");
                activity.preferences.setDistrictHomeName(activity.getApplicationContext(), "");

                if (phoneNumber.equalsIgnoreCase(activity.preferences.getOtpPhone(activity.getApplicationContext()))) {
                    HomeFragment.fetchAdvertisements();
                }

                if (VisitingCardProfileActivity.isActive) {
                    VisitingCardProfileActivity.closeActivity();
                }

                if (VisitingCardActivity.paused) {
                    VisitingCardActivity.instance.finish();
                }

                if (UserProfileActvity.isVisible) {
                    UserProfileActvity.closeActivity();
                }

                activity.finish();
                Intent intent = new Intent(activity.activityRef, UserProfileActvity.class);
                activity.startActivity(intent);
            }
        } else {
            activity.finish();
        }

        // Runs after the try, after the catch and after an unsuccessful reply, so the dialog is
        // closed on every onResponse path.
        progressDialog.dismiss();
        progressDialog.cancel();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.finish();
        progressDialog.dismiss();
        progressDialog.cancel();
    }
}
