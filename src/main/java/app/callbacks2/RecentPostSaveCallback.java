/*
 * Handles the reply to saving a recent post from EditRecentPostActivity. On success it sets
 * RESULT_OK, which the calling screen sees as its result, and finishes the activity. An HTTP error
 * or a network failure only hides the progress bar and leaves the screen open. The response body
 * is not read.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.EditRecentPostActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecentPostSaveCallback implements Callback<String> {
  public final EditRecentPostActivity $$activity;

  public RecentPostSaveCallback(EditRecentPostActivity activity) {
    this.$$activity = activity;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      $$activity.setResult(Activity.RESULT_OK);
      $$activity.finish();
      $$activity.progressBar.setVisibility(View.GONE);
    } else $$activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    $$activity.progressBar.setVisibility(View.GONE);
  }
}
