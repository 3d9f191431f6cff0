/*
 * Click listener that passes the activity, its optionText6 and optionCard6 views, and the current
 * questionIndex to OnllineQuizActivity.onOptionSelected.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class OnllineQuizFifthClickListener implements View.OnClickListener {
    public final OnllineQuizActivity activity;

    public OnllineQuizFifthClickListener(OnllineQuizActivity onllineQuizActivity) {
        this.activity = onllineQuizActivity;
    }

    @Override
    public final void onClick(View view) {
        // questionIndex is read at tap time, so it follows whatever question is showing.
        OnllineQuizActivity.onOptionSelected(this.activity, this.activity.optionText6, this.activity.optionCard6, this.activity.questionIndex);
    }
}
