/*
 * Check-change listener for AddQuizSelectionActivity. When a button becomes checked, it sets the
 * activity's firstRun flag and shows createDescription in the txtLable view.
 */
package app.quiz;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.AddQuizSelectionActivity;

public final class AddQuizSelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddQuizSelectionActivity activity;

    public AddQuizSelectionCheckListener(AddQuizSelectionActivity addQuizSelectionActivity) {
        this.activity = addQuizSelectionActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecking does nothing, so the label keeps the text it last had.
        if (z) {
            this.activity.firstRun = true;
            ((TextView) this.activity.findViewById(R.id.txtLable)).setText(this.activity.createDescription);
        }
    }
}
