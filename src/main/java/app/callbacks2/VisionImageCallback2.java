/*
 * After a successful HTTP response, sets RESULT_OK, finishes VisionImageActivity and hides its
 * progress bar. A network failure only hides the bar. The response body is never read.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.VisionImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisionImageCallback2 implements Callback<String> {
    public final VisionImageActivity activity;

    public VisionImageCallback2(VisionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        // An unsuccessful HTTP response has no else branch, so the screen stays as it was and the
        // bar stays visible.
        if (response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
