package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;

import actions.ActionCallback;
import ads.LogTag;

/**
 * onAction reads AddMultipleImageActivity.nativeAd into a local and changes no state.
 */
public final class AddMultipleImageCallback implements ActionCallback {
    public AddMultipleImageCallback() {
    }

    @Override
    public void onAction() {
        LogTag selectedMethod = AddMultipleImageActivity.nativeAd;
    }
}
