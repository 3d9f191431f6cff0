/*
 * Handles the server reply to a book update sent from AddBookActivity. On a 2xx reply it checks
 * that the body parses as JSON, posts a district notice through MediaUtils, and replaces the
 * activity with a new BookMainActivity. A non-2xx reply or a network failure hides the progress
 * bar and re-enables the OK button so the user can submit again.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddBookResultCallback implements Callback<String> {
    public final AddBookActivity activity;

    public AddBookResultCallback(AddBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Parsing runs first, so a body that is not a JSON object throws before the notice
                // or navigation; the catch only logs, and the progress bar stays visible with the
                // button disabled.
                JSONObject jsonObject = new JSONObject(response.body());
                PreferenceStore prefs = activity.prefs;
                String districtId = prefs.getDistrictId(activity.getApplicationContext());
                String message = "Book Updated by " + prefs.getOtpPostedBy(activity.getApplicationContext()) + " in " + prefs.getDistrictName(activity.getApplicationContext());
                // The notice is built from the stored district, poster name and phone, and carries
                // code "49" and the activity's bookId.
                MediaUtils.submitDistrictData(districtId, message, "49", prefs.getOtpPhone(activity.getApplicationContext()), prefs.getDistrictName(activity.getApplicationContext()), activity.bookId);
                Intent intent = new Intent(activity.thisActivity, BookMainActivity.class);
                intent.putExtra("FROMPROFILE", true);
                // A BookMainActivity already in the foreground is closed before this activity
                // finishes and the new one, with FROMPROFILE set to true, is started.
                if (BookMainActivity.isForeground) {
                    BookMainActivity.closeActivity();
                }
                activity.finish();
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.btnOk.setEnabled(true);
        }

    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.btnOk.setEnabled(true);
    }
}
