/*
 * Retrofit callback for a NewsActivity request that hides the activity's progress bar in every
 * handled outcome: network failure, HTTP error, a body that fails to parse as JSON, and success.
 * Failures and parse errors print their stack trace, and nothing else on the screen changes.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.NewsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsResponseCallback implements Callback<String> {

    public final NewsActivity activity;

    public NewsResponseCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        NewsActivity newsPaperActivity =  activity;
        newsPaperActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                new JSONObject(response.body());
                NewsActivity newsPaperActivity =  activity;
                newsPaperActivity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for non-2xx responses and for bodies that throw JSONException, so the spinner
        // does not stay visible.
        NewsActivity newsPaperActivity =  activity;
        newsPaperActivity.progressBar.setVisibility(View.GONE);
    }
}
