/*
 * Click listener that starts BasicActivity through the activity's imagePickerLauncher. The result
 * goes to whatever callback that launcher was registered with.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.cropview.BasicActivity;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAddImageClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public QuizAddImageClickListener(QuizAddAcitivity quizAddActivity) {
        this.activity = quizAddActivity;
    }

    @Override
    public final void onClick(View view) {
        // activityContext serves as the intent's context.
        Intent intent = new Intent(this.activity.activityContext, BasicActivity.class);
        this.activity.imagePickerLauncher.launch(intent);
    }
}
