/*
 * Completes a save request from EditAddDownloadListActivity by reporting success to the calling
 * screen and closing it. A network failure is handled like an unsuccessful reply: the stack trace
 * is printed and the progress view is hidden.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditDownloadListCallback2 implements Callback<String> {
    public final EditAddDownloadListActivity activity;

    public EditDownloadListCallback2(EditAddDownloadListActivity editAddDownloadListActivity) {
        this.activity = editAddDownloadListActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<String> call, Response<String> response) {
        // Only the HTTP code counts; the body is not parsed, so any 2xx reply closes the screen.
        if (response.isSuccessful()) {
            // -1 is Activity.RESULT_OK for the caller. An unsuccessful response keeps
            // the screen open and only hides the progress view.
            this.activity.setResult(-1);
            this.activity.finish();
            // The progress view is still hidden after finish(), since finish() only schedules the
            // close and the view stays on screen until then.
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
