/*
 * Runs one timed phase of a question in OfflineQuizActivity. It counts the activity's
 * questionSeconds down once per tick and mirrors the value in the timer text and both progress
 * bars. Mode 2 is the answering phase: it warns at half time and locks the options once enough
 * answers are chosen, and when it finishes it starts a mode 3 timer with the question's
 * correct-answer time. Mode 3 reveals the result with a sound, green highlights, an optional
 * explanation dialog and feedback text, then advances. Mode 1 counts down and advances. All shared
 * state lives in the activity's fields.
 */
package app.quiz;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizStarTimer;
import androidx.core.content.ContextCompat;

/**
 * Per-question countdown timer of OfflineQuizActivity; the mode selects the phase it drives.
 */
@SuppressWarnings("deprecation")
public final class QuizTimer extends android.os.CountDownTimer
{
    /**
     * Compared with the notification stream volume. A volume of zero skips the sound, but the
     * play-once flag is still set.
     */
    public static final int ZERO = 0;

    public final OfflineQuizActivity activity;
    /**
     * Phase length in seconds as a decimal string. It is parsed on every tick, so a non-numeric
     * value throws NumberFormatException.
     */
    public final String limit;
    /**
     * Values 1, 2 and 3 select a phase. Any other value only counts down and resets the bars on
     * finish.
     */
    public final int mode;

    @Override
    @android.annotation.SuppressLint("SetTextI18n")
    public final void onTick(long millisUntilFinished)
    {
        // Decremented once per tick rather than derived from millisUntilFinished, so it shows the
        // real time left only if the activity set it to the phase length before start. The points
        // on offer equal the seconds left.
        activity.questionSeconds--;
        activity.pendingPoints = activity.questionSeconds;
        activity.countTimerText.setText(activity.questionSeconds + "");

        // Percent of time left: with limit "20" and 15 seconds left, 15*100/20 = 75. The second
        // bar's divisor, (20*1000)/1000, is also 20, so both bars show the same value.
        activity.bottomProgress.setProgress((activity.questionSeconds * 100) / Integer.parseInt(limit));
        activity.bottomStartProgress.setProgress((activity.questionSeconds * 100) / ((Integer.parseInt(limit)*1000)/1000));

        java.util.ArrayList<QuizQuestion> questions = activity.questions;

        // Mode 1 and unknown modes return at default before the options are disabled. Mode 3
        // always breaks to the disabling code, while mode 2 reaches it only when the selected
        // count equals the number of right answers.
        switch (mode)
        {
            default:
                return;
            case 3:
                activity.receivedLayout.setVisibility(View.GONE);

                // Right answers are stored joined by "#", so "A#C" gives ["A","C"]. Each entry is
                // later compared with the option texts, ignoring case.
                String[] options = questions.get(activity.currentIndex).getRightAns().trim().split("#");
                java.util.ArrayList<String> list = new java.util.ArrayList<>(java.util.Arrays.asList(options));


                // This branch runs on every tick of the reveal phase. The sound is guarded by a
                // flag set after the first attempt, so it plays at most once.
                if (activity.answeredCorrectly)
                {
                    new OfflineQuizStarTimer(activity).start();
                    if (activity.prefs.isMusic(activity.selfActivity.getApplicationContext()) &&
                        !activity.answerLocked)
                    {
                        if (((android.media.AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE)).getStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION) != ZERO)
                        {
                            // The player is created lazily and reused. MediaPlayer.create returns
                            // null when it fails, which is why the second null check is needed.
                            if (activity.wrongSoundPlayer == null)
                            {
                                activity.wrongSoundPlayer =
                                        android.media.MediaPlayer.create(activity.selfActivity, R.raw.correctanswer);
                            }

                            if (activity.wrongSoundPlayer != null)
                            {
                                activity.wrongSoundPlayer.start();
                            }
                        }
                        activity.answerLocked = true;
                    }
                }
                else
                {
                    // Wrong or missing answers use timerPaused as their play-once flag and play
                    // through timeUpSoundPlayer.
                    if (activity.prefs.isMusic(activity.selfActivity.getApplicationContext()) &&
                        !activity.timerPaused)
                    {
                        if (((android.media.AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE)).getStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION) != ZERO)
                        {
                            if (activity.timeUpSoundPlayer == null)
                            {
                                activity.timeUpSoundPlayer =
                                        android.media.MediaPlayer.create(activity.selfActivity, R.raw.wronganswer);
                            }
                            if (activity.timeUpSoundPlayer != null)
                            {
                                activity.timeUpSoundPlayer.start();
                            }
                        }
                        activity.timerPaused = true;
                    }
                }

