/*
 * Click listener that passes the activity, its optionText5 and optionCard5 views, and the current
 * questionIndex to OnllineQuizActivity.onOptionSelected.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class OnllineQuizFourthClickListener implements View.OnClickListener {
    public final OnllineQuizActivity activity;

    public OnllineQuizFourthClickListener(OnllineQuizActivity onllineQuizActivity) {
        this.activity = onllineQuizActivity;
    }

    @Override
    public final void onClick(View view) {
        // questionIndex is read at tap time, so it follows whatever question is showing.
        OnllineQuizActivity.onOptionSelected(this.activity, this.activity.optionText5, this.activity.optionCard5, this.activity.questionIndex);
    }
}
