/*
 * Implements the Mobile Ads initialization-complete listener, with an integer code that picks
 * which class to touch once the SDK is ready. The status argument is never used. Codes 0 to 4 each
 * read one static field into an unused local and return, and any other code returns at once.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;
import com.elverel.stepupgujarat.activity.QuickLinkActivity;

import app.ui.BrandPresenter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class ActionCallback2 implements OnInitializationCompleteListener
{
    /**
     * Selects the branch: 0 to 3 read an activity's static nativeAd, 4 reads BrandPresenter.value,
     * and anything else does nothing.
     */
    public final int kind;

    public ActionCallback2(int kindCode)
    {
        kind = kindCode;
    }

    // Only reads the static fields of the chosen class, which initializes it
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus)
    {
        switch (kind)
        {
            case 0:
            {
                NativeAd tag = AddEditVisitingCardActivity.nativeAd;
                return;
            }
            case 1:
            {
                NativeAd tag = AddEventActivity.nativeAd;
                return;
            }
            case 2:
            {
                NativeAd tag = EditGalleryImageActivity.nativeAd;
                return;
            }
            case 3:
            {
                NativeAd tag = QuickLinkActivity.nativeAd;
                return;
            }
            case 4:
            {
                int value = BrandPresenter.value;
                return;
            }
            default:
                return;
        }
    }
}
