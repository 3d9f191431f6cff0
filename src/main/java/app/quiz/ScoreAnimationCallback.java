/*
 * Runs when a YoYo animation on the offline quiz screen completes. It reveals the bottom score
 * bar, hides the note text and fills three labels from the activity's bonusPoints, questionScore
 * and lastBonus.
 */
package app.quiz;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;

public final class ScoreAnimationCallback implements YoYo.AnimatorCallback {

    public final OfflineQuizActivity activity;

    public ScoreAnimationCallback(OfflineQuizActivity offlineQuiz) {
        activity = offlineQuiz;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void call(Animator animator) {
        ((RelativeLayout) activity.findViewById(R.id.lineScoreBottom)).setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the note's space in the layout, so the views around it
        // do not shift.
        activity.noteText.setVisibility(View.INVISIBLE);
        ((TextView) activity.findViewById(R.id.txtBouns)).setText(activity.bonusPoints + "");
        ((TextView) activity.findViewById(R.id.txtAnstrackInt)).setText(activity.questionScore + "");
        ((TextView) activity.findViewById(R.id.txtCorrectPoint)).setText(activity.lastBonus + "");
    }
}
