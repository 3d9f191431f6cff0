/*
 * Click listener that brings back the question editor. It shows mainLayout and hides the recycler
 * list, the back image, and the save and next buttons, then rewinds to the first question.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAddResetVisibilityClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public QuizAddResetVisibilityClickListener(QuizAddAcitivity quizAddActivity) {
        this.activity = quizAddActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.mainLayout.setVisibility(View.VISIBLE);
        this.activity.recyclerView.setVisibility(View.GONE);
        this.activity.backImage.setVisibility(View.GONE);
        this.activity.saveQuestionButton.setVisibility(View.GONE);
        this.activity.nextQuestionButton.setVisibility(View.GONE);
        QuizAddAcitivity quizAddActivity = this.activity;
        // The index must be reset before showQuestion runs, so the first question is the one
        // drawn.
        quizAddActivity.questionIndex = 0;
        quizAddActivity.showQuestion();
    }
}
