/*
 * Handles the reply to the sponsor advertisement creation request. The integer status in the JSON
 * body is used as the new ad's id and saved under SponsorAdvId in the STEPUPKUTCH shared
 * preferences. If images remain queued, the id goes to uploadPendingImages; otherwise it is used
 * to report the addition and reopen the sponsor list. The network failure, JSON error and
 * unsuccessful-code paths all hide the progress bar.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callbacks.MediaUtils;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddSponsorAdvCallback implements Callback<String> {
    private final AddSponserAdvActivity activity;

    public AddSponsorAdvCallback(final AddSponserAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                final JSONObject jsonObject = new JSONObject(response.body());
                // The body must contain status as an integer; a missing or non-numeric value lands
                // in the catch below.
                int status = jsonObject.getInt("status");
                (activity.prefs.editor = activity.getApplicationContext()
                        .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit())
                        .putString("SponsorAdvId", String.valueOf(status));
                // The editor is kept on activity.prefs and apply writes the change in the
                // background.
                activity.prefs.editor.apply();
                // With no pending images the flow ends here. The district log entry is submitted
                // with code 58, any sponsor list screen already showing is closed, and a fresh one
                // is started.
                if (activity.pendingItems.size() == 0) {
                    MediaUtils.submitDistrictData(activity.userToken,
                            "Sponsor Adv Added by " + activity.prefs.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.prefs.getDistrictName(activity.getApplicationContext()),
                            "58",
                            activity.prefs.getOtpPhone(activity.getApplicationContext()),
                            activity.prefs.getDistrictName(activity.getApplicationContext()),
                            String.valueOf(status));
                    activity.finish();
                    if (UserSponsorListActivity.isVisible) {
                        UserSponsorListActivity.closeActivity();
                    }
                    AddSponserAdvActivity.onAdvAdded(activity);
                    activity.startActivity(new Intent(activity.context, UserSponsorListActivity.class));
                    activity.progressBar.setVisibility(View.GONE);
                } else {
                    // Queued images are uploaded under the new id instead of finishing here.
                    AddSponserAdvActivity.uploadPendingImages(activity, status);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
