/*
 * Routes a click to one of three screens depending on mode, with payload and extra holding
 * differently typed objects in each case. Mode 0 takes a CategoryAdapter3 and its view holder,
 * mode 1 a BrandDetailCallback and a brand id string, and every other mode a
 * KanoNotificationAdapter and its view holder. A mismatched pair fails with a ClassCastException
 * at the cast. Each branch builds an Intent from the clicked item's data and starts it from the
 * context or activity held by the payload.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.prefs.PreferenceStore;
import app.sync.KanoNotificationAdapter;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.activity.NewsWebviewActivty;
import com.elverel.stepupgujarat.activity.RecentPostActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.beans.SectionBundle;

public final class HomeClickListener implements View.OnClickListener {

    public final int mode; // 0 = category click, 1 = brand click, otherwise news item click
    public final Object extra; // view holder or brand id
    /**
     * Adapter or callback whose type depends on mode.
     */
    public final Object payload;

    public HomeClickListener(Object payload, int mode, Object extra) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {

            /* ================= CATEGORY CLICK ================= */
            case 0: {
                CategoryAdapter3 adapter = (CategoryAdapter3) payload;
                CategoryAdapter3.CategoryViewHolder holder = (CategoryAdapter3.CategoryViewHolder) extra;

                // The emergency screen opens only for the first row and only when the adapter's
                // showEmergency is set; with showEmergency false, row 0 opens a visiting-card
                // screen like any other row. Since & does not short-circuit, both operands are
                // always evaluated.
                boolean isEmergency = holder.getBindingAdapterPosition() == 0 & adapter.showEmergency;

                Context context = adapter.context;
                PreferenceStore prefs = adapter.prefs;

                Intent intent;

                // Both branches clear the dist-post-from preference before starting their screen.
                if (isEmergency) {
                    intent = new Intent(context, EmergencyContactActivity.class);
                    prefs.setDistPostFrom(context.getApplicationContext(), false);
                } else {
                    intent = new Intent(context, VisitingCardActivity.class);

                    // The position is read when the click happens, so the extras follow the item
                    // currently in that row.
                    intent.putExtra(
                            "SUB_CATEGORY_ID",
                            adapter.items.get(holder.getBindingAdapterPosition()).getSubCateId()
                    );
                    intent.putExtra(
                            "SUB_CATEGORY_NAME",
                            adapter.items.get(holder.getBindingAdapterPosition()).getSubCateName()
                    );
                    intent.putExtra("FROMWEB", false);
                    prefs.setDistPostFrom(context.getApplicationContext(), false);
                    intent.putExtra("FROMNOTI", false);
                }

                context.startActivity(intent);
                break;
            }

            /* ================= BRAND CLICK ================= */
            case 1: {
                BrandDetailCallback outer = (BrandDetailCallback) payload;
                String brandId = (String) extra;

                BrandPresenter presenter = outer.presenter;
                Activity activity = presenter.activity;

                Intent intent = new Intent(activity, RecentPostActivity.class);
                // The brand id comes from extra and the district from the callback's districtId.
                intent.putExtra("BRAND_ID", brandId);
                intent.putExtra("dis_id", outer.districtId);
                intent.putExtra("FROMDB", false);

                activity.startActivity(intent);
                break;
            }

            /* ================= NEWS ITEM CLICK ================= */
            default: {
                KanoNotificationAdapter adapter = (KanoNotificationAdapter) payload;
                KanoNotificationAdapter.NotificationViewHolder holder =
                        (KanoNotificationAdapter.NotificationViewHolder) extra;

                Intent intent = new Intent(
                        adapter.activity,
                        NewsWebviewActivty.class
                );

                // All three extras come from the first group of the clicked SectionBundle. The
                // row's item must be a SectionBundle for the cast to succeed, and its groups list
                // must hold at least one entry.
                intent.putExtra(
                        "NEWSITE",
                        ((SectionBundle) adapter.items.get(holder.getBindingAdapterPosition()))
                                .groups
                                .get(0)
                                .getUrl()
                );
                intent.putExtra(
                        "NEWSITETITLE",
                        ((SectionBundle) adapter.items.get(holder.getBindingAdapterPosition()))
                                .groups
                                .get(0)
                                .getName()
                );
                intent.putExtra(
                        "NEWSAPP",
                        ((SectionBundle) adapter.items.get(holder.getBindingAdapterPosition()))
                                .groups
                                .get(0)
                                .getAppLink()
                );
                intent.putExtra("FROMDIS", false);

                adapter.activity.startActivity(intent);
                break;
            }
        }
    }
}
