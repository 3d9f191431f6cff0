/*
 * Click listener that passes the activity, its optionText3 and optionCard3 views, and the current
 * questionIndex to OnllineQuizActivity.onOptionSelected.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class OnllineQuizSecondClickListener implements View.OnClickListener {
    public final OnllineQuizActivity activity;

    public OnllineQuizSecondClickListener(OnllineQuizActivity onllineQuizActivity) {
        this.activity = onllineQuizActivity;
    }

    @Override
    public final void onClick(View view) {
        // questionIndex is read at tap time, so it follows whatever question is showing.
        OnllineQuizActivity.onOptionSelected(this.activity, this.activity.optionText3, this.activity.optionCard3, this.activity.questionIndex);
    }
}
