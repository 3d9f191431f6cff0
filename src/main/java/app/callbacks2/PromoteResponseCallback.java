/*
 * Completes a server request made from the promote detail screen. On success the openProfile flag
 * given at construction picks one of two paths. With the flag set, it closes the promote screen,
 * the dashboard if it is in the foreground and any active visiting card profile, then opens a
 * fresh profile screen. Without it, the last value is shared over WhatsApp.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PromoteResponseCallback implements Callback<String> {
    public final PromoteDetailPageActivity activity;
    public final boolean openProfile;

    public PromoteResponseCallback(PromoteDetailPageActivity activity, boolean openProfile) {
        this.activity = activity;
        this.openProfile = openProfile;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // A failure is logged and the progress bar is hidden. The screen stays as it is.
        th.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // An unsuccessful response hides the progress bar and returns at once.
        if (!response.isSuccessful()) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        PromoteDetailPageActivity promoteActivity = this.activity;
        if (this.openProfile) {
            promoteActivity.finish();
            // isForeground guards the use of the static DashBoardActivity.instance.
            if (DashBoardActivity.isForeground) {
                DashBoardActivity.instance.finish();
            }
            if (VisitingCardProfileActivity.isActive) {
                VisitingCardProfileActivity.closeActivity();
            }
            // finish() only schedules closing, so the activity can still start the profile screen;
            // its activity field is the intent's context.
            promoteActivity.startActivity(new Intent(promoteActivity.activity, VisitingCardProfileActivity.class));
        } else {
            PromoteDetailPageActivity.shareByWhatsApp(promoteActivity, promoteActivity.lastValue);
        }
        // Hidden on both success paths.
        promoteActivity.progressBar.setVisibility(View.GONE);
    }
}
