/*
 * Click listener that moves the activity's questionIndex back by one and redraws the form through
 * showQuestion.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAddDecrementClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public QuizAddDecrementClickListener(QuizAddAcitivity quizAddActivity) {
        this.activity = quizAddActivity;
    }

    @Override
    public final void onClick(View view) {
        // At index 0 the tap does nothing, so the index never goes below zero.
        if (this.activity.questionIndex != 0) {
            this.activity.questionIndex--;
            this.activity.showQuestion();
        }
    }
}
