/*
 * Handles the server reply after a sponsor advert is submitted from AddSponserAdvActivity. On
 * success it reads the integer "status" from the JSON body, stores it as the advert id and posts a
 * district notice through MediaUtils. It then either finishes and reopens the sponsor list or,
 * when images are still pending, hands the id to the image upload step. Network failures,
 * unsuccessful replies and unparsable bodies only hide the progress bar.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

public final class SponsorAdvCallback implements Callback<String> {
    public final AddSponserAdvActivity activity;

    public SponsorAdvCallback(AddSponserAdvActivity addSponserAdvActivity) {
        this.activity = addSponserAdvActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The "status" value is used as the new advert's id; a body without an integer
                // "status" throws JSONException and falls through to hiding the progress bar.
                int i = new JSONObject(response.body()).getInt("status");
                AddSponserAdvActivity addSponserAdvActivity = this.activity;
                PreferenceStore preferenceStore = addSponserAdvActivity.prefs;
                Context applicationContext = addSponserAdvActivity.getApplicationContext();
                preferenceStore.getClass();
                // The shared editor field is replaced with a fresh editor on the "STEPUPKUTCH"
                // preferences before each write.
                preferenceStore.editor = applicationContext.getSharedPreferences("STEPUPKUTCH", 0).edit();
                preferenceStore.editor.putString("SponsorAdvId", String.valueOf(i));
                preferenceStore.editor.apply();
                String str = addSponserAdvActivity.userToken;
                // The message reads "Sponsor Adv Added by <poster> in <district>", with both
                // values read from the same preferences.
                String message = "Sponsor Adv Added by " + preferenceStore.getOtpPostedBy(addSponserAdvActivity.getApplicationContext()) + " in " + preferenceStore.getDistrictName(addSponserAdvActivity.getApplicationContext());
                MediaUtils.submitDistrictData(str, message, "58", preferenceStore.getOtpPhone(addSponserAdvActivity.getApplicationContext()), preferenceStore.getDistrictName(addSponserAdvActivity.getApplicationContext()), String.valueOf(i));
                // Both branches return, so the progress bar hide at the end runs only on the error
                // paths; in the upload branch the bar stays visible for that step to handle.
                if (addSponserAdvActivity.pendingItems.size() == 0) {
                    addSponserAdvActivity.finish();
                    // A list screen already showing is closed before a new one is started.
                    if (UserSponsorListActivity.isVisible) {
                        UserSponsorListActivity.closeActivity();
                    }
                    AddSponserAdvActivity.onAdvAdded(addSponserAdvActivity);
                    addSponserAdvActivity.startActivity(new Intent(addSponserAdvActivity.context, UserSponsorListActivity.class));
                    addSponserAdvActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
                AddSponserAdvActivity.uploadPendingImages(addSponserAdvActivity, i);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
