/*
 * Completes a sponsor-advert edit. A 2xx response closes the user profile and sponsor list screens
 * if they are showing, posts a district notice built from stored preferences, refreshes the home
 * feed's adverts and finishes the edit screen. Network failures and non-2xx responses hide the
 * progress bar and re-enable the submit button, so the user can send again.
 */
package app.callbacks2;

import android.content.Context;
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
import okhttp3.RequestBody;

public final class EditSponsorCallback3 implements Callback<String> {

    public final EditSponsorActivity activity;
    /**
     * The advert id as a form part; the notice takes the id from the advert being edited.
     */
    public final RequestBody count;

    public EditSponsorCallback3(EditSponsorActivity activity, RequestBody count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        EditSponsorActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body only has to parse as a JSON object, and its fields are not checked. A
                // parse failure is logged and leaves the screen as it is.
                JSONObject root = new JSONObject(response.body());
                EditSponsorActivity activity = this.activity;
                // The static isVisible flags let this callback close those screens without holding
                // references to them.
                if (UserProfileActvity.isVisible) {
                    UserProfileActvity.closeActivity();
                }
                if (UserSponsorListActivity.isVisible) {
                    UserSponsorListActivity.closeActivity();
                }
                String districtId = activity.preferences.getDistrictId(activity.getApplicationContext());
                Context context = this.activity.getApplicationContext();
                // With posted-by P and district D, the notice reads "Sponsor Adv Updated by P in
                // D".
                StringBuilder msg = new StringBuilder();
                msg.append("Sponsor Adv Updated by ");
                msg.append(this.activity.preferences.getOtpPostedBy(context));
                msg.append(" in ");
                msg.append(this.activity.preferences.getDistrictName(context));
                // The advert id comes from the first entry of sponsorList, so that list must be
                // non-empty. Otherwise get(0) throws IndexOutOfBoundsException, which the
                // JSONException handler does not catch.
                MediaUtils.submitDistrictData(districtId, msg.toString(), "58",
                        this.activity.preferences.getOtpPhone(context), this.activity.preferences.getDistrictName(context), this.activity.sponsorList.get(0).getAdveId());
                HomeFragment.fetchAdvertisements();
                EditSponsorActivity activity3 = this.activity;
                // finish only schedules the activity's destruction, so hiding the progress bar
                // afterwards still takes effect.
                activity3.finish();
                activity3.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            EditSponsorActivity activity5 = this.activity;
            activity5.progressBar.setVisibility(View.GONE);
            activity5.submitButton.setEnabled(true);
        }
    }
}
