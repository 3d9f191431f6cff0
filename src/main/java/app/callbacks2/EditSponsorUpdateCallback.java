/*
 * Handles the response to a sponsor advert update from EditSponsorActivity. On success with no
 * newly selected images, it closes the user profile and sponsor list screens if they are visible,
 * refreshes the home advertisements and finishes the editor. When images are selected, it hands
 * off to EditSponsorActivity.uploadImages instead. Either way it logs the update and hides the
 * progress bar. A non-success response or a network failure hides the bar and re-enables the
 * submit button so the user can retry.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorUpdateCallback implements Callback<String> {
    public final EditSponsorActivity ctx1;
    public final RequestBody sponsorAdv;



    public EditSponsorUpdateCallback(EditSponsorActivity ctx1, RequestBody sponsorAdv) {
        this.ctx1 = ctx1;
        this.sponsorAdv = sponsorAdv;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The body is parsed as a JSON object first. A JSONException skips everything that
        // follows, leaving the progress bar shown and the submit button unchanged.
        if (response.isSuccessful()) { try { JSONObject jsonObject = new JSONObject(response.body());
            if (ctx1.selectedImages.size() == 0) {
                if (UserProfileActvity.isVisible) { UserProfileActvity.closeActivity();
                } if (UserSponsorListActivity.isVisible) { UserSponsorListActivity.closeActivity(); } HomeFragment.fetchAdvertisements();
                ctx1.finish();
            } else { EditSponsorActivity.uploadImages(ctx1, true); }
            // Logs the update with code "58", the OTP phone and the advert's id.
            MediaUtils.submitDistrictData(ctx1.preferences.getDistrictId(ctx1.getApplicationContext()), "Sponsor Adv Updated by " + ctx1.preferences.getOtpPostedBy(ctx1.getApplicationContext()) + " in " + ctx1.preferences.getDistrictName(ctx1.getApplicationContext()), "58", ctx1.preferences.getOtpPhone(ctx1.getApplicationContext()), ctx1.preferences.getDistrictName(ctx1.getApplicationContext()), ctx1.sponsorList.get(0).getAdveId());
            ctx1.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) { e.printStackTrace(); } } else { ctx1.progressBar.setVisibility(View.GONE); ctx1.submitButton.setEnabled(true);
        } } @Override
    public void onFailure(Call<String> call, Throwable t) { t.printStackTrace(); ctx1.progressBar.setVisibility(View.GONE);
        ctx1.submitButton.setEnabled(true); } }
