/*
 * Serves two callback roles selected by its constructor arguments. As a scroll listener on
 * TourismListActivity it loads the next page of tourism items when the user scrolls down to the
 * bottom, taking the district from the activity's list of pending districts. As a native ad
 * listener it styles the loaded ad with a white background and shows it in one of three views
 * picked by the action code, also keeping the ad in a static field of the owning class.
 */
package app.callbacks2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.prefs.PreferenceStore;
import app.ui.JobListAdapter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.EditInformationActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.TourItem;

import java.util.ArrayList;
import java.util.Objects;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

/** Callbacks for (onScrollChange, onAdLoaded). */
public final class TourismScrollAdListener implements NativeAd.OnNativeAdLoadedListener, NestedScrollView.OnScrollChangeListener {
    public final int action;
    public final Object target;

    public TourismScrollAdListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TourismListActivity activity = (TourismListActivity) this.target;
        // Goes on only at the bottom, while scrolling down, and when not opened with FROMPROFILE:
        // with a content child 3000 px tall in a 1000 px view, scrollY must reach 2000 and exceed
        // oldScrollY.
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) == null || scrollY < nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() || scrollY <= oldScrollY || activity.getIntent().getBooleanExtra("FROMPROFILE", false)) {
            return;
        }
        int i2 = activity.specificLayoutManager.getChildCount();
        int i3 = activity.specificLayoutManager.getItemCount();
        RecyclerView.LayoutManager layoutManager = activity.gridView.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        StaggeredGridLayoutManager gridManager = (StaggeredGridLayoutManager) layoutManager;
        // Last visible item position of each span.
        int[] lastVisibleItemPositions = gridManager.findLastVisibleItemPositions(null);
        // Only the first span's last visible position feeds the end-of-list test.
        int pastVisibleItems = lastVisibleItemPositions[0];
        // canLoadMore acts as a busy flag: while it is true every scroll returns here, and it is
        // set before the count check below, so it stays true even when that check returns.
        if (activity.canLoadMore) {
            return;
        }
        activity.canLoadMore = true;
        // With 10 attached children and a last visible position of 39, the sum 49 is below 50
        // items and stops here; at position 40 the sum reaches 50 and loading goes on.
        if (i2 + pastVisibleItems < i3) {
            return;
        }
        ArrayList<District> removedCategories = activity.removedCategories;
        PreferenceStore preferenceHelper = activity.preferenceHelper;
        // Drops districts matching the user's stored district or fromMain; i6-- after each removal
        // re-checks the index the next entry shifted into.
        for (int i6 = 0; i6 < removedCategories.size(); i6++) {
            if (preferenceHelper.getDistrictId(activity.getApplicationContext()).equalsIgnoreCase(removedCategories.get(i6).getDistId()) || removedCategories.get(i6).getDistId().equalsIgnoreCase(activity.fromMain)) {
                removedCategories.remove(removedCategories.get(i6));
                i6--;
            }
        }
        // No district left means nothing more to load, so the spinner is hidden.
        if (removedCategories.size() == 0) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        ArrayList<TourItem> specificItems = activity.specificItems;
        String name;
        // Language code 1 picks getLangName, 3 picks getName and 2 picks getHinName; any other
        // code returns with the spinner left visible.
        if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 1) {
            name = removedCategories.get(0).getLangName();
        } else if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 3) {
            name = removedCategories.get(0).getName();
        } else if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 2) {
            name = removedCategories.get(0).getHinName();
        } else {
            return;
        }
        // The current item count is the offset of the next page, and the first remaining district
        // is the one loaded.
        activity.loadMoreTourism(specificItems.size(), removedCategories.get(0).getDistId(), activity.userType, name);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                AddNewsPaperActivity addNewsPaperActivity = (AddNewsPaperActivity) obj;
                NativeTemplateStyle.Builder nativeAdStyles = new NativeTemplateStyle.Builder();
                // -1 as an ARGB int is opaque white.
                nativeAdStyles.withMainBackgroundColor(new ColorDrawable(-1));
                // The ad is stored in a static field before it is bound, so it stays reachable
                // after this listener returns.
                AddNewsPaperActivity.nativeAd = nativeAd;
                addNewsPaperActivity.nativeAdContainer.setStyles(nativeAdStyles.build());
                addNewsPaperActivity.nativeAdContainer.setNativeAd(nativeAd);
                break;
            case 1:
                EditInformationActivity editInformationActivity = (EditInformationActivity) obj;
                NativeTemplateStyle.Builder nativeAdStyles1 = new NativeTemplateStyle.Builder();
                nativeAdStyles1.withMainBackgroundColor(new ColorDrawable(-1));
                EditInformationActivity.currentNativeAd = nativeAd;
                editInformationActivity.nativeAdView.setStyles(nativeAdStyles1.build());
                editInformationActivity.nativeAdView.setNativeAd(nativeAd);
                break;
            default:
                JobListAdapter.NativeAdViewHolder nativeAdViewHolder = (JobListAdapter.NativeAdViewHolder) obj;
                NativeTemplateStyle.Builder nativeAdStyles2 = new NativeTemplateStyle.Builder();
                nativeAdStyles2.withMainBackgroundColor(new ColorDrawable(-1));
                JobListAdapter.nativeAd = nativeAd;
                nativeAdViewHolder.adView.setStyles(nativeAdStyles2.build());
                nativeAdViewHolder.adView.setNativeAd(nativeAd);
                break;
        }
    }
}
