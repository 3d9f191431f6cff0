/*
 * Bundles several UI callbacks, each acting on the target given at construction: paging in the job
 * listing, a splash animation step, and native ad loading for an activity or a video fragment.
 * Each method casts target to the type it needs, so an instance is valid only for its matching
 * callback. On scrolling to the bottom, it picks the first district other than the user's own and
 * the current search, then asks the activity to fetch that district's jobs, passing the count of
 * jobs already held.
 */
package transport.storage;

import android.animation.Animator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import ads.VideoListFragment;
import app.prefs.PreferenceStore;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.customviews.MultiSpinnerSearch;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

// Shared callback; kind selects which target the ad callback works on
public final class MultiCallback implements YoYo.AnimatorCallback,
      MultiSpinnerSearch.LimitExceedListener, NativeAd.OnNativeAdLoadedListener, NestedScrollView.OnScrollChangeListener {
   /**
    * Read only by onNativeAdLoaded: 3 means target is an AddPositiveWorldActivity, and any other
    * value means a VideoListFragment.
    */
   public final int kind;
   public final Object target;

   // Loads jobs for the next district once the scroll view reaches its bottom
   @Override
   public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      JobListingActivity activity = (JobListingActivity) this.target;
      // The last child's height minus the viewport height is the largest scroll offset. For
      // example, a child of 2000 and a viewport of 800 give 1200, so a downward scroll reaching
      // 1200 counts as the bottom. Screens opened with FROMPROFILE set never page.
      if (view.getChildAt(view.getChildCount() - 1) != null
            && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()
            && scrollY > oldScrollY && !activity.getIntent().getBooleanExtra("FROMPROFILE", false)) {
         // The counts come from specificLayoutManager, while the position comes from
         // specificJobsView's manager, which must be a GridLayoutManager or the cast throws.
         int visibleCount = activity.specificLayoutManager.getChildCount();
         int totalCount = activity.specificLayoutManager.getItemCount();
         RecyclerView.LayoutManager layoutManager = activity.specificJobsView.getLayoutManager();
         Objects.requireNonNull(layoutManager);
         // Despite its name, firstVisible holds the last visible item position.
         int firstVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
         // isFirstLoad is set before any fetch, so later scroll events skip this block while it
         // stays true.
         if (!activity.isLoading && !activity.isFirstLoad) {
            activity.isFirstLoad = true;
            // For example, 5 visible children, last visible position 15 and 20 items give 20 >=
            // 20, so the list end is reached.
            if (visibleCount + firstVisible >= totalCount) {
               int index = 0;
               ArrayList<District> districts;
               PreferenceStore prefs;
               // Drop the user's own district and the current one from the remaining districts
               while (true) {
                  // districts is the activity's own list, so the removals below persist across
                  // scroll events.
                  districts = activity.filterOptionsA;
                  int size = districts.size();
                  prefs = activity.prefs;
                  if (index >= size) {
                     break;
                  }
                  if (prefs.getDistrictId(JobListingActivity.activeInstance).equalsIgnoreCase(districts.get(index).getDistId())
                        || districts.get(index).getDistId().equalsIgnoreCase(activity.searchQuery)) {
                     // Index is not advanced after a removal because later items shift down one
                     // place, and advancing would skip the next one.
                     districts.remove(districts.get(index));
                  } else {
                     index++;
                  }
               }
               // With no district left, the progress bar is hidden and nothing is fetched.
               if (districts.size() != 0) {
                  activity.progressBar.setVisibility(View.VISIBLE);
                  int language = prefs.getLanguage(activity.getApplicationContext());
                  int offset;
                  String distId;
                  String distName;
                  // Language 1 uses the Gujarati name, 3 the English name and 2 the Hindi name.
                  // Any other value returns without fetching.
                  if (language == 1) {
                     offset = activity.specificJobs.size();
                     distId = districts.get(0).getDistId();
                     distName = districts.get(0).getLangName();
                  } else if (prefs.getLanguage(activity.getApplicationContext()) == 3) {
                     offset = activity.specificJobs.size();
                     distId = districts.get(0).getDistId();
                     distName = districts.get(0).getName();
                  } else {
                     if (prefs.getLanguage(activity.getApplicationContext()) != 2) {
                        return;
                     }
                     offset = activity.specificJobs.size();
                     distId = districts.get(0).getDistId();
                     distName = districts.get(0).getHinName();
                  }
                  // Every branch passes the first remaining district and the current job count;
                  // only the name field differs by language.
                  activity.fetchJobDetails(distId, offset, distName);
                  return;
               }
               activity.progressBar.setVisibility(View.GONE);
               return;
            }
         }
      }
   }

   @Override
   public final void call(Animator animator) {
      ActivitySplashScreen screen = (ActivitySplashScreen) this.target;
      // When the animation finishes its callback, the splash screen advances to step 2.
      screen.moveToStep(2);
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 3: {
            AddPositiveWorldActivity activity = (AddPositiveWorldActivity) target;
            NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
            // -1 is opaque white as an ARGB int.
            styles.withMainBackgroundColor(new ColorDrawable(-1));
            // The ad is kept in a static field on the activity class before it is displayed.
            AddPositiveWorldActivity.nativeAd = ad;
            activity.adContainer.setStyles(styles.build());
            activity.adContainer.setNativeAd(ad);
            return;
         }
         default: {
            VideoListFragment fragment = (VideoListFragment) target;
            NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
            styles.withMainBackgroundColor(new ColorDrawable(-1));
            // Here the ad is kept in a static field on the fragment class.
            VideoListFragment.activeLoader = ad;
            fragment.nativeAdView.setStyles(styles.build());
            fragment.nativeAdView.setNativeAd(ad);
            return;
         }
      }
   }

   public MultiCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
