/*
 * Keeps the sponsor screen's initial badge in step with the name field. On every text change it
 * reads the name and shows its first character upper-cased in initialText.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;

public final class SponsorTextWatcher2 implements TextWatcher {
    public final EditSponsorActivity activity;

    public SponsorTextWatcher2(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditSponsorActivity sponsorActivity = this.activity;
        // An empty name is skipped, so charAt(0) never sees an empty string, and clearing the
        // field leaves the last initial shown. Typing "blue" shows "B".
        if (!sponsorActivity.sponsorNameField.getText().toString().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(Character.toUpperCase(sponsorActivity.sponsorNameField.getText().toString().charAt(0)));
            sb.append("");
            sponsorActivity.initialText.setText(sb.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
