package app.quiz;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.e7_2;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class ClearButtonWatcher implements TextWatcher {
    public final QuizAddAcitivity activity;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ClearButtonWatcher(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads option3Edit, not charSequence. checkBox3 is hidden when e7_2.b(option3Edit, "") is
        // true, and shown otherwise.
        activity.checkBox3.setVisibility(e7_2.b(activity.option3Edit, "") ? View.GONE : View.VISIBLE);
    }
}
