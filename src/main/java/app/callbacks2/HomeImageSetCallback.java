/*
 * Handles the reply to setting the home image. A 2xx reply finishes this screen, closes the
 * foreground dashboard and any active visiting card profile, then opens a fresh visiting card
 * profile. The body is not read. Failures and non-2xx replies only hide the progress bar.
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

public final class HomeImageSetCallback implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            HomeImageSetActivity homeImageSetActivity = this.activity;
            // finish() only schedules teardown, so the startActivity call and the progress bar
            // update below still run on this activity.
            homeImageSetActivity.finish();
            // Static flags on the other screens decide whether each is closed before the new
            // profile starts.
            if (DashBoardActivity.isForeground) {
                DashBoardActivity.instance.finish();
            }
            if (VisitingCardProfileActivity.isActive) {
                VisitingCardProfileActivity.closeActivity();
            }
            homeImageSetActivity.startActivity(new Intent(homeImageSetActivity.self, VisitingCardProfileActivity.class));
            homeImageSetActivity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    public final HomeImageSetActivity activity;

    public HomeImageSetCallback(HomeImageSetActivity homeImageSetActivity) {
        this.activity = homeImageSetActivity;
    }
}
