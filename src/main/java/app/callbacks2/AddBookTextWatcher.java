/*
 * Mirrors the activity's text field into ten numbered font labels and the font-set label on each
 * edit, so every label previews the same text. It also copies the text into the title field while
 * the text field has focus. Only onTextChanged does work; the before and after hooks are empty.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.elverel.stepupgujarat.activity.AddBookActivity;

public final class AddBookTextWatcher implements TextWatcher {
    public final AddBookActivity activity;

    public AddBookTextWatcher(AddBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each label gets the field's whole current text read from textEdit, not just the changed
        // span passed in the arguments, so deletions and pastes are mirrored alike.
        activity.fontLabel1.setText(activity.textEdit.getText().toString());
        activity.fontLabel2.setText(activity.textEdit.getText().toString());
        activity.fontLabel3.setText(activity.textEdit.getText().toString());
        activity.fontLabel4.setText(activity.textEdit.getText().toString());
        activity.fontLabel5.setText(activity.textEdit.getText().toString());
        activity.fontLabel6.setText(activity.textEdit.getText().toString());
        activity.fontLabel7.setText(activity.textEdit.getText().toString());
        activity.fontLabel8.setText(activity.textEdit.getText().toString());
        activity.fontLabel9.setText(activity.textEdit.getText().toString());
        activity.fontLabel10.setText(activity.textEdit.getText().toString());
        activity.fontSetLabel.setText(activity.textEdit.getText().toString());

        // The title follows textEdit only while textEdit holds focus; a change made while another
        // view is focused leaves titleEdit untouched.
        if (activity.textEdit.hasFocus()) {
            activity.titleEdit.setText(activity.textEdit.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
