/*
 * Completion callback for a string-bodied request. On an HTTP success it returns RESULT_OK to the
 * calling screen, finishes the activity and hides its progress bar. On a transport failure it logs
 * and hides the bar. A non-success status takes neither path, so the screen stays open.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.EditRecentPostActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditRecentPostCallback implements Callback<String> {
    public final EditRecentPostActivity activity;

    public EditRecentPostCallback(EditRecentPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
