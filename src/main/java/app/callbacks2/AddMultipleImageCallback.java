/*
 * ActionCallback whose onAction only reads AddMultipleImageActivity.nativeAd into a local
 * variable; it changes no state.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;

import actions.ActionCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AddMultipleImageCallback implements ActionCallback {
    public AddMultipleImageCallback() {
    }

    @Override
    public void onAction() {
        NativeAd selectedMethod = AddMultipleImageActivity.nativeAd;
    }
}
