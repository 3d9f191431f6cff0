/*
 * Checking the box clears the posted-by field; unchecking it refills the field with the stored
 * posted-by name.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;

public final class PositiveWorldCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddPositiveWorldActivity activity;

    public PositiveWorldCheckListener(AddPositiveWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Concatenating with "" turns a null stored name into the text "null".
        activity.postedByInput.setText(isChecked ? "" : ("" + activity.prefs.getOtpPostedBy(activity.getApplicationContext())));
    }
}
