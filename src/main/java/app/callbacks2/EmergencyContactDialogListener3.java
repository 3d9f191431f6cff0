/*
 * Copies the three text inputs of a dialog into the activity's three name text fields when any
 * dialog button is clicked, so that a blank entry borrows a value from a filled one, then cancels
 * the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class EmergencyContactDialogListener3 implements DialogInterface.OnClickListener {
    /**
     * Activity whose engNameText, gujNameText and hindiNameText fields receive the copied values.
     */
    public final AddEmergencyContactActivity activity;
    public final AutoCompleteTextView nameInput;
    public final AutoCompleteTextView mobileInput;
    public final AutoCompleteTextView emailInput;

    public EmergencyContactDialogListener3(AddEmergencyContactActivity addEmergencyContactActivity, AutoCompleteTextView autoCompleteTextView, AutoCompleteTextView autoCompleteTextView2, AutoCompleteTextView autoCompleteTextView3) {
        this.activity = addEmergencyContactActivity;
        this.nameInput = autoCompleteTextView;
        this.mobileInput = autoCompleteTextView2;
        this.emailInput = autoCompleteTextView3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NativeAd loadingDisposable = AddEmergencyContactActivity.nativeAd;
        AddEmergencyContactActivity addEmergencyContactActivity = this.activity;
        addEmergencyContactActivity.getClass();
        String obj = this.nameInput.getText().toString();
        String obj2 = this.mobileInput.getText().toString();
        String obj3 = this.emailInput.getText().toString();
        // Each empty field is filled from one of the others.
        if (obj.isEmpty()) {
            if (!obj2.isEmpty()) {
                obj = obj2;
            } else {
                obj = obj3;
            }
        }
        // The name fallback has already run, so a blank mobile value with a blank email takes the
        // filled name; e.g. name "A" with the others blank gives "A" for all three, and name and
        // mobile blank with email "C" gives "C" for all three.
        if (obj2.isEmpty()) {
            if (!obj3.isEmpty()) {
                obj2 = obj3;
            } else {
                obj2 = obj;
            }
        }
        if (obj3.isEmpty()) {
            if (!obj2.isEmpty()) {
                obj3 = obj2;
            } else {
                obj3 = obj;
            }
        }
        // Inputs map in order: name to engNameText, mobile to gujNameText, email to hindiNameText;
        // if all three inputs were blank, all three fields are set blank.
        addEmergencyContactActivity.engNameText.setText(obj);
        addEmergencyContactActivity.gujNameText.setText(obj2);
        addEmergencyContactActivity.hindiNameText.setText(obj3);
        // The button index is not checked, so the dialog is cancelled after the copy whichever
        // button was pressed.
        dialogInterface.cancel();
    }
}
