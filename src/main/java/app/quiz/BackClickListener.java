/*
 * Button click handler that closes the add-quiz screen by calling the activity's onBackPressed, as
 * the system back key does.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class BackClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public BackClickListener(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
