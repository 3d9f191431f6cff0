/*
 * TextWatcher that shows checkBox1 only while option1Edit holds text, keeping the checkbox hidden
 * while that option is empty.
 */
package app.quiz;

import android.text.Editable;
import android.text.TextWatcher;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;
import android.text.TextUtils;

public final class QuizAddTextWatcher implements TextWatcher {
    public final QuizAddAcitivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public QuizAddTextWatcher(QuizAddAcitivity quizAddActivity) {
        this.activity = quizAddActivity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The text is reread from option1Edit instead of taken from charSequence. 8 is View.GONE
        // and 0 is View.VISIBLE.
        this.activity.checkBox1.setVisibility(TextUtils.equals(this.activity.option1Edit.getText().toString(), "") ? 8 : 0);
    }
}
