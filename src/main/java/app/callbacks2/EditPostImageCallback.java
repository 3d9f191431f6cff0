/*
 * Handles the server reply after an edited post image is sent. A successful reply returns
 * RESULT_OK to the calling screen and closes this one, and a failed call logs the error and hides
 * the progress bar.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.EditPostImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditPostImageCallback implements Callback<String> {
    public final EditPostImageActivity activity;

    public EditPostImageCallback(EditPostImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            // Hiding still works after finish, because finish only marks the activity to close.
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
