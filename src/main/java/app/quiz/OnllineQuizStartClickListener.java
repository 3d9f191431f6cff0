/*
 * Click listener that passes the activity, its optionText2 and optionCard2 views, and the current
 * questionIndex to OnllineQuizActivity.onOptionSelected.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class OnllineQuizStartClickListener implements View.OnClickListener {
    public final OnllineQuizActivity activity;

    public OnllineQuizStartClickListener(OnllineQuizActivity onllineQuizActivity) {
        this.activity = onllineQuizActivity;
    }

    @Override
    public final void onClick(View view) {
        // questionIndex is read at tap time, so it follows whatever question is showing.
        OnllineQuizActivity.onOptionSelected(this.activity, this.activity.optionText2, this.activity.optionCard2, this.activity.questionIndex);
    }
}
