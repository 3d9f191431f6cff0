/*
 * One callback object whose behaviour depends on the kind code and target given at construction.
 * As a native-ad listener it shows the loaded ad in the activity held in target, and as a YoYo
 * animation callback it moves the splash screen on. kind and target must match: each branch casts
 * target to a fixed activity class and throws ClassCastException if it is anything else.
 */
package app.callbacks2;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.RecentPostActivity;
import com.elverel.stepupgujarat.customviews.MultiSpinnerSearch;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public final
class AdLoadCallback2
implements YoYo.AnimatorCallback, MultiSpinnerSearch.LimitExceedListener, NativeAd.OnNativeAdLoadedListener
{

    public
    AdLoadCallback2(int n, Object obj)
    {
        kind = n;
        target = obj;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {switch (kind) {
        // Kind 2 treats target as the sponsor edit screen.
        case 2:{          EditSponsorActivity editSponsorActivity = (EditSponsorActivity) target;

            NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
            styles.withMainBackgroundColor(new ColorDrawable(Color.WHITE));
            // The ad goes into the activity's static field, shared by every instance of that
            // class, before the template view is given it.
            EditSponsorActivity.nativeAd = nativeAd;
            editSponsorActivity.nativeAdContainer.setStyles(styles.build());
            editSponsorActivity.nativeAdContainer.setNativeAd(nativeAd);
        };break;
        // Any kind other than 2 lands here, so target must then be a RecentPostActivity.
        default:{ RecentPostActivity recentPostActivity = (RecentPostActivity) target;

            NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
            styles.withMainBackgroundColor(new ColorDrawable(Color.WHITE));
            RecentPostActivity.nativeAd = nativeAd;
            recentPostActivity.nativeAdContainer.setStyles(styles.build());
            recentPostActivity.nativeAdContainer.setNativeAd(nativeAd);
        };break;
    }
}

    @Override
    public void call(Animator animator) {
        // The animation callback ignores kind: it always casts target to the splash screen and
        // calls startNextScreen with 1.
        ActivitySplashScreen activitysplashcreen = (ActivitySplashScreen) target;
        activitysplashcreen.startNextScreen(1);
    }

    public final int kind;
    public final Object target;
}
