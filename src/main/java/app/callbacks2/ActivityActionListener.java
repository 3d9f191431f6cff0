/*
 * One listener class serves several activities: it handles native ad loads, activity results and
 * colour picks, and casts the stored activity to the type each callback expects. The type field
 * picks which activity a loaded native ad goes to, so a caller must pair each type with the
 * matching activity or the cast throws ClassCastException. onActivityResult and onColorChanged
 * ignore type and always cast to VisitingCardProfileActivity and AddBookActivity. A loaded ad is
 * stored in the target activity's static field and shown in its template view.
 */
package app.callbacks2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.EditPostImageActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;

import com.flask.colorpicker.OnColorChangedListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public final class ActivityActionListener implements OnColorChangedListener, NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {
    /**
     * Selects the native ad target: 1 for AddEmergencyContactActivity, 2 for AddTourismActivity,
     * and any other value for EditPostImageActivity.
     */
    public final int type;
    public final Activity activity;

    public ActivityActionListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd loadedNativeAd) {
        switch (type) {
            // The default label is written first but still matches only types other than 1 and 2.
            default: {
                final EditPostImageActivity act = (EditPostImageActivity) this.activity;
                NativeAd loader = EditPostImageActivity.currentNativeAd;
                act.getClass();

                NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
                // -1 is the ARGB int 0xFFFFFFFF, so the template's main background is opaque
                // white.
                ColorDrawable background = new ColorDrawable(-1);
                styles.withMainBackgroundColor(background);

                // The new ad replaces the one held in the activity's static field before it is
                // bound to the view.
                EditPostImageActivity.currentNativeAd = loadedNativeAd;
                act.adTemplateView.setStyles(styles.build());
                act.adTemplateView.setNativeAd(loadedNativeAd);
                break;
            }
            case 1: {
                final AddEmergencyContactActivity act = (AddEmergencyContactActivity) this.activity;
                NativeAd sharedReleaser = AddEmergencyContactActivity.nativeAd;
                act.getClass();

                NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
                ColorDrawable background = new ColorDrawable(-1);
                styles.withMainBackgroundColor(background);

                AddEmergencyContactActivity.nativeAd = loadedNativeAd;
                act.TemplateView.setStyles(styles.build());
                act.TemplateView.setNativeAd(loadedNativeAd);
                break;
            }
            case 2: {
                final AddTourismActivity act = (AddTourismActivity) this.activity;
                NativeAd loader = AddTourismActivity.nativeAd;
                act.getClass();

                NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
                ColorDrawable background = new ColorDrawable(-1);
                styles.withMainBackgroundColor(background);

                AddTourismActivity.nativeAd = loadedNativeAd;
                act.adContainer.setStyles(styles.build());
                act.adContainer.setNativeAd(loadedNativeAd);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        final VisitingCardProfileActivity activity = (VisitingCardProfileActivity) this.activity;
        ActivityResult result = (ActivityResult) obj;
        VisitingCardProfileActivity instance = VisitingCardProfileActivity.activeInstance;
        activity.getClass();

        // -1 is Activity.RESULT_OK; any other result code, including a cancelled launch, leaves
        // the card lists as they are.
        if (result.getResultCode() == -1) {
            // All four lists are emptied before loadCards, so the reload begins from empty lists.
            activity.cardItems.clear();
            activity.cards.clear();
            activity.pendingCards.clear();
            activity.savedCards.clear();
            activity.loadCards();
        }
    }

    @Override
    public void onColorChanged(int newColor) {
        AddBookActivity a = (AddBookActivity) this.activity;
        a.fontSetLabel.setTextColor(newColor);
    }
}
