/*
 * Routes three kinds of UI callback to the target object given at construction: a pull-to-refresh
 * on the home fragment, a native ad load for either an activity or a template view, and an
 * activity result on the quiz list. Each method casts target to the type it expects, so an
 * instance is valid only for the callback that matches its target. Only onNativeAdLoaded reads
 * kind.
 */
package transport.storage;

import android.graphics.drawable.ColorDrawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import ads.PositiveWorldFragment;
import app.feed.HomeFragment;
import com.google.android.ads.nativetemplates.TemplateView;
import com.elverel.stepupgujarat.activity.EditMutliTourismActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public final class ActionCallback implements NativeAd.OnNativeAdLoadedListener, SwipeRefreshLayout.OnRefreshListener,
      ActivityResultCallback {
   /**
    * Picks the ad branch: 1 means target is an EditMutliTourismActivity, and any other value means
    * a TemplateView.
    */
   public final int kind;
   public final Object target;

   @Override
   public final void onRefresh() {
      HomeFragment fragment = (HomeFragment) this.target;
      // Before the categories have loaded the whole home loads. Otherwise the sliders and the
      // brand slider reload and the shared postList is cleared.
      if (fragment.topCategories.size() == 0) {
         fragment.loadHomeData();
      } else {
         fragment.checkVersionAndLoad(true);
         fragment.loadSliderImages(fragment.languageCode, true);
         HomeFragment.postList.clear();
         HomeFragment.postAdapter.notifyDataSetChanged();
         HomeFragment.hasLoadedFeed = false; // and the posts load again
         HomeFragment.loadFeedOnce();
      }
      // Runs after either branch, so the refresh indicator is turned off as soon as the reload
      // calls have been issued.
      fragment.refreshLayout.setRefreshing(false);
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 1: {
            EditMutliTourismActivity activity = (EditMutliTourismActivity) target;
            NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, used as the ad's main background.
            styles.withMainBackgroundColor(new ColorDrawable(-1));
            // The ad is stored in a static field before it is shown, so it stays reachable after
            // this callback returns.
            EditMutliTourismActivity.nativeAd = ad;
            activity.nativeAdView.setStyles(styles.build());
            activity.nativeAdView.setNativeAd(ad);
            return;
         }
         default: {
            TemplateView view = (TemplateView) target;
            NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
            styles.withMainBackgroundColor(new ColorDrawable(-1));
            // As in the branch above, the ad goes into a static field on the fragment class before
            // the view shows it.
            PositiveWorldFragment.sharedTimer = ad;
            view.setStyles(styles.build());
            view.setNativeAd(ad);
            return;
         }
      }
   }

   @Override
   public final void onActivityResult(Object o) {
      QuizListActivity activity = (QuizListActivity) this.target;
      ActivityResult result = (ActivityResult) o;
      // -1 is Activity.RESULT_OK, so a cancelled or failed result leaves all three lists
      // untouched.
      if (result.getResultCode() == -1) {
         // All three lists are emptied before loadQuizzes(true), so the reload starts from nothing
         // cached.
         activity.quizList.clear();
         activity.cachedQuizzes.clear();
         activity.pendingQuizzes.clear();
         activity.loadQuizzes(true);
      }
   }

   public ActionCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
