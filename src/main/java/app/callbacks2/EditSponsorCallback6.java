/*
 * Completion callback for a sponsor edit request. A successful reply either resubmits the sponsor,
 * closes open profile and sponsor-list screens and refreshes ads, or uploads the selected images.
 * Which one runs depends on whether images were picked and on the first sponsor's display flag.
 * Any failed outcome hides the progress bar and re-enables the submit button so the user can try
 * again.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.HomeFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorCallback6 implements Callback<String> {
    public final EditSponsorActivity activity;

    public EditSponsorCallback6(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A body that is not a JSON object throws JSONException, which the catch below
                // handles, skipping every later step in this block.
                JSONObject object = new JSONObject(response.body());

                // With no images picked, sponsorList must hold at least one entry: a display flag
                // of "0" (any case) resubmits, and any other value closes the related screens and
                // finishes.
                if (activity.selectedImages.size() == 0) {
                    if (activity.sponsorList.get(0).getIsDisplay().equalsIgnoreCase("0")) {
                        EditSponsorActivity.submitSponsor(activity);
                    } else {

                        if (UserProfileActvity.isVisible) {
                            UserProfileActvity.closeActivity();
                        }

                        if (UserSponsorListActivity.isVisible) {
                            UserSponsorListActivity.closeActivity();
                        }

                        HomeFragment.fetchAdvertisements();
                        activity.finish();
                    }
                } else {
                    // With images picked, the upload runs instead of either step above.
                    EditSponsorActivity.uploadImages(activity, false);
                }

                activity.progressBar.setVisibility(View.GONE);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            // Re-enabling the button after a non-success status lets the user submit again.
            activity.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }
}
