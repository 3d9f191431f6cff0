/*
 * Check listener on the question form that compares the correct-option count with the
 * filled-option count after any check change. If every filled option is marked correct, it shows a
 * short "One Must be Wrong" toast and unchecks checkBox3.
 */
package app.quiz;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAddOptionCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final QuizAddAcitivity activity;

    public QuizAddOptionCheckListener2(QuizAddAcitivity quizAddActivity) {
        this.activity = quizAddActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // A correct count of zero skips the check.
        if (this.activity.countCorrectOptions() != 0 && this.activity.countFilledOptions() == this.activity.countCorrectOptions()) {
            Toast.makeText(this.activity.activityContext, "One Must be Wrong", 0).show();
            this.activity.checkBox3.setChecked(false);
        }
    }
}
