/*
 * Handles the reply to saving a sponsor advert. With no selected images, it calls submitSponsor if
 * the first sponsor's advert id is 0. Otherwise it closes the profile and sponsor list screens
 * when they report as visible, calls HomeFragment.fetchAdvertisements and finishes. With selected
 * images it calls uploadImages with false. HTTP errors and call failures hide the progress bar and
 * re-enable submit so the user can try again.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;
import com.elverel.stepupgujarat.beans.Sponsor;

import app.feed.HomeFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class SponsorSaveCallback2 implements retrofit2.Callback<String>   {

    public final EditSponsorActivity activity;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        EditSponsorActivity self = this.activity;
        if (response.isSuccessful()) {
            try {
                // The body is parsed only to check that it is JSON; a parse error skips every step
                // below, including hiding the progress bar.
                new JSONObject(response.body());
                if ((self.selectedImages.size()) == 0) {
                    ArrayList<Sponsor> sponsorData = self.sponsorList;
                    int amount = 0;
                    // Requires sponsorList to hold at least one entry; only the first entry's
                    // advert id is checked, compared to "0" ignoring case.
                    String aid = sponsorData.get(amount).getAdveId();
                    if (aid.equalsIgnoreCase("0")) {
                        EditSponsorActivity.submitSponsor(self);
                    } else {
                        boolean enabled = UserProfileActvity.isVisible;
                        if (enabled)  {
                            UserProfileActvity.closeActivity();
                        }
                        boolean sponser = UserSponsorListActivity.isVisible;
                        if (sponser)  {
                            UserSponsorListActivity.closeActivity();
                        }
                        HomeFragment.fetchAdvertisements();
                        self.finish();
                    }
                } else {
                    boolean view = false;
                    EditSponsorActivity.uploadImages(self, view);
                }
                self.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            self.progressBar.setVisibility(View.GONE);
            self.submitButton.setEnabled(true);
        }
    }

    public SponsorSaveCallback2(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.submitButton.setEnabled(true);
    }
}
