/*
 * Checked-change listener: checking the button unchecks useLogoCheck and checks firstCheckBox,
 * while unchecking only reads EditSponsorActivity's static nativeAd.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class SponsorCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    public final EditSponsorActivity activity;

    public SponsorCheckedListener2(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            // setChecked fires those boxes' own change listeners when their state actually
            // changes.
            activity.useLogoCheck.setChecked(false);
            activity.firstCheckBox.setChecked(true);
        } else {
            // Reading the static field triggers EditSponsorActivity's class initialization.
            NativeAd logger = EditSponsorActivity.nativeAd;
        }
    }
}
