/*
 * Checkbox listener that, when checked, sets the activity's status to optionOne, unchecks
 * getCheckBox and checks catCheckBox; unchecking only reads VisionImageSelectActivity.NO_VALUE and
 * changes nothing.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.VisionImageSelectActivity;

public final class VisionImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Activity whose status and two checkboxes are updated.
     */
    public final VisionImageSelectActivity activity;

    public VisionImageCheckListener(VisionImageSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VisionImageSelectActivity activity = this.activity;
        if (isChecked) {
            activity.status = activity.optionOne;
            activity.getCheckBox.setChecked(false);
            activity.catCheckBox.setChecked(true);

        } else {
            int index = VisionImageSelectActivity.NO_VALUE;
            activity.getClass();
        }
    }
}
