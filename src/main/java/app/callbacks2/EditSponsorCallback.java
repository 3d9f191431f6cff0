/*
 * Handles the reply to a sponsor advertisement edit from EditSponsorActivity. When the body parses
 * and no new images are selected, it closes any visible user-profile and sponsor-list screens,
 * refetches the home feed's advertisements and finishes. When images are selected, it hands off to
 * EditSponsorActivity.uploadImages instead. Either way it then submits a district activity record
 * for the update. HTTP errors and network failures hide the progress bar and re-enable the submit
 * button so the user can send again.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorCallback implements Callback<String> {
    public final EditSponsorActivity activity;
    public final String advertisementId;

    public EditSponsorCallback(EditSponsorActivity activity, String advertisementId) {
        this.activity = activity;
        this.advertisementId = advertisementId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded, so this only checks that the body is JSON. A
                // JSONException skips everything below, including the district record.
                new JSONObject(response.body());

                // With no images selected the edit is complete here. Otherwise uploadImages,
                // called with true, continues the work, so this branch neither finishes the screen
                // nor hides the bar.
                if (activity.selectedImages.size() == 0) {
                    if (UserProfileActvity.isVisible) {
                        UserProfileActvity.closeActivity();
                    }

                    if (UserSponsorListActivity.isVisible) {
                        UserSponsorListActivity.closeActivity();
                    }

                    HomeFragment.fetchAdvertisements();
                    activity.finish();
                    activity.progressBar.setVisibility(View.GONE);
                } else {
                    EditSponsorActivity.uploadImages(activity, true);
                }

                String districtId = activity.preferences.getDistrictId(activity.getApplicationContext());
                // Builds a message such as "Sponsor Adv Updated by <posted-by name> in <district
                // name>" from stored preferences.
                String message = "Sponsor Adv Updated by " +
                        activity.preferences.getOtpPostedBy(activity.getApplicationContext()) +
                        " in " +
                        activity.preferences.getDistrictName(activity.getApplicationContext());
                // The arguments are the district id, the message, the fixed string "58", the OTP
                // phone, the district name and the advertisement id. String.valueOf turns a null
                // id into the text "null".
                MediaUtils.submitDistrictData(
                        districtId,
                        message,
                        "58",
                        activity.preferences.getOtpPhone(activity.getApplicationContext()),
                        activity.preferences.getDistrictName(activity.getApplicationContext()),
                        String.valueOf(advertisementId)
                );

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Re-enabling the button lets the user resubmit after a rejected request.
            activity.progressBar.setVisibility(View.GONE);
            activity.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }
}
