/*
 * Pull-to-refresh handler for the dashboard. It empties the gallery, product and slider lists,
 * clears the isReloaded flag and reloads data for the activity's current district, then stops the
 * refresh spinner at once instead of waiting for the load to finish.
 */
package app.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elverel.stepupgujarat.activity.DashBoardActivity;

public final class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DashBoardActivity activity;
    public final SwipeRefreshLayout refreshLayout;

    public DashboardRefreshListener(DashBoardActivity hostActivity, SwipeRefreshLayout layout) {
        this.activity = hostActivity;
        this.refreshLayout = layout;
    }

    @Override
    public void onRefresh() {
        DashBoardActivity self = activity;
        self.galleryList.clear();
        self.productList.clear();
        self.sliderList.clear();
        self.isReloaded = false;
        self.loadDashboardData(self.districtId);
        refreshLayout.setRefreshing(false);
    }
}
