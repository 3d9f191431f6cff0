/*
 * Acts as one callback object for three unrelated events, each of which casts the same target to a
 * different activity type. A listener must only be registered for the event that matches its
 * target's type, or the cast throws ClassCastException.
 */
package listeners;

import android.animation.Animator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import app.prefs.PreferenceStore;

public final class ActivityListener implements ActivityResultCallback,
    NativeAd.OnNativeAdLoadedListener,
    YoYo.AnimatorCallback {
    public final Object target;

    public ActivityListener(Object obj) {
        this.target = obj;
    }

    /**
     * INVISIBLE hides the three score-note layouts but keeps their layout space.
     */
    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public final void call(Animator animator) {
        OnllineQuizActivity onllineQuizActivity = (OnllineQuizActivity) this.target;
        onllineQuizActivity.scoreNoteLayout2.setVisibility(View.INVISIBLE);
        onllineQuizActivity.scoreNoteLayout3.setVisibility(View.INVISIBLE);
        onllineQuizActivity.scoreNoteLayout4.setVisibility(View.INVISIBLE);
    }

    @Override // helper.LogTag.AdLoadListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        EditRecentVideoActivity editRecentVideoActivity = (EditRecentVideoActivity) this.target;
        NativeAd adHelper = EditRecentVideoActivity.nativeAd;
        NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
        styles.withMainBackgroundColor(new ColorDrawable(-1));
        EditRecentVideoActivity.nativeAd = nativeAd;
        editRecentVideoActivity.adContainer.setStyles(styles.build());
        editRecentVideoActivity.adContainer.setNativeAd(nativeAd);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        BookMainActivity bookMainActivity = (BookMainActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        PreferenceStore prefs = BookMainActivity.prefs;
        // -1 is the platform's RESULT_OK. Only then are the book list and page reset before
        // reloading from page 0. Other result codes leave the list as it is.
        if (result.getResultCode() == -1) {
            bookMainActivity.books.clear();
            bookMainActivity.currentPage = 0;
            bookMainActivity.loadBooks(false);
        }
    }
}
