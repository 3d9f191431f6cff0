/*
 * Completes an add request from AddServiceProductActivity. A successful HTTP response returns
 * RESULT_OK (-1) to the caller and closes the screen. Every outcome, including a network failure,
 * hides the progress view.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddServiceProductActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddServiceProductCallback implements Callback<String> {
    public final AddServiceProductActivity activity;

    public AddServiceProductCallback(AddServiceProductActivity addServiceProductActivity) {
        this.activity = addServiceProductActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // Only the HTTP code is checked; the body is never read.
            this.activity.setResult(-1);
            this.activity.finish();
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
