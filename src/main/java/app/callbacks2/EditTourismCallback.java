/*
 * On a successful response it returns result code -1 (RESULT_OK) to the caller and closes the
 * activity; on failure it logs the error and hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditMutliTourismActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public final class EditTourismCallback implements Callback<String> {
        public final EditMutliTourismActivity activity;

        @Override
        public final void onResponse(Call<String> call, Response<String> response) {
            // An unsuccessful HTTP response does nothing, so the progress bar keeps whatever state
            // it had.
            if (response.isSuccessful()) {
                this.activity.setResult(-1);
                this.activity.finish();
                this.activity.progressBar.setVisibility(View.GONE);
            }

        }

        @Override
        public final void onFailure(Call<String> call, Throwable e) {
            e.printStackTrace();
            this.activity.progressBar.setVisibility(View.GONE);
        }

        public EditTourismCallback(EditMutliTourismActivity activity) {
            this.activity = activity;
        }
    }
