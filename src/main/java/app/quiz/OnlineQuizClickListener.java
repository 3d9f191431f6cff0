/*
 * Forwards a tap to OnllineQuizActivity.onOptionSelected, passing the activity, its first option's
 * text and card, and the questionIndex as read at tap time rather than at construction.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class OnlineQuizClickListener implements View.OnClickListener {

    public final OnllineQuizActivity activity;

    public OnlineQuizClickListener(OnllineQuizActivity onllineQuizActivity) {
        activity = onllineQuizActivity;
    }

    @Override
    public void onClick(View view) {
        OnllineQuizActivity onllineQuizActivity = activity;
        OnllineQuizActivity.onOptionSelected(onllineQuizActivity, onllineQuizActivity.optionText1, onllineQuizActivity.optionCard1, onllineQuizActivity.questionIndex);
    }
}
