/*
 * Retrofit callback for the add or update book request. A successful response whose body parses as
 * a JSON object posts a district notification through MediaUtils. It then finishes the add-book
 * screen and opens BookMainActivity, closing any foreground instance of it first. On every
 * outcome, including a network failure and a parse error, the progress bar is hidden and the OK
 * button is enabled again so the user can retry.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddBookCallback2 implements Callback<String> {
    public final AddBookActivity activity;

    public AddBookCallback2(AddBookActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Parsed only as a check: a body that is not a JSON object throws, which skips the
                // notification and the navigation, but the spinner and button are still reset
                // below.
                new JSONObject(response.body());
                PreferenceStore sessionPrefs = activity.prefs;
                PreferenceStore prefs = activity.prefs;
                String districtCode = sessionPrefs.getDistrictId(activity.getApplicationContext());
                String message = "Book Updated by " + prefs.getOtpPostedBy(activity.getApplicationContext()) + " in " + prefs.getDistrictName(activity.getApplicationContext());
                MediaUtils.submitDistrictData(
                        districtCode,
                        message,
                        "49",
                        prefs.getOtpPhone(activity.getApplicationContext()),
                        prefs.getDistrictName(activity.getApplicationContext()),
                        activity.bookId
                );
                Intent intent = new Intent(activity.thisActivity, BookMainActivity.class);
                intent.putExtra("FROMPROFILE", true);
                // A BookMainActivity already in the foreground is closed through its static helper
                // before the new one starts with FROMPROFILE set to true.
                if (BookMainActivity.isForeground) {
                    BookMainActivity.closeActivity();
                }
                activity.finish();
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.btnOk.setEnabled(true);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.btnOk.setEnabled(true);
    }
}
