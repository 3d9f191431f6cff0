/*
 * Receives the reply to a request started from the logo image screen. A 2xx reply marks the
 * screen's result as OK and closes it; every reply or failure hides its progress bar.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.LogoImgSelectActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FinishOnSuccessCallback implements Callback<String> {
    public final LogoImgSelectActivity activity;

    public FinishOnSuccessCallback(LogoImgSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        LogoImgSelectActivity ctx = activity;
        // A non-2xx reply leaves the screen open and only hides the progress bar, as a failure does.
        if (response.isSuccessful()) {
            // The result is set before finish() so that the calling activity receives RESULT_OK.
            ctx.setResult(Activity.RESULT_OK);
            ctx.finish();
            ctx.progressBar.setVisibility(View.GONE);
        } else ctx.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failure is only logged and the bar hidden; the screen stays open and shows no message.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
