/*
 * Click listener that sends a tap to the activity's onBackPressed, so the view runs the same
 * handling as the system Back action.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAddBackClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public QuizAddBackClickListener(QuizAddAcitivity quizAddActivity) {
        this.activity = quizAddActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
