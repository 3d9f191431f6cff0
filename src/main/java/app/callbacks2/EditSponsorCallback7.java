/*
 * Handles the reply to a sponsor edit request sent from EditSponsorActivity. After a successful,
 * parseable reply with no newly selected images, the first sponsor's display flag picks the next
 * step. "0" submits the sponsor again through the activity. Any other value closes the open
 * profile and sponsor list screens, refreshes the home advertisements and finishes. When images
 * are selected, their upload is started instead. HTTP errors and network failures hide the
 * progress bar and re-enable submit.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import app.feed.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorCallback7 implements Callback<String> {
  public final EditSponsorActivity $$activity;

  public EditSponsorCallback7(EditSponsorActivity activity) {
    this.$$activity = activity;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        JSONObject response1 = new JSONObject(response.body());
        // With no images selected there is nothing to upload, so only the display flag of the
        // first list entry decides what follows.
        if ($$activity.selectedImages.size() == 0) {
          if ($$activity.sponsorList
              .get(0)
              .getIsDisplay()
              .equalsIgnoreCase("0")) {
            EditSponsorActivity.submitSponsor($$activity);
          } else {
            // The static isVisible checks mean closeActivity runs only for screens that are
            // currently open.
            if (UserProfileActvity.isVisible) {
              UserProfileActvity.closeActivity();
            }
            if (UserSponsorListActivity.isVisible) {
              UserSponsorListActivity.closeActivity();
            }
            HomeFragment.fetchAdvertisements();
            $$activity.finish();
          }
        } else {
          EditSponsorActivity.uploadImages($$activity, false);
        }
        // The progress bar is hidden on every parsed successful reply, even when a follow-up
        // submit or upload was just started above.
        $$activity.progressBar.setVisibility(View.GONE);
      } catch (JSONException e) {
        e.printStackTrace();
      }

    } else {
      $$activity.progressBar.setVisibility(View.GONE);
      $$activity.submitButton.setEnabled(true);
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    $$activity.progressBar.setVisibility(View.GONE);
    $$activity.submitButton.setEnabled(true);
  }

}
