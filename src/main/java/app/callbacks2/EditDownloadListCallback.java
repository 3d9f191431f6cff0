/*
 * Closes the download-list edit screen once the server accepts the change. A successful status
 * sets the result and finishes the screen, and the body is never read. A network failure or an
 * unsuccessful status only hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditDownloadListCallback implements Callback<String> {
    public final EditAddDownloadListActivity activity;

    public EditDownloadListCallback(EditAddDownloadListActivity editAddDownloadListActivity) {
        this.activity = editAddDownloadListActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // -1 is Activity.RESULT_OK, which the screen that launched this one receives as the
            // result.
            this.activity.setResult(-1);
            this.activity.finish();
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
