/*
 * When its button is turned on, puts PromoteDetailPageActivity into MODE_CAPTURE, unchecks
 * getCheck and checks categoryCheck.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;

public final class PromoteDetailCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PromoteDetailPageActivity activity;

    public PromoteDetailCheckedListener(PromoteDetailPageActivity frag) {
        this.activity = frag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored, so the previous imageMode stays.
        if (isChecked) {
            activity.imageMode = activity.MODE_CAPTURE;
            activity.getCheck.setChecked(false);
            activity.categoryCheck.setChecked(true);
        }
    }
}
