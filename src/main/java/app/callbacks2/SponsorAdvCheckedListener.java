/*
 * Keeps two option checkboxes of AddSponserAdvActivity in step. Checking the watched button
 * unchecks secondOptionCheck and checks firstOptionCheck. Unchecking it only reads the static
 * nativeAd into a local variable.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class SponsorAdvCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AddSponserAdvActivity activity;

    public SponsorAdvCheckedListener(AddSponserAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.secondOptionCheck.setChecked(false);
            activity.firstOptionCheck.setChecked(true);
        } else {
            NativeAd state = AddSponserAdvActivity.nativeAd;
        }
    }
}
