/*
 * Serves as one listener whose int action selects the screen it works for. As a native-ad
 * listener, action 0 targets the visiting-card editor, 1 targets the event form, and any other
 * value targets the gallery-image editor. In each case it stores the loaded ad in that activity's
 * static field and shows it in a template view with a white background. As an activity-result
 * callback, the owner must be the sponsor list, which is cleared and reloaded after an OK result.
 */
package app.callbacks2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public final class ResultAdListener implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {

    /**
     * Cast to a concrete activity type inside each method, so pairing an owner with the wrong
     * action throws ClassCastException.
     */
    public final AppCompatActivity owner;
    public final int action;

    public ResultAdListener(AppCompatActivity owner, int action) {
        this.action = action;

        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativead) {
        switch (action) {
            case 0:
                AddEditVisitingCardActivity addEditVisitingCardActivity = (AddEditVisitingCardActivity) owner;
                NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
                styles.withMainBackgroundColor(new ColorDrawable(Color.WHITE));
                AddEditVisitingCardActivity.nativeAd = nativead;
                addEditVisitingCardActivity.adContainer.setStyles(styles.build());
                addEditVisitingCardActivity.adContainer.setNativeAd(nativead);
                break;
            case 1:
                AddEventActivity addEventActivity = (AddEventActivity) owner;


                NativeTemplateStyle.Builder styles1 = new NativeTemplateStyle.Builder();
                styles1.withMainBackgroundColor(new ColorDrawable(Color.WHITE));
                AddEventActivity.nativeAd = nativead;
                addEventActivity.nativeAdView.setStyles(styles1.build());
                addEventActivity.nativeAdView.setNativeAd(nativead);
                break;

            default:
                EditGalleryImageActivity editGalleryImageActivity = (EditGalleryImageActivity) owner;

                NativeTemplateStyle.Builder nativeAdStyles = new NativeTemplateStyle.Builder();
                nativeAdStyles.withMainBackgroundColor(new ColorDrawable(Color.WHITE));

                EditGalleryImageActivity.nativeAd = nativead;
                editGalleryImageActivity.template.setStyles(nativeAdStyles.build());
                editGalleryImageActivity.template.setNativeAd(nativead);


                break;

        }
    }


    @Override
    public void onActivityResult(Object data) {
        UserSponsorListActivity sponsorListActivity = (UserSponsorListActivity) owner;

        // This path ignores action. The raw callback hands over an Object, which is cast to
        // ActivityResult.
        ActivityResult result = (ActivityResult) data;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The current list is emptied before loadSponsors runs, so the reload starts from no
            // entries.
            sponsorListActivity.sponsors.clear();
            sponsorListActivity.loadSponsors();
        }
    }
}
