/*
 * Mirrors the first character of the activity's input field, upper-cased, into its preview text on
 * every edit.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;

public final class CapitalizeTextWatcher implements TextWatcher {

    public final AddSponserAdvActivity activity;

    public CapitalizeTextWatcher(AddSponserAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The field is read directly rather than through the charSequence argument. An empty field
        // leaves the preview at its last value. For example, typing "hello" sets the preview to
        // "H".
        if (!this.activity.inputField.getText().toString().isEmpty()) {
            this.activity.previewText.setText(Character.valueOf(
                    Character.toUpperCase(
                            this.activity.inputField
                                    .getText()
                                    .toString()
                                    .charAt(0))).toString());
        }
    }
}
