/*
 * Closes the pop-up detail screen with result -1 (Activity.RESULT_OK) once the request returns any
 * 2xx response; the body is not read.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.PopUpDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopUpDetailCallback2 implements Callback<String> {

    public final PopUpDetailActivity activity;

    public PopUpDetailCallback2(PopUpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * A non-2xx response does nothing here, so the screen stays open with its progress bar as it
     * was.
     */
    @Override
    public final void onResponse(Call<String> callResponse, Response<String> response) {
        if (response.isSuccessful()) {
            PopUpDetailActivity activity = this.activity;
            activity.setResult(-1);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
