/*
 * Retrofit callback for the multi-sponsor edit request. A successful response sets RESULT_OK and
 * finishes the screen so the calling screen sees the edit; a network failure only logs and hides
 * the progress bar.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorMultiCallback implements Callback<String> {
    public final EditSponsorMultiActivity activity;

    public EditSponsorMultiCallback(EditSponsorMultiActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The body is not read, so any successful HTTP status is enough.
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
