/*
 * Retrofit callback that closes the pop-up detail screen after a successful request, reporting
 * RESULT_OK to the screen that started it. A network failure prints the error and hides the
 * progress bar. A response that is not successful leaves the screen as it is.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.PopUpDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopUpDetailCallback5 implements Callback<String> {

    public final PopUpDetailActivity activity;

    public PopUpDetailCallback5(PopUpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // setResult comes before finish so the caller receives RESULT_OK; the progress bar is
            // hidden afterwards.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
