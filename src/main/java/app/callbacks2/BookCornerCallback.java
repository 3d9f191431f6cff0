/*
 * Handles the reply to a book-corner request by hiding the activity's progress bar on every
 * outcome: a network failure, a non-2xx status, or a 2xx body whether or not it parses.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookCornerCallback implements Callback<String> {

    public final BookCornerWithPaginationActivity activity;

    public BookCornerCallback(BookCornerWithPaginationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // A body that is not a JSON object throws JSONException, which is logged before the
            // progress bar is hidden, so the screen never stays in its loading state.
            try {
                JSONObject root = new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
