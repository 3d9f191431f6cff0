/*
 * Counts successful replies from a batch of recent-post uploads on the dashboard screen. The
 * counter lives on the activity and is shared by every callback in the batch. The screen closes
 * with RESULT_OK when the counter reaches the total passed to each callback.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddDashboardRecentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecentAddCallback implements Callback<String> {
    public final AddDashboardRecentActivity activity;
    public final int expectedCount;

    public RecentAddCallback(AddDashboardRecentActivity activity, int expectedCount) {
        this.activity = activity;
        this.expectedCount = expectedCount;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        AddDashboardRecentActivity activity = this.activity;
        if (response.isSuccessful()) {
            // Replies may arrive in any order. With expectedCount 3, whichever success comes third
            // hides the bar and closes the screen.
            activity.counter++;
            // Finish once every queued upload has succeeded
            if (activity.counter == expectedCount) {
                activity.progressBar.setVisibility(View.GONE);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            // A failed reply hides the progress bar but never advances the counter, so the total
            // is not reached and the screen stays open.
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
