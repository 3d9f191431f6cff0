/*
 * Handles a click on OnllineQuizActivity's quit dialog by stopping its countdown timer, flushing
 * its handler queue, closing the dialog and finishing the activity. The clicked button is not
 * checked, so every button leads to the same exit.
 */
package app.quiz;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class QuitDialogListener implements DialogInterface.OnClickListener
{
    public final QuizClockTask owner;

    public QuitDialogListener(QuizClockTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OnllineQuizActivity quizActivity = owner.quizActivity;

        if (quizActivity.countDownTimer != null)
        {
            quizActivity.countDownTimer.cancel();
            quizActivity.countDownTimer = null;
        }
        // All queued work is dropped, and then only the pending task is reposted to run at once on
        // the old handler. The fresh main-looper handler and the no-op task leave both fields
        // non-null.
        if (quizActivity.pendingTimerTask != null && quizActivity.timerHandler != null)
        {
            quizActivity.timerHandler.removeCallbacksAndMessages(null);
            quizActivity.timerHandler.removeCallbacks(quizActivity.pendingTimerTask);
            quizActivity.timerHandler.postDelayed(quizActivity.pendingTimerTask, 0);

            quizActivity.timerHandler = new Handler(Looper.getMainLooper());
            quizActivity.pendingTimerTask = new EmptyRunnable();
        }
        dialog.cancel();

        quizActivity.finish();
    }
}
