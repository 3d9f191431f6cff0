/*
 * Completes an offer edit: a successful response returns RESULT_OK to the caller and closes the
 * activity, and a network failure hides the progress bar. An unsuccessful HTTP status takes
 * neither step, so the screen and the bar stay as they are.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.EditOfferMultimageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditOfferCallback implements Callback<String> {
    public final EditOfferMultimageActivity activity;

    public EditOfferCallback(EditOfferMultimageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
