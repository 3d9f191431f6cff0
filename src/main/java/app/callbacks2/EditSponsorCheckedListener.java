/*
 * Checkbox listener for the edit sponsor screen. Checking the box unchecks the first checkbox and
 * checks the logo checkbox, and unchecking changes no view.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class EditSponsorCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditSponsorActivity editSponsorActivity = this.activity;
        if (isChecked) {
            editSponsorActivity.firstCheckBox.setChecked(false);
            editSponsorActivity.useLogoCheck.setChecked(true);
        } else {
            // The unchecked branch only reads the static native ad.
            NativeAd tag = EditSponsorActivity.nativeAd;
        }
    }

    public final EditSponsorActivity activity;

    public EditSponsorCheckedListener(EditSponsorActivity editSponsorActivity) {
        this.activity = editSponsorActivity;
    }
}
