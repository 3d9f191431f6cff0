/*
 * Drives one timed phase of the live quiz on OnllineQuizActivity, with a new instance for each
 * phase. onFinish chains the phases: a question (mode 2) calls startQuestionTimer for a reveal
 * (3), a reveal starts a leaderboard (1), and a leaderboard advances questionIndex and calls
 * loadNextQuestion. All shared state lives on the activity. answerNumber is the visible seconds
 * counter, and questionIndex selects the current question. Flags such as timerStarted, answered,
 * timeUp, explanationShown and resultsShown limit one-time work inside the repeating onTick.
 * cards() and lockCards handle the six option cards.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;
import com.elverel.stepupgujarat.quiz.OnlineQuizStarTimer;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import ui.ColorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import com.squareup.picasso.MemoryPolicy;

// Per-second ticker driving the quiz timeline. Advances progressValue and answerNumber, updates ProgressBars, switches UI between question/leaderboard/received-player phases, plays countdown and answer sounds, and reveals right/wrong answers on the answer screen.
public final class QuestionCountDownTimer extends CountDownTimer {
    /**
     * Constant 0 matches no branch in onFinish or onTick, so a timer built with it only updates
     * the countdown text and progress bars.
     */
    public static final int NO_MODE = 0;

    /**
     * All the quiz state read and changed here lives on this activity. The timer keeps nothing of
     * its own except noteFlash.
     */
    public final OnllineQuizActivity activity;
    /**
     * This is the phase length in seconds, as text. onTick divides by it to scale the bars and
     * halves it to find the warning tick.
     */
    public final String durationText;
    // 1 = leaderboard, 2 = question, 3 = answer reveal
    public final int mode;

    // Repeating half-time Flash on noteText, stopped when this phase finishes.
    private YoYo.YoYoString noteFlash;

    /**
     * millisInFuture only decides how long the timer runs before onFinish. The bars and the
     * half-time check are computed from durationText and answerNumber instead.
     */
    public QuestionCountDownTimer(OnllineQuizActivity activity, long millisInFuture, String durationText, int mode) {
        // Ticks every 1000 ms, and answerNumber drops by one per tick, so it counts whole seconds.
        super(millisInFuture, 1000L);
        this.activity = activity;
        this.durationText = durationText;
        this.mode = mode;
    }

    /**
     * Runs once when the phase's time is up. Unlike the mode branches, the header reset and bar
     * reset here happen in every mode, including 0.
     */
    @Override
    public void onFinish() {
        OnllineQuizActivity activity = this.activity;

        // Incremented before the mode branch; the mode 3 branch may reset it to 0 below.
        activity.progressValue++;

        // Stops this phase's half-time Flash so that it does not keep repeating over the next
        // phase. stop(true) also resets noteText's animation state.
        if (noteFlash != null) {
            noteFlash.stop(true);
            noteFlash = null;
        }

        // Puts the header back to its default state (logo shown, notes hidden) before any
        // phase-specific setup.
        activity.logoLayout.setVisibility(View.VISIBLE);
        activity.noteText.setVisibility(View.INVISIBLE);
        activity.noteText1.setVisibility(View.GONE);
        activity.scoreNoteLayout2.setVisibility(View.GONE);
        activity.scoreNoteLayout3.setVisibility(View.GONE);
        activity.scoreNoteLayout4.setVisibility(View.GONE);

        // Modes 2 and 3 call get(questionIndex) directly, so questionIndex must be a valid index
        // when either of those phases ends.
        ArrayList<QuizQuestion> itemsArr = activity.questions;

        // End of the question phase. Join and score counters restart for the next phase.
        // answerNumber is set one above the correct-answer time because onTick decrements before
        // displaying, so a time of "10" first shows 10. A non-numeric time throws
        // NumberFormatException.
        if (mode == 2) {
            activity.joinCount = 0;
            activity.scoreCount = 0;
            activity.answerNumber = Integer.parseInt(itemsArr.get(activity.questionIndex).getCorrectAnsTime()) + 1;
            // The reveal receives the same time string as its durationText, so the counter and the
            // bars agree. A time of "10" sets answerNumber to 11, and the first reveal tick then
            // shows 10 with the bar at 10*100/10 = 100.
            activity.startQuestionTimer(3, itemsArr.get(activity.questionIndex).getCorrectAnsTime());
        } else if (mode == 1) {
            // End of the leaderboard phase: move on to the next question.
            activity.questionIndex++;
            // questionIndex advances only here, at the end of the leaderboard. The question,
            // reveal and leaderboard phases of one question therefore all read the same index.
            OnllineQuizActivity.loadNextQuestion(activity);
        } else if (mode == 3) {
            // Reset so that the next reveal can show its explanation again.
            activity.explanationShown = false;
            // The displayed total never goes below 0.
            if (activity.totalScore < 0) {
                activity.totalScore = 0;
            }
            // Closes the explanation dialog that onTick may have opened during the reveal.
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            // The score star rotates in while the clamped total is written to scoreText.
            YoYo.with(Techniques.RotateIn).duration(800L).delay(200L).playOn((RelativeLayout) (View) activity.findViewById(R.id.relStar));
            activity.scoreText.setText(activity.totalScore + "");

            activity.nextText.setVisibility(View.GONE);

            // Locks all six option cards once the number of selections equals the question's
            // getPointQuestion count.
            if (activity.selectCount == itemsArr.get(activity.questionIndex).getRightAnsSize()) {
                lockCards();
            }
            // The leaderboard setup below runs only while questionIndex lies inside the question
            // list.
            if (activity.questionIndex < itemsArr.size()) {
                activity.progressValue = 0;

                Integer.parseInt(itemsArr.get(activity.questionIndex).getNextQusTime());

                // Stops the repeating vibration started at half time in the question phase. That
                // vibration uses repeat index 0 and runs until cancelled.
                if(activity.vibrator.hasVibrator()) {
                    activity.vibrator.cancel();
                }

                YoYo.with(Techniques.StandUp).duration(3000L).playOn((TextView) activity.findViewById(R.id.lblLeader));
                YoYo.with(Techniques.ZoomIn).duration(3000L).playOn((CardView) activity.findViewById(R.id.cardLeader));

                // Calls the activity's flashSlots, the same call the half-time warning makes, as
                // the leaderboard opens.
                activity.flashSlots();

                // Same one-above offset as in the question branch: a next-question time of 5 first
                // shows 5 on the leaderboard countdown.
                activity.answerNumber = Integer.parseInt(itemsArr.get(activity.questionIndex).getNextQusTime()) + 1;
                // Parsing and then formatting the value normalises the text, so "05" is passed on
                // as "5". Text that is not a number throws NumberFormatException here.
                activity.startQuestionTimer(1, String.valueOf(Integer.parseInt(activity.questions.get(activity.questionIndex).getNextQusTime())));

                // Swaps the quiz panel for the leaderboard list.
                activity.recyclerLayout.setVisibility(View.VISIBLE);
                activity.quizLayout.setVisibility(View.GONE);

                // Both score lists are cleared, and a fresh adapter is built with showRank false,
                // so its rows are numbered from 1.
                activity.scoreRows.clear();
                activity.scoreRowsCopy.clear();
                activity.scoreStore = new LeaderboardAdapter(activity.activityContext, activity.scoreRows, false);
                activity.recyclerView.setAdapter(activity.scoreStore);
                // A new LinearLayoutManager is set each time a leaderboard opens, replacing the
                // previous one on the same RecyclerView.
                activity.recyclerView.setHasFixedSize(true);
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.activityContext, LinearLayoutManager.VERTICAL, false));
                // Logged-in users see the own-rank and list areas and trigger the score query.
                // Everyone else sees only the connection text.
                if (activity.isNetworkAvailable()) {
                    ((TextView) (View) activity.findViewById(R.id.txtConn)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout) (View) activity.findViewById(R.id.cr2)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) (View) activity.findViewById(R.id.relOwn)).setVisibility(View.VISIBLE);
                    // addListenerForSingleValueEvent delivers one snapshot and then detaches, so
                    // scores written later do not refresh this leaderboard.
                    activity.scorePlayerQuery.addListenerForSingleValueEvent(new OnlineQuizLoadListener(activity));
                } else {
                    ((TextView) (View) activity.findViewById(R.id.txtConn)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) (View) activity.findViewById(R.id.cr2)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout) (View) activity.findViewById(R.id.relOwn)).setVisibility(View.INVISIBLE);
                }
            }
        }
        // Every phase ends by resetting both bars to max 100. onTick then sets them as a percent
        // of the remaining time.
        activity.timerProgressBar.setProgress(1);
        activity.startProgressBottom.setProgress(1);
        activity.timerProgressBar.setMax(100);
        activity.startProgressBottom.setMax(100);
    }

    /**
     * Called every second during the phase. Every mode updates the counter and the bars. Mode 2
     * also announces joined players and the half-time warning. Mode 3 handles the answer reveal,
     * the sounds, the scoring and the explanation, and then locks the cards.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        OnllineQuizActivity activity = this.activity;

        // progressValue counts ticks across the phase. onFinish adds one more, and the reveal
        // branch sets it back to 0 when a leaderboard starts.
        int previousProgress = activity.progressValue;
        activity.progressValue = previousProgress + 1;
        // Decrement comes before display, which is why callers start answerNumber one above the
        // phase length.
        activity.clickCount = --activity.answerNumber;
        activity.countdownText.setText(activity.answerNumber + "");
        // Percent of time remaining: with durationText "20" and answerNumber 15, this gives 75.
        // Integer division is used. A duration of "0" throws ArithmeticException, and a
        // non-numeric one throws NumberFormatException.
        activity.timerProgressBar.setProgress((activity.answerNumber * 100) / ((Integer.parseInt(durationText) * 1000) / 1000));
        activity.startProgressBottom.setProgress((activity.answerNumber * 100) / ((Integer.parseInt(durationText) * 1000) / 1000));

        ArrayList<QuizQuestion> itemsArr = activity.questions;

        // Only modes 3 and 2 do more than update the countdown; any other mode returns below.
        boolean flag = mode == 3;

        boolean flag2 = mode == 2;

        // Mode 2 work runs inside this branch, and mode 3 runs in the else branch further down.
        if (!flag) {
            if (!flag2) {
                return;
            }
            // Announces one joined player per tick until joinCount reaches playedCount. With
            // playedCount 3, ticks show users 0, 1 and 2, then stop. playedUsers must hold at
            // least playedCount entries.
            if (activity.playedCount > 0 && activity.joinCount <= activity.playedCount - 1) {
                // The received panel slides in on each announced join. The reveal phase hides it
                // again on its first tick.
                activity.receivedLayout.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInRight).playOn(activity.receivedLayout);
                ((TextView) (View) activity.findViewById(R.id.txtGettng)).setText(activity.playedUsers.get(activity.joinCount).name + "");
                // An empty photoUrl shows an initial-letter badge instead of a photo. name must
                // then be non-empty, or charAt(0) throws StringIndexOutOfBoundsException.
                if (activity.playedUsers.get(activity.joinCount).photoUrl.equalsIgnoreCase("")) {
                    ((RelativeLayout) (View) activity.findViewById(R.id.relProfile)).setVisibility(View.VISIBLE);
                    ((CircularImageView) (View) activity.findViewById(R.id.imgPPP)).setVisibility(View.GONE);
                    ((TextView) (View) activity.findViewById(R.id.txtTagTT)).setText(Character.toUpperCase(activity.playedUsers.get(activity.joinCount).name.charAt(0)) + "");
                } else {
                    ((RelativeLayout) (View) activity.findViewById(R.id.relProfile)).setVisibility(View.GONE);
                    ((CircularImageView) (View) activity.findViewById(R.id.imgPPP)).setVisibility(View.VISIBLE);
                    // NO_CACHE skips both reading and writing Picasso's memory cache, so each
                    // announcement reloads the photo. fit scales it to the view's measured size.
                    RequestCreator load = Picasso.get().load(activity.playedUsers.get(activity.joinCount).photoUrl);
                    load.memoryPolicy(MemoryPolicy.NO_CACHE);
                    load.fit();
                    load.into((CircularImageView) (View) activity.findViewById(R.id.imgPPP), null);
                }
                // Advanced only after the announcement, so successive ticks show the players in
                // list order.
                activity.joinCount++;
            }
            // Fires on exactly one tick, because answerNumber only falls: duration 20 fires at 10,
            // and duration 15 fires at 7. It also fires only if nothing is selected yet. The
            // vibration and the Flash animation both repeat until stopped.
            if (activity.answerNumber == Integer.parseInt(durationText) / 2 && activity.selectCount == 0) {
                activity.flashSlots();
                activity.noteText.setVisibility(View.VISIBLE);
                activity.logoLayout.setVisibility(View.GONE);
                // The pattern starts at once, vibrates for 100 ms and pauses for 1000 ms. Repeat
                // index 0 loops it, so the buzzing carries on through the reveal phase until that
                // phase's onFinish cancels it.
                activity.vibrator.vibrate(new long[] { 0, 100, 1000 }, 0);
                ColorHelper.setTextColor(activity, R.color.category_red, activity.noteText);
                activity.noteText.setText("\u0aa4\u0aae\u0ac7 \u0ab9\u0a9c\u0ac1 \u0a95\u0acb\u0a88 \u0ab5\u0abf\u0a95\u0ab2\u0acd\u0aaa \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0acd\u0aaf\u0acb \u0aa8\u0aa5\u0ac0.");
                // Stored so that this instance's onFinish can stop it. The empty onEnd does
                // nothing.
                noteFlash = YoYo.with(Techniques.Flash).delay(800L).duration(1000L).repeat(-1).onEnd(animator -> { }).playOn(activity.noteText);
            }
            // flag is false here, so this returns unless in question mode with selections equal to
            // the point count. Otherwise it falls through to lock the option cards.
            if ((!flag || activity.selectCount != itemsArr.get(activity.questionIndex).getRightAnsSize()) && (!flag2 || activity.selectCount != itemsArr.get(activity.questionIndex).getRightAnsSize())) {
                return;
            }
        } else {
            // Countdown sound for the last four seconds of the reveal. It plays only with music on
            // and a nonzero notification volume. Each player is created on first use and reused,
            // and create can return null, hence the check.
            if (activity.answerNumber <= 4 && activity.prefs.isMusic(activity.getApplicationContext())) {
                AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                    if (activity.finishSound == null) {
                        activity.finishSound = MediaPlayer.create(activity.activityContext, R.raw.countdown);
                    }
                    MediaPlayer mediaPlayer = activity.finishSound;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            }
            // Hides any join announcement left over from the question phase.
            activity.receivedLayout.setVisibility(View.GONE);
            // Right answers arrive as one '#'-separated string: "A#B" becomes [A, B]. Only the
            // whole string is trimmed, not each part.
            ArrayList<String> asList = new ArrayList<>(Arrays.asList(itemsArr.get(activity.questionIndex).getRightAns().trim().split("#")));

            // A new OnlineQuizStarTimer is started on every reveal tick while allSelected holds.
            if (activity.allSelected) {
                new OnlineQuizStarTimer(activity).start();
                // answered makes the correct-answer sound play only once per reveal. It is set
                // even when the volume is zero.
                if (activity.prefs.isMusic(activity.getApplicationContext()) && !activity.answered) {
                    AudioManager audioManager2 = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager2.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                        if (activity.correctAnswerSound == null) {
                            activity.correctAnswerSound = MediaPlayer.create(activity.activityContext, R.raw.correctanswer);
                        }
                        MediaPlayer mediaPlayer2 = activity.correctAnswerSound;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.start();
                        }
                    }
                    activity.answered = true;
                }
            } else if (activity.prefs.isMusic(activity.getApplicationContext()) && !activity.timeUp) {
                // This branch runs when allSelected is false. timeUp is set even at zero volume,
                // so the wrong-answer sound cannot start later in the same reveal, even if the
                // volume is raised.
                AudioManager audioManager3 = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager3.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                    if (activity.tickSound == null) {
                        activity.tickSound = MediaPlayer.create(activity.activityContext, R.raw.wronganswer);
                    }
                    MediaPlayer mediaPlayer3 = activity.tickSound;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.start();
                    }
                }
                activity.timeUp = true;
            }
            // The selected card is painted red first. The green pass below runs afterwards, so a
            // correctly selected card ends up green.
            if (activity.selectCount != 0) {
                activity.selectedCard.setCardBackgroundColor(activity.getResources().getColor(R.color.click_red));
            }
            // Runs getPointQuestion times. Each option card whose check passes gets a green
            // background and white text, and fades in.
            CardView[] cards = cards();
            // texts[i] is the label of cards[i]. The two arrays must stay in the same order, or a
            // matching label would color the wrong card.
            TextView[] texts = {activity.optionText1, activity.optionText2, activity.optionText3, activity.optionText4, activity.optionText5, activity.optionText6};
            // answerIndex runs up to getRightAnsSize, so asList needs at least that many parts.
            // For example, "A#B" with a size of 3 throws IndexOutOfBoundsException on the third
            // pass.
            for (int answerIndex = 0; answerIndex < itemsArr.get(activity.questionIndex).getRightAnsSize(); answerIndex++) {
                for (int option = 0; option < cards.length; option++) {
                    // The option text is trimmed but each answer part is not, so "A# B" never
                    // matches an option reading "B". The comparison ignores case.
                    if (asList.get(answerIndex).equalsIgnoreCase(texts[option].getText().toString().trim())) {
                        cards[option].setCardBackgroundColor(activity.getResources().getColor(R.color.green_400));
                        YoYo.with(Techniques.FadeIn).playOn(cards[option]);
                        ColorHelper.setTextColor(activity, R.color.white, texts[option]);
                    }
                }
            }
            // timerStarted makes scoring run once per reveal even though onTick repeats every
            // second.
            if (activity.timerStarted) {
                // No selection, or an incomplete one, scores nothing: scoreDelta and wrongCount
                // are zeroed before updateScore(false).
                if (activity.selectCount == 0 || !activity.allSelected) {
                    activity.scoreDelta = 0;
                    activity.wrongCount = 0;
                    activity.updateScore(false);
                } else {
                    // correctCount grows only for logged-in users, but the +10 to scoreDelta
                    // applies to everyone.
                    if (activity.isNetworkAvailable()) {
                        activity.correctCount++;
                    }
                    // A fully answered question adds 10 to scoreDelta before updateScore(true).
                    activity.scoreDelta += 10;
                    activity.wrongCount++;
                    activity.updateScore(true);
                }
                activity.timerStarted = false;
            }
            // Shown at most once per reveal. explanationShown is cleared in onFinish. show() can
            // throw BadTokenException when the activity window is gone; it is caught so the tick
            // completes.
            if (!itemsArr.get(activity.questionIndex).getExplanation().equalsIgnoreCase("") && !activity.explanationShown) {
                String explanation = itemsArr.get(activity.questionIndex).getExplanation();
                activity.explanationShown = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Explanation");
                builder.setMessage(explanation);
                builder.setCancelable(true);
                // The dialog is kept on activity.dialog so that this phase's onFinish can dismiss
                // it if it is still showing.
                activity.dialog = builder.create();
                try {
                    activity.dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
            if (activity.allSelected) {
                // The bonus note appears once while resultsShown is false, and only for logged-in
                // users with a nonzero bonusTime.
                if (activity.bonusTime != 0 && activity.isNetworkAvailable() && !activity.resultsShown) {
                    activity.resultsShown = true;
                    activity.scoreNoteLayout3.setVisibility(View.GONE);
                    activity.scoreNoteLayout4.setVisibility(View.GONE);
                    activity.scoreNoteLayout2.setVisibility(View.VISIBLE);
                    activity.noteText2.setText(activity.bonusTime + "");
                    // When the pulse ends it hides the bonus note itself, separately from the
                    // header reset in onFinish.
                    YoYo.with(Techniques.Pulse).duration(1500L).onEnd(animator -> activity.scoreNoteLayout2.setVisibility(View.GONE)).playOn
(activity.scoreNoteLayout2);
                }
            } else if (activity.selectCount == 0) {
                // With no selection the note reports a miss. Any selection that did not set
                // allSelected is reported as a wrong answer in the branch below.
                activity.noteText1.setVisibility(View.VISIBLE);
                ColorHelper.setTextColor(activity, R.color.used_color, activity.noteText1);
                activity.noteText1.setText("Oooopss!!! You Missed");
            } else {
                activity.noteText1.setVisibility(View.VISIBLE);
                ColorHelper.setTextColor(activity, R.color.category_red, activity.noteText1);
                activity.noteText1.setText("Oooopss!!! You provided Wrong answer");
            }
        }
        // Reached on every reveal tick, and on question ticks once the selections reach the
        // right-answer count, so the cards stay unclickable from then on.
        lockCards();
    }

    /**
     * Built fresh on each call, in the same order as the option text array used for coloring.
     */
    private CardView[] cards() {
        return new CardView[]{activity.optionCard1, activity.optionCard2, activity.optionCard3, activity.optionCard4, activity.optionCard5, activity.optionCard6};
    }

    /**
     * Only clickability changes here. The colors and text set during the reveal are left as they
     * are.
     */
    private void lockCards() {
        for (CardView card : cards()) {
            card.setClickable(false);
        }
    }
}
