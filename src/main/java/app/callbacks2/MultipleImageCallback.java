/*
 * Handles the result of a Retrofit string request for AddMultipleImageActivity: a successful
 * response reports success to the caller and closes the screen, while a network failure logs the
 * error and hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultipleImageCallback implements Callback<String> {
    public final AddMultipleImageActivity activity;

    public MultipleImageCallback(AddMultipleImageActivity addMultipleImageActivity) {
        this.activity = addMultipleImageActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            AddMultipleImageActivity addMultipleImageActivity = this.activity;
            // -1 equals Activity.RESULT_OK, so the screen that started this activity sees a
            // successful result.
            addMultipleImageActivity.setResult(-1);
            addMultipleImageActivity.finish();
            addMultipleImageActivity.progressBar.setVisibility(View.GONE);
        }
    }
}
