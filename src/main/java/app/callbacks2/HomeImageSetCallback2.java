/*
 * Retrofit callback that, on a 2xx response, closes this activity, a foreground DashBoardActivity
 * and any active VisitingCardProfileActivity, then starts a fresh VisitingCardProfileActivity; an
 * error code or failure only hides the progress bar.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.HomeImageSetActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeImageSetCallback2 implements Callback<String> {
    public final HomeImageSetActivity activity;

    public HomeImageSetCallback2(HomeImageSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            activity.finish();
            if (DashBoardActivity.isForeground) {
                // The dashboard is closed through its static instance, which is read only when
                // isForeground is set.
                DashBoardActivity.instance.finish();
            }
            if (VisitingCardProfileActivity.isActive)
                VisitingCardProfileActivity.closeActivity();
            // Closing an active profile first leaves only the newly started one; the intent uses
            // activity.self as its context.
            activity.startActivity(new Intent(activity.self, VisitingCardProfileActivity.class));
            activity.progressBar.setVisibility(View.GONE);

        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
