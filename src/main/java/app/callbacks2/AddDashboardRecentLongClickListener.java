/*
 * Long-click handler that reads AddDashboardRecentActivity's static nativeAd and returns true,
 * which tells Android the long click was consumed, so no click or context menu follows.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddDashboardRecentActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AddDashboardRecentLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        // Reading the static field triggers AddDashboardRecentActivity's class initialization.
        NativeAd adHolder = AddDashboardRecentActivity.nativeAd;
        return true;
    }
}
