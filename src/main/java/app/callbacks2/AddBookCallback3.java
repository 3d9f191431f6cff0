/*
 * Handles the reply to a book update request from the add book screen. A failed call or a non-2xx
 * reply hides the progress bar and re-enables the OK button so the user can try again. A 2xx reply
 * whose body parses as a JSON object reports the update for the district, using the stored poster
 * name, phone and district. It then finishes the screen and opens the book list with FROMPROFILE
 * set.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddBookCallback3 implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.btnOk.setEnabled(true);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        AddBookActivity addBookActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded. Parsing only gates the rest, so a body that is
                // not a JSON object goes straight to the catch.
                new JSONObject(response.body());
                PreferenceStore preferenceStore = addBookActivity.prefs;
                PreferenceStore preferenceStore2 = addBookActivity.prefs;
                MediaUtils.submitDistrictData(preferenceStore.getDistrictId(addBookActivity.getApplicationContext()), "Book Updated by " + preferenceStore2.getOtpPostedBy(addBookActivity.getApplicationContext()) + " in " + preferenceStore2.getDistrictName(addBookActivity.getApplicationContext()), "49", preferenceStore2.getOtpPhone(addBookActivity.getApplicationContext()), preferenceStore2.getDistrictName(addBookActivity.getApplicationContext()), addBookActivity.bookId);
                Intent intent = new Intent(addBookActivity.thisActivity, BookMainActivity.class);
                intent.putExtra("FROMPROFILE", true);
                // A book list screen already in the foreground is closed through its static hook
                // before this screen finishes and the new one starts.
                if (BookMainActivity.isForeground) {
                    BookMainActivity.closeActivity();
                }
                addBookActivity.finish();
                addBookActivity.startActivity(intent);
                return;
            } catch (JSONException e) {
                // A parse failure is only logged, and the progress bar and OK button are left as
                // they were.
                e.printStackTrace();
            }
        } else {
            addBookActivity.progressBar.setVisibility(View.GONE);
            addBookActivity.btnOk.setEnabled(true);
        }
    }

    public final AddBookActivity activity;

    public AddBookCallback3(AddBookActivity addBookActivity) {
        this.activity = addBookActivity;
    }
}
