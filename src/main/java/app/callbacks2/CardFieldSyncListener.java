/*
 * Copies three input texts into the activity's engBrandField, gujBrandField and hinBrandField when
 * a dialog button is pressed, filling any blank input from the others first. The dialog is then
 * cancelled.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.ads.nativead.NativeAd;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

/**
 * Fields are set once in the constructor and only read on each click. This lets one listener serve
 * the dialog for as long as it is open.
 */
public final class CardFieldSyncListener implements DialogInterface.OnClickListener {
    public final AddEditVisitingCardActivity activity;
    public final AutoCompleteTextView firstInput;
    public final AutoCompleteTextView secondInput;
    public final AutoCompleteTextView thirdInput;

    public CardFieldSyncListener(AddEditVisitingCardActivity addEditVisitingCardActivity, AutoCompleteTextView autoCompleteTextView, AutoCompleteTextView autoCompleteTextView2, AutoCompleteTextView autoCompleteTextView3) {
        this.activity = addEditVisitingCardActivity;
        this.firstInput = autoCompleteTextView;
        this.secondInput = autoCompleteTextView2;
        this.thirdInput = autoCompleteTextView3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NativeAd sharedReleaser = AddEditVisitingCardActivity.nativeAd;
        AddEditVisitingCardActivity addEditVisitingCardActivity = this.activity;
        addEditVisitingCardActivity.getClass();
        String firstText = this.firstInput.getText().toString();
        String secondText = this.secondInput.getText().toString();
        String thirdText = this.thirdInput.getText().toString();
        // Fill each empty field from the others so all three end up set
        if (firstText.isEmpty()) {
            if (!secondText.isEmpty()) {
                firstText = secondText;
            } else {
                firstText = thirdText;
            }
        }
        if (secondText.isEmpty()) {
            if (!thirdText.isEmpty()) {
                secondText = thirdText;
            } else {
                secondText = firstText;
            }
        }
        if (thirdText.isEmpty()) {
            if (!secondText.isEmpty()) {
                thirdText = secondText;
            } else {
                thirdText = firstText;
            }
        }
        // All three target fields are written before the dialog is cancelled, so the activity
        // holds the merged values once the dialog closes.
        addEditVisitingCardActivity.engBrandField.setText(firstText);
        addEditVisitingCardActivity.gujBrandField.setText(secondText);
        addEditVisitingCardActivity.hinBrandField.setText(thirdText);
        dialogInterface.cancel();
    }
}
