/*
 * Retrofit callback for a sponsor advert edit from EditSponsorActivity. On a successful reply it
 * either finishes the edit, closing visible profile and sponsor list screens and refreshing
 * adverts, or calls uploadImages, and in both cases it sends a district notice about the update.
 * An unsuccessful reply or a failed call hides the progress bar and re-enables the submit button
 * for another try.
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
import app.callbacks.MediaUtils;
import okhttp3.RequestBody;

public final class EditSponsorCallback2 implements Callback<String> {
    public final EditSponsorActivity activity;
    public final RequestBody adId;

    public EditSponsorCallback2(EditSponsorActivity activity, RequestBody adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        EditSponsorActivity a = activity;
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());

                // With no images chosen the edit ends here; otherwise uploadImages is called with
                // true as its second argument instead of finishing.
                if (a.selectedImages.size() == 0) {
                    if (UserProfileActvity.isVisible) {
                        UserProfileActvity.closeActivity();
                    }
                    if (UserSponsorListActivity.isVisible) {
                        UserSponsorListActivity.closeActivity();
                    }
                    HomeFragment.fetchAdvertisements();
                    a.finish();
                } else {
                    EditSponsorActivity.uploadImages(a, true);
                }

                String token = a.preferences.getFirebaseToken(a.getApplicationContext());

                // Example: a posted-by name A and district D give "Sponsor Adv Updated by A in D".
                // The notice uses the first entry of sponsorList, so that list must not be empty,
                // and "58" is passed through as given.
                CharSequence message =
                        "Sponsor Adv Updated by "
                                + a.preferences.getOtpPostedBy(a.getApplicationContext())
                                + " in "
                                + a.preferences.getDistrictName(a.getApplicationContext());

                // The notice carries the advert's id (adId is the same id as a form part).
                MediaUtils.submitDistrictData(a.preferences.getDistrictId(a.getApplicationContext()),
                        String.valueOf(message),
                        "58",
                        a.preferences.getOtpPhone(a.getApplicationContext()),
                        a.preferences.getDistrictName(a.getApplicationContext()),
                        a.sponsorList.get(0).getAdveId());

                a.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The submit button is enabled again here and in onFailure so the user can resend.
            a.progressBar.setVisibility(View.GONE);
            a.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        EditSponsorActivity a = activity;
        a.progressBar.setVisibility(View.GONE);
        a.submitButton.setEnabled(true);
    }
}
