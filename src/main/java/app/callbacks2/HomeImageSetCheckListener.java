/*
 * Checkbox listener that forces the box off and shows a toast while no image is selected
 * (imageSelected is 0). Once an image is chosen, checking the box sets the activity's mode to
 * stateFirst and unchecks categoryCheckBox; unchecking does nothing.
 */
package app.callbacks2;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.HomeImageSetActivity;

public final class HomeImageSetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeImageSetActivity activity;

    public HomeImageSetCheckListener(HomeImageSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (activity.imageSelected == 0) {
            activity.getCheckBox.setChecked(false);
            Toast.makeText(activity.self, "Please Select Image", Toast.LENGTH_SHORT).show();
        } else if (isChecked) {
            activity.mode = activity.stateFirst;
            activity.getCheckBox.setChecked(true);
            activity.categoryCheckBox.setChecked(false);
        }
    }
}