                // The selected card is painted red before the loop, so if it holds a right answer,
                // the green set below overwrites the red.
                if (activity.selectedCount != 0)
                {
                    activity.selectedCard.setCardBackgroundColor(activity.getResources().getColor(R.color.click_red));
                }
                // Highlight every option that is one of the right answers
                for (int i = 0; i < questions.get(activity.currentIndex).getRightAnsSize(); i++)
                {
                    // The loop runs getRightAnsSize times, so that count must not exceed the
                    // number of "#"-separated entries or list.get throws. The six independent
                    // checks let one answer mark every option whose text matches it.
                    if (list.get(i).equalsIgnoreCase(activity.optionText1.getText().toString().trim()))
                    {
                        activity.cardOpt1.setCardBackgroundColor(activity.getResources().getColor(R.color.green_400));
                        activity.optionText1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Flash)
                                .playOn(activity.cardOpt1);
                    }
                    if (list.get(i).equalsIgnoreCase(activity.optionText2.getText().toString().trim()))
                    {
                        activity.cardOpt2.setCardBackgroundColor(activity.getResources().getColor(R.color.green_400));
                        activity.optionText2.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Flash)
                                .playOn(activity.cardOpt2);
                    }
                    if (list.get(i).equalsIgnoreCase(activity.optionText3.getText().toString().trim()))
                    {
                        activity.cardOpt3.setCardBackgroundColor(activity.getResources().getColor(R.color.green_400));
                        activity.optionText3.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Flash)
                                .playOn(activity.cardOpt3);
                    }
                    if (list.get(i).equalsIgnoreCase(activity.optionText4.getText().toString().trim()))
                    {
                        activity.cardOpt4.setCardBackgroundColor(activity.getResources().getColor(R.color.green_400));
                        activity.optionText4.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Flash)
                                .playOn(activity.cardOpt4);
                    }
                    if (list.get(i).equalsIgnoreCase(activity.optionText5.getText().toString().trim()))
                    {
                        activity.cardOpt5.setCardBackgroundColor(activity.getResources().getColor(R.color.green_400));
                        activity.optionText5.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Flash)
                                .playOn(activity.cardOpt5);
                    }
                    if (list.get(i).equalsIgnoreCase(activity.optionText6.getText().toString().trim()))
                    {
                        activity.cardOpt6.setCardBackgroundColor(activity.getResources().getColor(R.color.green_400));
                        activity.optionText6.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Flash)
                                .playOn(activity.cardOpt6);
                    }
                }

                // An empty explanation shows no dialog. quizPaused limits the dialog to once per
                // reveal phase and is cleared in onFinish.
                if (!questions.get(activity.currentIndex).getExplanation().equalsIgnoreCase(""))
                {
                    if (!activity.quizPaused)
                    {
                        String explanation  = questions.get(activity.currentIndex).getExplanation();
                        activity.quizPaused = true;

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Explanation");
                        builder.setMessage(explanation);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();
                        // Kept in exitDialog so that onFinish can dismiss it when the phase ends.
                        activity.exitDialog = alertDialog;

                        try
                        {
                            // BadTokenException is caught because a tick can fire after the
                            // activity window is no longer valid.
                            alertDialog.show();
                        } catch (android.view.WindowManager.BadTokenException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                // Feedback covers three cases: a correct answer, nothing selected (selectedCount
                // 0), and a wrong selection.
                if (activity.answeredCorrectly)
                {
                    activity.feedbackText.setTextColor(ContextCompat.getColor(activity, R.color.teal_400));
                    activity.feedbackText.setVisibility(android.view.View.VISIBLE);
                    activity.feedbackText.setText("Greattt!!! You provided Right answer");
                }
                else if (activity.selectedCount == 0)
                {
                    activity.feedbackText.setVisibility(android.view.View.VISIBLE);
                    activity.feedbackText.setTextColor(ContextCompat.getColor(activity, R.color.used_color));
                    activity.feedbackText.setText("Oooopss!!! You Missed");
                }
                else
                {
                    activity.feedbackText.setVisibility(android.view.View.VISIBLE);
                    activity.feedbackText.setTextColor(ContextCompat.getColor(activity, R.color.category_red));
                    activity.feedbackText.setText("Oooopss!!! You provided Wrong answer");
                }

                break;
            case 2:
                // Half of the time is over and nothing has been selected yet
                if (activity.questionSeconds == Integer.parseInt(limit) / 2 && activity.selectedCount == 0)
                {
                    // With limit "20" this fires at 10 seconds left, and with "15" at 7, because
                    // of integer division. Repeat index 0 makes the vibration pattern loop until
                    // the vibrator is cancelled.
                    activity.vibrationService.vibrate(new long[]{0, 100, 1000}, 0);
                    activity.feedbackText.setVisibility(android.view.View.VISIBLE);
                    activity.feedbackText.setTextColor(ContextCompat.getColor(activity, R.color.category_red));
                    activity.feedbackText.setText("તમે હજુ કોઈ વિકલ્પ પસંદ કર્યો નથી.");

                    // A repeat count of -1, which is ValueAnimator.INFINITE, keeps the warning
                    // text flashing.
                    com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.Flash)
                            .delay(800)
                            .duration(1000)
                            .repeat(-1)
                            .onEnd(animator -> { })
                            .playOn(activity.feedbackText);
                }
                // Returns, leaving the options clickable, until the selected count equals the
                // question's number of right answers. At that point the switch ends and all six
                // cards are disabled.
                if (mode != 2 & mode != 1)
                {
                    return;
                }
                else if (activity.selectedCount != questions.get(activity.currentIndex)
                        .getRightAnsSize())
                {
                    return;
                }
        }

        // Disables all six options, so the selection cannot change once the answer is revealed or
        // the required number of answers is chosen.
        activity.cardOpt1.setClickable(false);
        activity.cardOpt2.setClickable(false);
        activity.cardOpt3.setClickable(false);
        activity.cardOpt4.setClickable(false);
        activity.cardOpt5.setClickable(false);
        activity.cardOpt6.setClickable(false);
    }

    /**
     * Ticks every 1000 ms. millisInFuture sets the real duration, while the display arithmetic
     * uses only limit and questionSeconds.
     */
    public QuizTimer(OfflineQuizActivity activity, long millisInFuture, String limit,  int mode)
    {
        super(millisInFuture, 1000);
        this.activity = activity;
        this.limit = limit;
        this.mode = mode;
    }

    @Override
    public final void onFinish()
    {
        // Hides any warning or feedback text before the next phase or question starts.
        activity.feedbackText.setVisibility(View.GONE);

        java.util.ArrayList<QuizQuestion> questions = activity.questions;
        switch (mode)
        {
            case 1:
                // Once its time runs out, mode 1 moves straight on to the next question.
                activity.currentIndex++;
                OfflineQuizActivity.loadNextQuestion(activity);

                break;
            case 2:
                // Chains into the reveal phase. questionSeconds is reset to the correct-answer
                // time first because onTick decrements it, and the mode 3 timer then uses the same
                // string as its limit.
                activity.questionSeconds = Integer.parseInt(questions.get(activity.currentIndex).getCorrectAnsTime());
                activity.startQuestionTimer(3, questions.get(activity.currentIndex).getCorrectAnsTime());

                break;
            case 3:
                // Clearing quizPaused lets the next reveal phase show its explanation dialog.
                activity.quizPaused = false;

                if (activity.exitDialog != null)
                {
                    activity.exitDialog.dismiss();
                }

                activity.noteText.setVisibility(View.INVISIBLE);
                activity.nextText.setVisibility(View.GONE);

                // The options are locked again when the full number of answers was chosen.
                if (activity.selectedCount == questions.get(activity.currentIndex).getRightAnsSize())
                {
                    activity.cardOpt1.setClickable(false);
                    activity.cardOpt2.setClickable(false);
                    activity.cardOpt3.setClickable(false);
                    activity.cardOpt4.setClickable(false);
                    activity.cardOpt5.setClickable(false);
                    activity.cardOpt6.setClickable(false);
                }
                // Advances only while currentIndex is below the list size. After the last question
                // the index becomes equal to the size, and loadNextQuestion receives that value.
                if (activity.currentIndex < questions.size())
                {
                    activity.currentIndex++;
                    OfflineQuizActivity.loadNextQuestion(activity);
                }
                break;
            default:
                break;
        }

        // Both bars restart at 1 of 100 in every mode, before the next timer's ticks set them
        // again.
        activity.bottomProgress.setProgress(1);
        activity.bottomProgress.setMax(100);

        activity.bottomStartProgress.setProgress(1);
        activity.bottomStartProgress.setMax(100);
    }
}
