package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;
import com.elverel.stepupgujarat.activity.QuickLinkActivity;

import app.ui.BrandPresenter;

import common.LogTag;

import actions.ActionCallback;

/**
 * Its only effect is reading one static member of the class chosen by kind. Kinds outside 0 to 4
 * do nothing.
 */
public final class ActionCallback2 implements ActionCallback
{
    public final int kind;

    public ActionCallback2(int kindCode)
    {
        kind = kindCode;
    }

    // Only reads the static fields of the chosen class, which initializes it
    @Override
    public final void onAction()
    {
        switch (kind)
        {
            case 0:
            {
                LogTag tag = AddEditVisitingCardActivity.sharedReleaser;
                return;
            }
            case 1:
            {
                LogTag tag = AddEventActivity.sharedResource;
                return;
            }
            case 2:
            {
                LogTag tag = EditGalleryImageActivity.nativeAdRequest;
                return;
            }
            case 3:
            {
                LogTag tag = QuickLinkActivity.adController;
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
