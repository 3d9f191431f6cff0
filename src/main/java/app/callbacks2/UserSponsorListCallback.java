/*
 * Retrofit callback for the user sponsor list. A network failure or a 2xx reply hides the progress
 * bar, and the body is not read.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserSponsorListCallback implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx reply leaves the progress bar visible.
        if (response.isSuccessful()) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    public final UserSponsorListActivity activity;

    public UserSponsorListCallback(UserSponsorListActivity userSponsorListActivity) {
        this.activity = userSponsorListActivity;
    }
}
