/*
 * Handles the Retrofit response to deleting a book from BookCornerWithPaginationActivity. On
 * success it shows a toast chosen by language and by verifiedFlag. It then clears the activity's
 * book list and paging state, logs the deletion through MediaUtils.submitDistrictData and calls
 * loadPageCount. A non-success response, a body that is not a JSON object, or a network failure
 * instead hides the progress bar; the success path returns before that line.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.MediaUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookDeleteCallback implements Callback<String> {
    public final BookCornerWithPaginationActivity activity;
    public final String verifiedFlag;
    public final String bookId;


    public BookDeleteCallback(BookCornerWithPaginationActivity activity, String verifiedFlag, String bookId) {
        this.activity = activity;
        this.verifiedFlag = verifiedFlag;
        this.bookId = bookId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) { try {
            // Language codes 1, 3 and 2 pick the guj_, eng_ and hin_ success strings; any other
            // code shows no toast.
            if (verifiedFlag.equalsIgnoreCase("1")) { int language = activity.prefs.getLanguage(activity.getApplicationContext());
                if (language == 1) { Toast.makeText(activity.self, activity.getResources().getString(R.string.guj_succ), Toast.LENGTH_SHORT).show();
                } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 3) { Toast.makeText(activity.self, activity.getResources().getString(R.string.eng_succ), Toast.LENGTH_SHORT).show(); } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 2) { Toast.makeText(activity.self, activity.getResources().getString(R.string.hin_succ), Toast.LENGTH_SHORT).show(); } } else { int language = activity.prefs.getLanguage(activity.getApplicationContext());
                // A verifiedFlag other than "1" uses the matching remove strings. The body is then
                // parsed only to check that it is a JSON object; a JSONException skips the reset,
                // logging and reload, and drops to hiding the progress bar after the toast has
                // already shown.
                if (language == 1) { Toast.makeText(activity.self, activity.getResources().getString(R.string.guj_remove), Toast.LENGTH_SHORT).show();
                } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 3) { Toast.makeText(activity.self, activity.getResources().getString(R.string.eng_remove), Toast.LENGTH_SHORT).show(); } else if (activity.prefs.getLanguage(activity.getApplicationContext()) == 2) { Toast.makeText(activity.self, activity.getResources().getString(R.string.hin_remove), Toast.LENGTH_SHORT).show(); } } new JSONObject(response.body()); activity.bookList.clear();
            activity.pageStarts.clear();
            // pageCount goes back to 0 along with the cleared lists, so paging state is empty
            // before loadPageCount runs.
            activity.pageCount = 0;
            // Logs with code "62", passes verifiedFlag as the fourth argument and the book id
            // last.
            MediaUtils.submitDistrictData(activity.prefs.getDistrictId(activity.getApplicationContext()), "Book Deleted by " + activity.prefs.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.prefs.getDistrictName(activity.getApplicationContext()), "62", verifiedFlag, activity.prefs.getDistrictName(activity.getApplicationContext()), bookId);
            activity.loadPageCount();
            return;
        } catch (JSONException e) { e.printStackTrace(); } } activity.progressBar.setVisibility(View.GONE); } @Override
    public void onFailure(Call<String> call, Throwable t) { t.printStackTrace(); activity.progressBar.setVisibility(View.GONE);
    } }
