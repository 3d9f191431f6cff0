/*
 * Counts down the online quiz's pre-question period, using the activity as shared state. Each tick
 * can play the countdown sound once, updates the seconds label and a progress bar measured against
 * a fixed ten seconds, and on the first tick requests today's quiz. When time runs out the
 * countdown views are hidden. If questions exist and the quiz is not finished, an info request is
 * sent and the next question is loaded.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import app.network.ApiClient;

public final class QuizCountDownTimer extends CountDownTimer {

    public final OnllineQuizActivity activity;
    public final String totalSeconds;

    public QuizCountDownTimer(OnllineQuizActivity onlineQuiz, long j) {
        // With a tick interval of 1 ms, onTick fires far more often than once per second, so the
        // label and progress updates repeat between changes of the second.
        super(j, 1);
        activity = onlineQuiz;
        totalSeconds = "10";
    }

    @Override
    public final void onFinish() {
        activity.progressValue += 1;
        activity.findViewById(R.id.relPPPPPP).setVisibility(View.GONE);
        activity.startProgress.setMax(0);
        activity.startProgress.setProgress(0);
        activity.startProgress.setVisibility(View.INVISIBLE);
        activity.timerLayout.setVisibility(View.GONE);
        if (activity.questions.size() != 0) {
            activity.secondaryLayout.setVisibility(View.VISIBLE);
            if (!activity.finished) {
                ApiClient.getApi().getInfoInNumber(activity.quizId).enqueue(new callbacks.SimpleCallback());
                OnllineQuizActivity.loadNextQuestion(activity);

            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onTick(long j) {
        if (activity.prefs.isMusic(activity.getApplicationContext()) && !activity.countdownSoundPlayed) {
            if (((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(5) != 0) {
                if (activity.wrongAnswerSound == null) {
                    activity.wrongAnswerSound = MediaPlayer.create(activity.activityContext, R.raw.countdown10sec);
                }
                if (activity.wrongAnswerSound != null) {
                    activity.wrongAnswerSound.start();
                }
            }
            // The flag is set even when the stream volume is zero, so the sound is tried at most
            // once while the flag stays set.
            activity.countdownSoundPlayed = true;
        }
        int millionSec = (int) j;
        int TickPerSec = millionSec / 10;
        activity.progressValue = ++activity.progressValue;
        ((TextView) activity.findViewById(R.id.txtCountTimerStart)).setText("" + millionSec / 1000);
        // Example: with 7,500 ms left the label shows 7 and the progress is set to 7 * 100 / 10 =
        // 70.
        activity.startProgress.setProgress((millionSec / 1000) * 100 / Integer.parseInt(totalSeconds));

        // joinedUsersRequested makes the today's-quiz request go out once, on the first tick.
        if (!activity.joinedUsersRequested) {
            activity.joinedUserText.setVisibility(View.GONE);
            activity.joinedUsersRequested = true;
            ApiClient.getApi().getTodayQuiz(activity.quizId).enqueue(new OnllineQuizLoadCallback(activity));
        }
    }
}
