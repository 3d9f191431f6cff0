/*
 * Handles the Next button on the add-question screen. When the index sits on the last stored
 * question or one past it, the form is validated and then saved through
 * QuizAddAcitivity.saveQuestion; the checks are question text, at least two filled options, at
 * least one correct option and an answer time. Otherwise the index steps forward and the next
 * stored question is shown.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;
import android.text.TextUtils;

public final class QuizNextClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public QuizNextClickListener(QuizAddAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QuizAddAcitivity self = this.activity;

        // With 3 stored questions, index 2 (the last) or 3 (a new blank slot) counts as last,
        // while index 0 or 1 simply advances.
        boolean isLastQuestion = self.questions.size() == self.questionIndex || self.questions.size() == self.questionIndex + 1;

        if (isLastQuestion) {
            if (!TextUtils.equals(self.questionEdit.getText().toString(), "")) {
                if (self.countFilledOptions() < 2) {
                    Toast.makeText(self.activityContext, "Please Enter Options", Toast.LENGTH_SHORT).show();
                } else if (self.countCorrectOptions() != 0) {
                    if (!TextUtils.equals(self.answerTimeEdit.getText().toString(), "")) {
                        self.lastIndex++;
                        QuizAddAcitivity.saveQuestion(self, 0);
                    } else {
                        self.answerTimeEdit.setError("Required");
                    }
                } else {
                    Toast.makeText(self.activityContext, "Please Select right Options", Toast.LENGTH_SHORT).show();
                }
            } else {
                self.questionEdit.setError("Required");
            }
        } else {
            self.questionIndex++;
            self.showQuestion();
        }

        // This check runs after either branch, so the submit button appears once five questions
        // are stored; nothing here hides it again.
        if (self.questions.size() >= 5) {
            self.submitButton.setVisibility(View.VISIBLE);
        }
    }
}
