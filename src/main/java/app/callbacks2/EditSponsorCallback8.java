/*
 * Closes the sponsor edit screen with RESULT_OK once the server answers with a success status, and
 * hides the progress bar on network failure.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorCallback8 implements Callback<String> {
    public final EditSponsorMultiActivity activity;

    public EditSponsorCallback8(EditSponsorMultiActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The body is never read; any successful HTTP reply counts as a saved edit.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
