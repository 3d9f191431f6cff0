package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

/**
 * Switches from the list view back to the editor and restarts at the first question.
 */
public final class QuizAddResetVisibilityClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public QuizAddResetVisibilityClickListener(QuizAddAcitivity quizAddActivity) {
        this.activity = quizAddActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.mainLayout.setVisibility(0);
        this.activity.recyclerView.setVisibility(8);
        this.activity.backImage.setVisibility(8);
        this.activity.saveQuestionButton.setVisibility(8);
        this.activity.nextQuestionButton.setVisibility(8);
        QuizAddAcitivity quizAddActivity = this.activity;
        // Reset before showQuestion so that the first question is the one displayed.
        quizAddActivity.questionIndex = 0;
        quizAddActivity.showQuestion();
    }
}
