package app.callbacks2;

import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.VisionImageSelectActivity;

public final class VisionImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VisionImageSelectActivity activity;

    public VisionImageCheckListener(VisionImageSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VisionImageSelectActivity activity = this.activity;
        if (isChecked) {
            activity.selectedOption = activity.pendingOption;
            // setChecked calls here fire any check listeners attached to those boxes.
            activity.firstCheckBox.setChecked(false);
            activity.secondCheckBox.setChecked(true);

        } else {
            int index = VisionImageSelectActivity.defaultIndex;
            activity.getClass();
        }
    }
}
