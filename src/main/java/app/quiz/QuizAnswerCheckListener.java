/*
 * Guards the correct-answer checkboxes of QuizAddAcitivity: on any checked change it recounts the
 * options and, when every filled option is marked correct, shows a toast and unchecks checkBox1.
 */
package app.quiz;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAnswerCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final QuizAddAcitivity activity;

    public QuizAnswerCheckListener(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int requestCode = QuizAddAcitivity.requestCode;
        QuizAddAcitivity quizAddAcitivity = activity;
        // At least one filled option has to stay wrong
        if (quizAddAcitivity.countCorrectOptions() != 0 && quizAddAcitivity.countFilledOptions() == quizAddAcitivity.countCorrectOptions()) {
            // Example: if countFilledOptions and countCorrectOptions both return 3, the toast
            // shows and checkBox1 is unchecked whichever box changed; if countCorrectOptions
            // returns 0, nothing happens.
            Toast.makeText(quizAddAcitivity.activityContext, "One Must be Wrong", 0).show();
            quizAddAcitivity.checkBox1.setChecked(false);
        }
    }
}
