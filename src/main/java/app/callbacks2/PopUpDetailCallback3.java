/*
 * Handles the reply to the pop-up detail request. A successful HTTP response returns RESULT_OK to
 * the calling screen and finishes the activity, while a network failure only logs the error and
 * hides the progress bar.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.PopUpDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopUpDetailCallback3 implements Callback<String> {

    private final PopUpDetailActivity activity;

    public PopUpDetailCallback3(final PopUpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        // Unsuccessful HTTP codes take no branch, so the progress bar is left as it is.
        if (response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
