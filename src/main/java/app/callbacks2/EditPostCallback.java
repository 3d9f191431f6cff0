/*
 * Handles the server reply to a post-edit request for EditRecentPostActivity. A success code sets
 * RESULT_OK and finishes the activity, and the progress bar is hidden whether or not the request
 * succeeded.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.EditRecentPostActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final
class EditPostCallback
implements Callback<String>
{

    public EditPostCallback(EditRecentPostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network or conversion failure is only logged, so the activity stays open for another
        // try.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    public final EditRecentPostActivity activity;
}
