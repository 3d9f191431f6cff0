/*
 * Handles the reply to a sponsor edit and picks the next step. Remaining selected images are
 * uploaded first; when none are left, the sponsor is either submitted or related screens are
 * closed, the home advertisements are refreshed and this screen finishes. An unsuccessful reply or
 * failed call hides the progress bar and re-enables submit so the user can send again.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import app.feed.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorCallback5 implements Callback<String> {
    public final EditSponsorActivity activity;

    public EditSponsorCallback5(EditSponsorActivity act) {
        this.activity = act;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body is parsed only to check that it is a JSON object; a parse error jumps
                // to the catch and skips every step below.
                new JSONObject(response.body());
                // Images still pending are uploaded before the sponsor is finished
                if (activity.selectedImages.size() == 0) {
                    // Only the first sponsor's isDisplay is read: "0" leads to submitSponsor, and
                    // any other value takes the closing path.
                    if (activity.sponsorList.get(0).getIsDisplay().equalsIgnoreCase("0"))
                        EditSponsorActivity.submitSponsor(activity);
                    else {
                        if (UserProfileActvity.isVisible)
                            UserProfileActvity.closeActivity();
                        if (UserSponsorListActivity.isVisible)
                            UserSponsorListActivity.closeActivity();
                        HomeFragment.fetchAdvertisements();
                        activity.finish();
                    }
                } else
                    EditSponsorActivity.uploadImages(activity, false);
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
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
