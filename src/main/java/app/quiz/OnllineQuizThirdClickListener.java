/*
 * Click listener that passes the activity, its optionText4 and optionCard4 views, and the current
 * questionIndex to OnllineQuizActivity.onOptionSelected.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class OnllineQuizThirdClickListener implements View.OnClickListener {
    public final OnllineQuizActivity activity;

    public OnllineQuizThirdClickListener(OnllineQuizActivity onllineQuizActivity) {
        this.activity = onllineQuizActivity;
    }

    @Override
    public final void onClick(View view) {
        // questionIndex is read at tap time, so it follows whatever question is showing.
        OnllineQuizActivity.onOptionSelected(this.activity, this.activity.optionText4, this.activity.optionCard4, this.activity.questionIndex);
    }
}
