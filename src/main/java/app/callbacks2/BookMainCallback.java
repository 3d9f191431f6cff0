/*
 * Handles the book screen's string response only to end its loading state. The progress bar is
 * hidden on success, on a body that is not valid JSON, on an HTTP error and on a network failure.
 * The parsed JSON object is not kept, so a valid body changes nothing else on screen.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.BookMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookMainCallback implements Callback<String> {
    public final BookMainActivity activity;

    public BookMainCallback(BookMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
