package app.quiz;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;
import android.text.TextUtils;

/**
 * Text watcher that hides or shows the third option's checkbox as its text field is edited; only
 * onTextChanged acts, the before and after hooks do nothing.
 */
public final class ClearButtonWatcher implements TextWatcher {
    public final QuizAddAcitivity activity;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The activity must be the one that owns checkBox3 and option3Edit, because onTextChanged
     * reads both fields from it each time the text changes.
     */
    public ClearButtonWatcher(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads option3Edit, not charSequence. checkBox3 is hidden when TextUtils.equals(option3Edit.getText().toString(), "") is
        // true, and shown otherwise.
        activity.checkBox3.setVisibility(TextUtils.equals(activity.option3Edit.getText().toString(), "") ? View.GONE : View.VISIBLE);
    }
}
