/*
 * Reacts to the start of a question animation in the online quiz by disabling all six option cards
 * once the player has made as many selections as the current question has right answers; end and
 * repeat events are ignored.
 */
package app.quiz;

import android.view.animation.Animation;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class QuestionAnimationListener implements Animation.AnimationListener {

    public final OnllineQuizActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // lock the options once all right answers of the current question are selected
        if (activity.questionIndex < activity.questions.size() && activity.selectCount == activity.questions.get(activity.questionIndex).getRightAnsSize()) {
            // This is reached only while questionIndex is still inside the list, which the first
            // half of the condition checks so that get() cannot go out of range.
            activity.optionCard1.setClickable(false);
            activity.optionCard2.setClickable(false);
            activity.optionCard3.setClickable(false);
            activity.optionCard4.setClickable(false);
            activity.optionCard5.setClickable(false);
            activity.optionCard6.setClickable(false);
        }
    }

    public QuestionAnimationListener(OnllineQuizActivity onlineQuiz) {
        activity = onlineQuiz;
    }
}
