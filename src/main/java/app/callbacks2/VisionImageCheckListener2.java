/*
 * Handles a checkbox change on VisionImageSelectActivity. While imageSource is 0 it unchecks
 * getCheckBox and asks the user to select an image. Once a source is set, checking makes optionTwo
 * the status and unchecks catCheckBox, so the two boxes act as exclusive choices; unchecking does
 * nothing.
 */
package app.callbacks2;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.VisionImageSelectActivity;

public final class VisionImageCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final VisionImageSelectActivity activity;

    public VisionImageCheckListener2(VisionImageSelectActivity activity) { this.activity = activity; }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { if (activity.imageSource == 0) { activity.getCheckBox.setChecked(false); Toast.makeText(activity.activity, "Please Select Image", Toast.LENGTH_SHORT).show(); } else if (isChecked) { activity.status = activity.optionTwo; activity.getCheckBox.setChecked(true); activity.catCheckBox.setChecked(false); } } }
