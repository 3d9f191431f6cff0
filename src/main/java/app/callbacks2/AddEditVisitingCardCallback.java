/*
 * Handles the server reply after a visiting card is added or edited, then sends the user to the
 * next screen. On success the body must parse as a JSON object, though its content is never read.
 * The phone from the launching intent's PHONENO extra, or the stored OTP phone when that extra is
 * absent, picks the destination: the user's own profile screen when it matches the stored phone,
 * otherwise the card list for that phone. On a network failure or an unsuccessful status the
 * progress bar is hidden and the screen stays open.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import app.feed.HomeFragment;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddEditVisitingCardCallback implements Callback<String> {
    public final AddEditVisitingCardActivity activity;
    /**
     * Phone number the card was saved for; it is compared with the stored OTP phone to decide
     * whether the advertisement feed is fetched again.
     */
    public final String number;

    public AddEditVisitingCardCallback(AddEditVisitingCardActivity addEditVisitingCardActivity, String number) {
        this.activity = addEditVisitingCardActivity;
        this.number = number;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parse only checks that the body is a JSON object; a malformed body throws
                // JSONException, which skips the navigation and finish() below.
                new JSONObject(response.body());
                String stringExtra = this.activity.getIntent().getStringExtra("PHONENO");
                if (stringExtra == null) {
                    stringExtra = this.activity.preferences.getOtpPhone(this.activity.getApplicationContext());
                }
                // The comparison ignores case; equal numbers mean the saved card belongs to the
                // signed-in user.
                if (this.number.equalsIgnoreCase(this.activity.preferences.getOtpPhone(this.activity.getApplicationContext()))) {
                    HomeFragment.fetchAdvertisements();
                }
                if (this.activity.preferences.getOtpPhone(this.activity.getApplicationContext()).equalsIgnoreCase(stringExtra)) {
                    Intent intent2 = new Intent(this.activity.activityRef, VisitingCardProfileActivity.class);
                    // On the own-card path the home district is set to this screen's district,
                    // with an empty name, before the profile opens.
                    this.activity.preferences.setDistrictHome(this.activity.getApplicationContext(), this.activity.districtId);
                    this.activity.preferences.setDistrictHomeName(this.activity.getApplicationContext(), "");
                    this.activity.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(this.activity.activityRef, VisitingCardActivity.class);
                    intent3.putExtra("SUB_CATEGORY_ID", this.activity.subCategoryId);
                    intent3.putExtra("FROMOTP", false);
                    intent3.putExtra("FROMWEB", true);
                    AddEditVisitingCardActivity addEditVisitingCardActivity2 = this.activity;
                    // Uses the same fallback as stringExtra: the intent's PHONENO extra if
                    // present, else the stored OTP phone.
                    intent3.putExtra("PHONE", addEditVisitingCardActivity2.getIntent().getStringExtra("PHONENO") == null ? addEditVisitingCardActivity2.preferences.getOtpPhone(addEditVisitingCardActivity2.getApplicationContext()) : addEditVisitingCardActivity2.getIntent().getStringExtra("PHONENO"));
                    this.activity.startActivity(intent3);
                }
                // The current screen closes after either destination has been started.
                this.activity.finish();
                this.activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
