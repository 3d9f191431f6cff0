package transport.storage;

import android.animation.Animator;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adkit.LogTag;
import ads.VideoListFragment;
import app.prefs.PreferenceStore;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.internal.ads.t30;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.customviews.MultiSpinnerSearch;

import java.util.ArrayList;
import java.util.Objects;

import templates.NativeAdStyles;
import transport.metrics.DroppedEvent;

// Shared callback; kind selects which target the ad callback works on
public final class MultiCallback implements SqliteEventStore.SqlFunction, YoYo.AnimatorCallback,
      MultiSpinnerSearch.SelectionListener, LogTag.AdLoadListener, NestedScrollView.OnScrollChangeListener {
   public final int kind;
   public final Object target;

   // Loads jobs for the next district once the scroll view reaches its bottom
   @Override
   public final void a(NestedScrollView view, int scrollY, int oldScrollY) {
      JobListingActivity activity = (JobListingActivity) this.target;
      // Fires only when a last child exists and scrollY has reached its height minus the viewport
      // height, on a downward scroll, and not when opened with FROMPROFILE. For example, with a
      // child 3000 tall and a view 1000 tall, it fires at scrollY 2000 or more.
      if (view.getChildAt(view.getChildCount() - 1) != null
            && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()
            && scrollY > oldScrollY && !activity.getIntent().getBooleanExtra("FROMPROFILE", false)) {
         int visibleCount = activity.specificLayoutManager.x();
         int totalCount = activity.specificLayoutManager.A();
         RecyclerView.LayoutManager layoutManager = activity.specificJobsView.getLayoutManager();
         Objects.requireNonNull(layoutManager);
         int firstVisible = ((GridLayoutManager) layoutManager).R0();
         // Set before the item-count check and never cleared in this method, so later scrolls skip
         // this block until something else clears it.
         if (!activity.isLoading && !activity.isFetching) {
            activity.isFetching = true;
            // True once the last item is on screen. For example, 4 visible starting at position 16
            // of 20 gives 20 >= 20.
            if (visibleCount + firstVisible >= totalCount) {
               int index = 0;
               ArrayList<District> districts;
               PreferenceStore prefs;
               // Drop the user's own district and the current one from the remaining districts
               while (true) {
                  // The list and prefs are re-read on each pass because removal changes
                  // activity.filterOptionsA in place.
                  districts = activity.filterOptionsA;
                  int size = districts.size();
                  prefs = activity.prefs;
                  if (index >= size) {
                     break;
                  }
                  if (prefs.getDistrictId(JobListingActivity.activeInstance).equalsIgnoreCase(districts.get(index).getDistId())
                        || districts.get(index).getDistId().equalsIgnoreCase(activity.selectedDistrictId)) {
                     // The index stays the same after a removal because the next element shifts
                     // into this slot.
                     districts.remove(districts.get(index));
                  } else {
                     index++;
                  }
               }
               // The first remaining district is fetched, with the offset set to the number of
               // jobs already shown.
               if (districts.size() != 0) {
                  activity.loadingView.setVisibility(0);
                  int language = prefs.getLanguage(activity.getApplicationContext());
                  int offset;
                  String distId;
                  String distName;
                  // Language 1 uses the Gujarati name, 3 the Hindi name and 2 the English name.
                  // Any other value returns without fetching.
                  if (language == 1) {
                     offset = activity.specificJobs.size();
                     distId = districts.get(0).getDistId();
                     distName = districts.get(0).getGujName();
                  } else if (prefs.getLanguage(activity.getApplicationContext()) == 3) {
                     offset = activity.specificJobs.size();
                     distId = districts.get(0).getDistId();
                     distName = districts.get(0).getHinName();
                  } else {
                     if (prefs.getLanguage(activity.getApplicationContext()) != 2) {
                        return;
                     }
                     offset = activity.specificJobs.size();
                     distId = districts.get(0).getDistId();
                     distName = districts.get(0).getEngName();
                  }
                  activity.fetchJobDetails(distId, offset, distName);
                  return;
               }
               // 8 is View.GONE, so the loader hides once no districts are left to load.
               activity.loadingView.setVisibility(8);
               return;
            }
         }
      }
   }

   @Override
   public final Object apply(Object o) {
      SqliteEventStore store = (SqliteEventStore) this.target;
      Cursor cursor = (Cursor) o;
      while (cursor.moveToNext()) {
         int count = cursor.getInt(0);
         String transportName = cursor.getString(1);
         store.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, transportName);
      }
      return null;
   }

   @Override
   public final void call(Animator animator) {
      // The target must be the splash screen. When the animation callback fires, the screen moves
      // on to step 2.
      ActivitySplashScreen screen = (ActivitySplashScreen) this.target;
      screen.moveToStep(2);
   }

   @Override
   public final void onAdLoaded(t30 ad) {
      int kind = this.kind;
      Object target = this.target;
      // Kind 3 expects an AddPositiveWorldActivity. Every other kind expects a VideoListFragment.
      switch (kind) {
         case 3: {
            AddPositiveWorldActivity activity = (AddPositiveWorldActivity) target;
            NativeAdStyles styles = new NativeAdStyles();
            // -1 is 0xFFFFFFFF, an opaque white background.
            styles.backgroundColor = new ColorDrawable(-1);
            AddPositiveWorldActivity.sharedCallbackHolder = ad;
            activity.adContainer.setStyles(styles);
            activity.adContainer.setNativeAd(ad);
            return;
         }
         default: {
            VideoListFragment fragment = (VideoListFragment) target;
            NativeAdStyles styles = new NativeAdStyles();
            styles.backgroundColor = new ColorDrawable(-1);
            VideoListFragment.activeLoader = ad;
            fragment.nativeAdView.setStyles(styles);
            fragment.nativeAdView.setNativeAd(ad);
            return;
         }
      }
   }

   /**
    * The target must match the kind and the interface method that will be called; a mismatch fails
    * with ClassCastException at the cast.
    */
   public MultiCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
