/*
 * Closes EditServiceProductActivity with RESULT_OK and hides its progress bar when the edit
 * request gets a 2xx reply; the body is not read. A network failure only hides the progress bar,
 * and a non-2xx reply leaves the screen as it is.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.EditServiceProductActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditServiceProductCallback2 implements Callback<String> {
    public final EditServiceProductActivity activity;

    public EditServiceProductCallback2(EditServiceProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            // The result is set before finish so that the calling screen receives RESULT_OK.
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
