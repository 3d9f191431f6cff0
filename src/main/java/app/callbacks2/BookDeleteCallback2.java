/*
 * Handles the server reply to a book add or remove request made from BookMainActivity. On a
 * successful HTTP response it shows a toast in the user's chosen language, parses the body as
 * JSON, and clears the activity's book list and page counter. It then logs the action through
 * MediaUtils.submitDistrictData and reloads the books. Failures, error statuses and unparseable
 * bodies only hide the progress bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.BookMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one request; addFlag picks the success or remove wording and label is
 * forwarded to the district log.
 */
public final class BookDeleteCallback2 implements Callback<String> {

    public final String addFlag;
    public final BookMainActivity activity;
    public final String label;

    public BookDeleteCallback2(BookMainActivity activity, String addFlag, String label) {
        this.activity = activity;
        this.addFlag = addFlag;
        this.label = label;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Non-2xx responses skip everything and fall through to hiding the progress bar.
        if (response.isSuccessful()) {
            String flag;
            try {
                // "1" (any case) selects the success messages and any other value selects the
                // remove messages. Language 1, 3 and 2 pick the Gujarati, English and Hindi
                // strings. For example, addFlag "1" with language 3 shows eng_succ, while any
                // other language code shows no toast at all.
                if (this.addFlag.equalsIgnoreCase("1")) {
                    int language = BookMainActivity.prefs.getLanguage(this.activity.getApplicationContext());
                    if (language == 1) {
                        Toast.makeText(BookMainActivity.instance, this.activity.getResources().getString(R.string.guj_succ), Toast.LENGTH_SHORT).show();
                    } else if (BookMainActivity.prefs.getLanguage(this.activity.getApplicationContext()) == 3) {
                        Toast.makeText(BookMainActivity.instance, this.activity.getResources().getString(R.string.eng_succ), Toast.LENGTH_SHORT).show();
                    } else if (BookMainActivity.prefs.getLanguage(this.activity.getApplicationContext()) == 2) {
                        Toast.makeText(BookMainActivity.instance, this.activity.getResources().getString(R.string.hin_succ), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int language = BookMainActivity.prefs.getLanguage(this.activity.getApplicationContext());
                    if (language == 1) {
                        Toast.makeText(BookMainActivity.instance, this.activity.getResources().getString(R.string.guj_remove), Toast.LENGTH_SHORT).show();
                    } else if (BookMainActivity.prefs.getLanguage(this.activity.getApplicationContext()) == 3) {
                        Toast.makeText(BookMainActivity.instance, this.activity.getResources().getString(R.string.eng_remove), Toast.LENGTH_SHORT).show();
                    } else if (BookMainActivity.prefs.getLanguage(this.activity.getApplicationContext()) == 2) {
                        Toast.makeText(BookMainActivity.instance, this.activity.getResources().getString(R.string.hin_remove), Toast.LENGTH_SHORT).show();
                    }
                }
                // Parsing runs after the toast, so a body that is not valid JSON still shows the
                // message. It then throws JSONException, which skips the list reset and reload.
                JSONObject jsonObject = new JSONObject(response.body());
                // The list is emptied and paging restarted at 0 before loadBooks, so the reload
                // begins from the first page instead of appending to stale entries.
                this.activity.books.clear();
                this.activity.currentPage = 0;

                String distId = BookMainActivity.prefs.getDistrictId(this.activity.getApplicationContext());
                String statusMsg = "Book Deleted by " + BookMainActivity.prefs.getOtpPostedBy(this.activity.getApplicationContext()) + " in " + BookMainActivity.prefs.getDistrictName(this.activity.getApplicationContext());
                flag = BookMainActivity.prefs.getOtpPhone(this.activity.getApplicationContext());
                MediaUtils.submitDistrictData(distId, statusMsg, "62", flag, BookMainActivity.prefs.getDistrictName(this.activity.getApplicationContext()), this.label);
                this.activity.loadBooks(false);
                // Returning here skips the progress bar line below, so this path leaves the bar's
                // visibility as it is.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // Network or conversion failure: the trace is printed and only the spinner is hidden, with
        // no message to the user.
        th.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
