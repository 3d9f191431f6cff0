/*
 * Opens SliderListActivity with image type 3 and the district, category and subcategory details
 * stored in the dashboard adapter. The static DashBoardActivity.instance is the intent's context,
 * but the adapter's dashboard starts it.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Intent;
import android.view.View;

public final class SliderLaunchClickListener implements View.OnClickListener {
    public final DashBoardActivity.GalleryAdapter dashboardItem;

    public SliderLaunchClickListener(DashBoardActivity.GalleryAdapter dashboardItem) {
        this.dashboardItem = dashboardItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(DashBoardActivity.instance, SliderListActivity.class);
        intent.putExtra("IMAGETYPE", 3);
        intent.putExtra("dis_id", dashboardItem.districtId);
        intent.putExtra("CAT_ID", dashboardItem.categoryId);
        // The subcategory details value is sent under the keyword_id key.
        intent.putExtra("keyword_id", dashboardItem.subCategoryDetails);
        dashboardItem.dashboard.startActivity(intent);
    }
}
