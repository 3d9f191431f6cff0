/*
 * Closes the vision image screen after a successful response, returning RESULT_OK (-1) to its
 * caller and hiding the progress bar; a network failure only hides the bar, and an unsuccessful
 * HTTP response changes nothing.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.VisionImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisionImageCallback3 implements Callback<String> {
    public final VisionImageActivity activity;

    public VisionImageCallback3(VisionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable error) {
        error.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            this.activity.setResult(-1);
            this.activity.finish();
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
