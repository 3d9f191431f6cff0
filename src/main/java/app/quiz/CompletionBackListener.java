package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.OnlineQuizCompletionActivity;

// Click listener that forwards to the completion activity's back handling.
public final class CompletionBackListener implements View.OnClickListener {

    public final OnlineQuizCompletionActivity activity;

    public CompletionBackListener(OnlineQuizCompletionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to onBackPressed, so this button and the system back key share one path.
        activity.onBackPressed();
    }
}
