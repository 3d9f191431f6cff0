package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddDashboardRecentActivity;

/**
 * Returning true consumes the long click, so no regular click follows it.
 */
public final class AddDashboardRecentLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        // Reading the static field triggers AddDashboardRecentActivity's class initialization.
        c7.b_2 adHolder = AddDashboardRecentActivity.interstitialAdHolder;
        return true;
    }
}
