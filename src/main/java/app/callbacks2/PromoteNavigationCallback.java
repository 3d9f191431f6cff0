/*
 * Handles the reply to a request made from the promote detail page. On a 2xx reply,
 * openVisitingCard decides between two paths. One closes this page and any open dashboard and
 * visiting-card profile screens, then opens a fresh VisitingCardProfileActivity. The other shares
 * the page's lastValue through WhatsApp. Non-2xx replies and failures change nothing on screen.
 */
package app.callbacks2;

import android.content.Intent;

import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PromoteNavigationCallback implements Callback<String> {
    public final PromoteDetailPageActivity activity;
    public final boolean openVisitingCard;

    public PromoteNavigationCallback(PromoteDetailPageActivity activity, boolean openVisitingCard) {
        this.activity = activity;
        this.openVisitingCard = openVisitingCard;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        final PromoteDetailPageActivity ctx = activity;
        if (response.isSuccessful()) {
            if (openVisitingCard) {
                ctx.finish();
                // Static flags on the other activities decide the closing, so only screens that
                // report themselves foreground or active are finished.
                if (DashBoardActivity.isForeground)
                    DashBoardActivity.instance.finish();
                if (VisitingCardProfileActivity.isActive)
                    VisitingCardProfileActivity.closeActivity();
                // Started after finish(), using the page's activity field as the context.
                ctx.startActivity(new Intent(ctx.activity, VisitingCardProfileActivity.class));
            } else {
                PromoteDetailPageActivity.shareByWhatsApp(ctx, ctx.lastValue);
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failure is only logged.
        t.printStackTrace();
    }
}
