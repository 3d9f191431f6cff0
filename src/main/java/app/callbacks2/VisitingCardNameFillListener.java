/*
 * When the dialog's button is pressed, fills blank visiting-card name fields from the filled ones.
 * It then writes the three values to engAddField, gujAddField and hinAddField and cancels the
 * dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

public final class VisitingCardNameFillListener implements DialogInterface.OnClickListener {

    private final AddEditVisitingCardActivity activity;
    private final AutoCompleteTextView firstInput;
    private final AutoCompleteTextView secondInput;
    private final AutoCompleteTextView thirdInput;

    public VisitingCardNameFillListener(
            final AddEditVisitingCardActivity activity,
            final AutoCompleteTextView firstInput,
            final AutoCompleteTextView secondInput,
            final AutoCompleteTextView thirdInput) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        String first = firstInput.getText().toString();
        String second = secondInput.getText().toString();
        String third = thirdInput.getText().toString();
        // The first field takes the second, or else the third. The second takes the third, or else
        // the first. The third takes the second, or else the first. Each step sees the earlier
        // fills: "", "", "C" gives C, C, C, and "A", "B", "" gives A, B, B.
        if (first.isEmpty()) {
            first = !second.isEmpty() ? second : third;
        }
        if (second.isEmpty()) {
            second = !third.isEmpty() ? third : first;
        }
        if (third.isEmpty()) {
            third = !second.isEmpty() ? second : first;
        }
        activity.engAddField.setText(first);
        activity.gujAddField.setText(second);
        activity.hinAddField.setText(third);
        dialog.cancel();
    }
}
