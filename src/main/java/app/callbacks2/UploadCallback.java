/*
 * Handles the reply to the image upload from EditPostImageActivity. A network failure logs the
 * error and hides the progress bar without telling the user.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EditPostImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadCallback implements Callback<String> {
    public final EditPostImageActivity activity;

    public UploadCallback(EditPostImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Only a successful response sets RESULT_OK (-1) and closes the screen. Other responses
        // hide the progress bar and tell the user the upload failed.
        if (response.isSuccessful()) {
            EditPostImageActivity postActivity = this.activity;
            postActivity.setResult(-1);
            // finish() only schedules closing, so the progress bar can still be hidden on the next
            // line.
            postActivity.finish();
            postActivity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
            // Unlike the failure path, a server rejection shows a toast.
            Toast.makeText(this.activity, "Upload failed", Toast.LENGTH_SHORT).show();
        }
    }
}
