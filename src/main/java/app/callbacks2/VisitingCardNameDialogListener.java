/*
 * Dialog Ok listener that copies three name entries into the visiting card form's engAddField,
 * gujAddField and hinAddField, filling any empty entry from the others before closing the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class VisitingCardNameDialogListener implements DialogInterface.OnClickListener {
    public final AddEditVisitingCardActivity activity;
    /**
     * Read in order as first, second and third; they feed engAddField, gujAddField and
     * hinAddField.
     */
    public final AutoCompleteTextView firstInput;
    public final AutoCompleteTextView secondInput;
    public final AutoCompleteTextView thirdInput;

    public VisitingCardNameDialogListener(AddEditVisitingCardActivity activity,
                                          AutoCompleteTextView firstInput,
                                          AutoCompleteTextView secondInput,
                                          AutoCompleteTextView thirdInput) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddEditVisitingCardActivity a = activity;
        NativeAd sharedReleaser = AddEditVisitingCardActivity.nativeAd;
        a.getClass();

        String enteredText = firstInput.getText().toString();
        String gujaratiText = secondInput.getText().toString();
        String hindiText = thirdInput.getText().toString();

        // Each empty entry is filled from the other entries
        if (enteredText.isEmpty()) {
            // Example: an empty first entry with second "X" gives "X"; if the second is also
            // empty, the third is used even when it is empty.
            if (!gujaratiText.isEmpty()) {
                enteredText = gujaratiText;
            } else {
                enteredText = hindiText;
            }
        }

        // The checks run in order, so later fallbacks see values filled above: first "A" with the
        // rest empty gives "A" in all three fields.
        if (gujaratiText.isEmpty()) {
            if (!hindiText.isEmpty()) {
                gujaratiText = hindiText;
            } else {
                gujaratiText = enteredText;
            }
        }

        // If all three entries are empty, every field is set to an empty string.
        if (hindiText.isEmpty()) {
            if (!gujaratiText.isEmpty()) {
                hindiText = gujaratiText;
            } else {
                hindiText = enteredText;
            }
        }

        a.engAddField.setText(enteredText);
        a.gujAddField.setText(gujaratiText);
        a.hinAddField.setText(hindiText);

        // cancel() is used rather than dismiss(), so any cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
