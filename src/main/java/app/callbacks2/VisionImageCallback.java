/*
 * Closes the vision-image screen with RESULT_OK once the server accepts the request. An
 * unsuccessful HTTP reply does nothing at all. A network failure prints the error and hides the
 * progress bar.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.VisionImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisionImageCallback implements Callback<String> {
    public final VisionImageActivity activity;

    public VisionImageCallback(VisionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            VisionImageActivity activity = this.activity;
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            // finish() only schedules the close, so the progress bar can still be hidden after it.
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
