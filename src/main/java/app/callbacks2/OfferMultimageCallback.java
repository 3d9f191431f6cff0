/*
 * Handles the reply to an offer multi-image edit, closing the editor with RESULT_OK on success.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditOfferMultimageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfferMultimageCallback implements Callback<String> {

    public final EditOfferMultimageActivity activity;

    public OfferMultimageCallback(EditOfferMultimageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // -1 is Activity.RESULT_OK. A non-2xx response does nothing here, leaving the editor open
        // and the spinner visible.
        if (response.isSuccessful()) {
            this.activity.setResult(-1);
            this.activity.finish();
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
