/*
 * Carries on the sponsor edit flow after a save call. With no selected images, a first sponsor
 * whose is_display is "0" leads to EditSponsorActivity.submitSponsor. Otherwise, any visible
 * profile and sponsor-list screens are closed, the home feed's advertisements are fetched again,
 * and the editor finishes. With images selected, uploadImages(activity, false) runs instead. HTTP
 * errors and failures hide the progress bar and enable submit again.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.HomeFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SponsorSaveCallback implements Callback<String> {
    public final EditSponsorActivity activity;

    public SponsorSaveCallback(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {

            try {
                // Parsed only to check that the body is a JSON object; the result is not used.
                new JSONObject(response.body());

                if (activity.selectedImages.size() == 0) {
                    // Reads the first sponsor, so sponsorList must be non-empty at this point.
                    if (activity.sponsorList.get(0).getIsDisplay().equalsIgnoreCase("0")) {
                        EditSponsorActivity.submitSponsor(activity);
                    } else {
                        // The isVisible checks close only the screens that are currently showing.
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
                    EditSponsorActivity.uploadImages(activity, false);
                }
                // The bar is hidden even when submitSponsor or uploadImages has just been called.
                activity.progressBar.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Submit is enabled again only in the error paths; a parse failure leaves both the bar
            // and the button as they are.
            activity.progressBar.setVisibility(View.GONE);
            activity.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }
}
