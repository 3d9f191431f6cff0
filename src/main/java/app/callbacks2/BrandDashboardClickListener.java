/*
 * Opens the dashboard for one brand when a view is clicked. The screen, subcategory and
 * preferences come from the DetailPageActivity held by the given callback, and the brand and
 * dissId values are fixed at construction.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.BrandDetailCallback;

public final class BrandDashboardClickListener implements View.OnClickListener {
   public final String brandId;
   public final BrandDetailCallback detailPage;
   public final String dissId;

   public BrandDashboardClickListener(BrandDetailCallback detailPage, String brandId, String dissId) {
      this.detailPage = detailPage;
      this.brandId = brandId;
      this.dissId = dissId;
   }

   @Override
   public final void onClick(View view) {
      BrandDetailCallback detailPage = this.detailPage;
      DetailPageActivity activity = detailPage.activity;
      Intent intent = new Intent(activity.self, DashBoardActivity.class);
      // These flags are fixed for this path: ISFROMLOGIN is always true and FROMDEEP always false.
      intent.putExtra("ISFROMLOGIN", true);
      String brandId = this.brandId;
      intent.putExtra("BRAND_ID", brandId);
      intent.putExtra("CAT_ID", activity.subCategoryId);
      intent.putExtra("DISS", this.dissId);
      intent.putExtra("FROMDEEP", false);
      // The brand id is saved in preferences as well as sent as an extra, before the dashboard
      // starts.
      activity.preferences.setBrandId(activity.getApplicationContext(), brandId);
      activity.startActivity(intent);
   }
}
