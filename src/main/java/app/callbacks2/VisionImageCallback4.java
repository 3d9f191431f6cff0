/*
 * Closes the vision image selection screen with result -1 (Activity.RESULT_OK) on any 2xx
 * response, without reading the body. Network failures only hide the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.VisionImageSelectActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisionImageCallback4 implements Callback<String> {

    public final VisionImageSelectActivity activity;

    public VisionImageCallback4(VisionImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Non-2xx responses change nothing here, leaving the screen and its progress bar as they were.
     */
    @Override
    public final void onResponse(Call<String> callResponse, Response<String> response) {
        if (response.isSuccessful()) {
            VisionImageSelectActivity activity = this.activity;
            activity.setResult(-1);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
