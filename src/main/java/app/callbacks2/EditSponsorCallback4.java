/*
 * Handles the reply to a sponsor advertisement edit. When the response succeeds and its body
 * parses as a JSON object, the code closes the user profile and sponsor list screens if they are
 * showing, logs the update through MediaUtils, asks HomeFragment to fetch advertisements again and
 * finishes. Network failures and unsuccessful codes hide the progress bar and re-enable the submit
 * button so the user can send again.
 */
package app.callbacks2;

import android.view.View;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.RequestBody;

public final class EditSponsorCallback4 implements Callback<String> {

    private final RequestBody advValue;
    private final EditSponsorActivity activity;

    public EditSponsorCallback4(final EditSponsorActivity activity, final RequestBody advValue) {
        this.activity = activity;
        this.advValue = advValue;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The object is built only to check that the body is JSON; a parse failure goes to
                // the catch, which only prints the trace.
                new JSONObject(response.body());
                if (UserProfileActvity.isVisible) {
                    UserProfileActvity.closeActivity();
                }
                if (UserSponsorListActivity.isVisible) {
                    UserSponsorListActivity.closeActivity();
                }
                // The first argument is the district id from preferences and the last is the id of
                // the first entry in sponsorList, so that list must not be empty at this point.
                MediaUtils.submitDistrictData(activity.preferences.getDistrictId(activity.getApplicationContext()),
                        "Sponsor Adv Updated by " + activity.preferences.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.preferences.getDistrictName(activity.getApplicationContext()),
                        "58",
                        activity.preferences.getOtpPhone(activity.getApplicationContext()),
                        activity.preferences.getDistrictName(activity.getApplicationContext()),
                        activity.sponsorList.get(0).getAdveId()
                        );
                HomeFragment.fetchAdvertisements();
                activity.finish();
                activity.progressBar.setVisibility(View.GONE);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.submitButton.setEnabled(true);
        }
    }
}
