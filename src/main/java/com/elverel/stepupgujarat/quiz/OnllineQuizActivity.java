/*
 * Runs one live multiplayer quiz screen. onCreate binds the views and, from intent extras, points
 * Firebase references at per-quiz nodes keyed by start time and quiz id, then either joins the
 * quiz and requests its schedule or starts a ten-second countdown. loadNextQuestion resets
 * per-question state, lays out the shuffled options and starts a per-question timer.
 * onOptionSelected records picks and, once enough are made, writes progress to the played-user
 * node, while updateScore adds the question's points and writes the player's row to the score
 * node. The public fields are state shared with the timer, callback and listener objects built
 * with this activity, and the timers and handler tasks are cancelled on exit and in onDestroy.
 */
package com.elverel.stepupgujarat.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.quiz.OnlineQuizClickListener;
import app.quiz.OnllineQuizStartClickListener;
import app.quiz.OnllineQuizSecondClickListener;
import app.quiz.OnllineQuizThirdClickListener;
import app.quiz.OnllineQuizFourthClickListener;
import app.quiz.OnllineQuizFifthClickListener;
import app.quiz.OnllineQuizDateCallback;
import app.quiz.OnlineQuizQuoteCallback;
import app.quiz.QuizCountDownTimer;
import app.quiz.QuestionAnimationListener;
import app.quiz.QuestionCountDownTimer;
import app.quiz.PlayerInfo;
import app.quiz.LeaderboardAdapter;
import app.quiz.LeaderboardEntry;
import app.quiz.QuizQuestion;
import app.quiz.EmptyRunnable;
import app.quiz.UserInfo;
import app.quiz.QuizClockTask;

import app.network.ApiClient;
import app.prefs.PreferenceStore;
import net.NetworkChecker;
import app.callbacks.MediaUtils;
import callbacks.SimpleCallback;
import app.callbacks2.ActionClickListener5;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ActivityClickListener;

import com.plattysoft.leonids.ParticleSystem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ChildEventListener;

public class OnllineQuizActivity extends AppCompatActivity {
    /**
     * Sound players are created lazily on first use and then reused; MediaPlayer.create can return
     * null, so each use checks the field before starting it.
     */
    public MediaPlayer newQuestionSound, correctAnswerSound, wrongAnswerSound, finishSound, tickSound, selectAnswerSound;

    /**
     * Position in questions of the question loadNextQuestion shows; once it reaches
     * questions.size() that method ends the quiz instead.
     */
    public int questionIndex = 0;
    /**
     * Same object as this, set in onCreate; used as the Context for dialogs, sounds and intents.
     */
    public OnllineQuizActivity activityContext;
    /**
     * answered and timeUp are both reset to false by loadNextQuestion at the start of every
     * question.
     */
    public boolean answered = false;
    public boolean timeUp = false;
    public boolean dataLoaded = false;
    public static final int BASE_INDEX = 0;
    public Handler timerHandler;
    public Runnable pendingTimerTask;
    /**
     * Questions in play order, read by index in loadNextQuestion, onOptionSelected and
     * updateScore; an empty list sends loadNextQuestion straight to the completion screen.
     */
    public final ArrayList<QuizQuestion> questions = new ArrayList<>();
    /**
     * Reset to 0 for each question by loadNextQuestion and copied into bonusTime on every option
     * pick.
     */
    public int clickCount = 0;
    /**
     * Four backgrounds; loadNextQuestion picks one with nextInt(4), so that bound has to match
     * this array's length.
     */
    public final Integer[] backgroundImages = {R.drawable.quiz_back1, R.drawable.quiz_back2, R.drawable.quiz_back4, R.drawable.quiz_back6};
    /**
     * True after a pick once the distinct correct answers found equal the number of '#'-separated
     * right answers; reset for each question.
     */
    public boolean allSelected = false;

    public boolean resultsShown = false;
    public boolean timerStarted = false;
    public boolean quizStarted = false;
    public boolean scoreShown = false;

    public DonutProgress timerDonut;
    public ProgressBar startProgress, startProgressBottom;

    public Vibrator vibrator;
    public NetworkChecker loginChecker;
    public String quizTitle;
    public ParticleSystem playerListHelper;
    public ImageView downButton;

    public String quizId;
    /**
     * totalScore accumulates across questions in updateScore; lastTimeValue holds the current
     * question's next-question time as a number and is zeroed per question.
     */
    public long totalScore = 0, lastTimeValue = 0;
    public ProgressBar timerProgressBar;
    public CountDownTimer countDownTimer;
    public TextView countdownText, nextText, noteText, scoreText;
    public ImageView musicImage;
    public LinearLayout logoLayout, scoreNoteLayout4, scoreNoteLayout2, scoreNoteLayout3, quizLayout;
    public TextView noteText1, noteText2, noteText3, noteText4;
    public String firebaseTime;
    public int progressValue = 0;
    public String dateString;
    /**
     * Picks made on the current question; when it reaches the question's right-answer count, the
     * option cards are locked.
     */
    public int selectCount = 0;
    public CardView optionCard1, optionCard2, optionCard3, optionCard4, optionCard5, optionCard6;
    public TextView optionLabel1, optionLabel2, optionLabel3, optionLabel4, optionLabel5, optionLabel6, questionText;
    public RecyclerView recyclerView, playerRecycler;
    public LeaderboardAdapter scoreStore;
    public CardView selectedCard;
    public TextView slotText1, slotText2, slotText3, slotText4, slotText5, slotText6, descText;
    public TranslateAnimation slideInAnimation, slideOutAnimation;
    public LinearLayout joinQuizLayout, recyclerLayout;
    public LinearLayout timeLayout;
    public DatabaseReference scorePlayerRef, joinedUserRef;
    public DatabaseReference scorePlayerQuery;
    public RelativeLayout backLayout;
    public ImageView joinImage;
    public TextView joinedUserText;
    public DatabaseReference playedUserRef;

    public TextView optionText1, optionText2, optionText3, optionText4, optionText5, optionText6;
    public RelativeLayout receivedLayout;
    /**
     * Grows by one for each joined-user child event; joinCount mirrors its size.
     */
    public final ArrayList<UserInfo> joinedUsers = new ArrayList<>();
    public RelativeLayout secondaryLayout;

    public LinearLayout timerLayout;
    public int joinCount = 0, playedCount = 0, joinedCount = 0;
    public int scoreCount = 0;
    /**
     * Players reported at the played-user node since the last clear; loadNextQuestion empties it
     * each question, and playedCount mirrors its size.
     */
    public final ArrayList<PlayerInfo> playedUsers = new ArrayList<>();
    public final ArrayList<LeaderboardEntry> scoreRows = new ArrayList<>();
    public final ArrayList<LeaderboardEntry> scoreRowsCopy = new ArrayList<>();
    public final ArrayList<UserInfo> joinedRows = new ArrayList<>();
    public boolean questionLoaded = false;
    public int correctCount = 0;

    /**
     * Option texts the player picked that match a right answer, each at most once; cleared for
     * each question.
     */
    public final ArrayList<String> selectedAnswers = new ArrayList<>();
    /**
     * Both go into the score row written by updateScore, scoreDelta also into the total;
     * updateScore zeroes both when there is no network.
     */
    public int scoreDelta = 0, wrongCount = 0;

    public int questionTime = 0;
    /**
     * Copy of clickCount taken on each pick; updateScore adds it to the total when called with
     * true.
     */
    public int bonusTime = 0;
    public int answerNumber;
    public boolean explanationShown, finished, countdownSoundPlayed, joinedUsersRequested;
    /**
     * Duration in milliseconds of the slot flashes and of the fade on a picked card.
     */
    public final int delayMs = 1200;

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * One reusable score row and one reusable played-user record; their fields are overwritten on
     * every write instead of new objects being made.
     */
    public final LeaderboardEntry scoreRecord = new LeaderboardEntry();
    public final PlayerInfo playedRecord = new PlayerInfo();

    public final PreferenceStore prefs = PreferenceStore.getInstance();

    public Date startDate = null;
    public boolean timeSynced = false;

    @Override
    public final void onStop() {
        super.onStop();
        if (this.vibrator.hasVibrator()) {
            this.vibrator.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        if (this.vibrator.hasVibrator()) {
            this.vibrator.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Dismissed in onStop when set; the exit confirmation built in onBackPressed is a separate
     * local dialog and is not stored here.
     */
    public AlertDialog dialog;

    public OnllineQuizActivity()
    {
        // Fields are initialized at their declarations
    }

    @Override
    public final void onBackPressed() {
        if (((RelativeLayout) findViewById(R.id.relPlayer)).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) findViewById(R.id.relPlayer)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.lineJoin)).setVisibility(View.VISIBLE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
            builder.setMessage("Are you Sure you want to exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            // On Yes the countdown is cancelled first, so it cannot fire after
                            // finish().
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            // The handler's queue is emptied and pendingTimerTask is posted to it
                            // once more with no delay; the fields are then pointed at a new
                            // main-thread handler and an EmptyRunnable, so later reads of them
                            // reach neither the old handler nor the old task.
                            if (timerHandler != null && pendingTimerTask != null) {
                                timerHandler.removeCallbacksAndMessages(null);
                                timerHandler.removeCallbacks(pendingTimerTask);
                                timerHandler.postDelayed(pendingTimerTask, 0L);
                                timerHandler = new Handler(Looper.getMainLooper());
                                pendingTimerTask = new EmptyRunnable();
                            }
                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogCancelListener());
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Start time parsed from date in startClock lands in dateCalendar and is copied to
     * timeCalendar; end time from date1 lands in endDateCalendar and is copied to endTimeCalendar
     * with milliseconds cleared.
     */
    private final Calendar dateCalendar = Calendar.getInstance();
    public final Calendar timeCalendar = Calendar.getInstance();
    private final Calendar endDateCalendar = Calendar.getInstance();
    public final Calendar endTimeCalendar = Calendar.getInstance();


    /**
     * Reports what the NetworkChecker built in onCreate says; calling it before loginChecker is
     * set would throw NullPointerException.
     */
    public final boolean isNetworkAvailable() {
        if (loginChecker.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static step that either ends the quiz or shows the question at questionIndex. It first
     * clears every per-question counter and list, so listeners counting picks and players for the
     * previous question start again from zero.
     */
    public static void loadNextQuestion(final OnllineQuizActivity activity) {
        if (activity.vibrator.hasVibrator()) {
            activity.vibrator.cancel();
        }
        ((RelativeLayout) activity.findViewById(R.id.lineScoreBottom)).setVisibility(View.GONE);
        activity.selectedAnswers.clear();
        activity.selectCount = 0;
        activity.clickCount = 0;
        activity.playedCount = 0;
        activity.joinCount = 0;
        activity.playedUsers.clear();
        activity.questionLoaded = true;
        final ArrayList<QuizQuestion> questions = activity.questions;
        // Past the last question this screen closes and the completion activity receives the quiz
        // id, start time, question count, date string and title; with an empty list this happens
        // on the very first call.
        if (activity.questionIndex >= questions.size()) {
            activity.finish();
            final Intent intent = new Intent(activity.activityContext, OnlineQuizCompletionActivity.class);
            intent.putExtra("QUIZ_ID", activity.quizId);
            intent.putExtra("FIREBASETIME", activity.firebaseTime);
            intent.putExtra("TOTALQUE", questions.size());
            intent.putExtra("DATE__", activity.dateString);
            intent.putExtra("QUIZ_TITLE", activity.quizTitle);
            activity.startActivity(intent);
        } else if (activity.questionIndex < questions.size()) {
            final QuizQuestion question = questions.get(activity.questionIndex);
            // The question id must be numeric or parseInt throws NumberFormatException; it is sent
            // to the server through goQuestionById, and SimpleCallback handles the reply.
            final int questionId = Integer.parseInt(question.getQueId());
            ApiClient.getService().goQuestionById(String.valueOf(questionId)).enqueue(new SimpleCallback());
            activity.progressValue = 0;
            if (activity.vibrator.hasVibrator()) {
                activity.vibrator.cancel();
            }
            activity.answered = false;
            activity.timeUp = false;
            // Sound plays only with music turned on in preferences and a non-zero notification
            // volume; the player is created once and reused on later questions.
            if (activity.prefs.isMusic(activity.getApplicationContext())) {
                AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                if (volume != 0) {
                    if (activity.newQuestionSound == null) {
                        activity.newQuestionSound = MediaPlayer.create(activity.activityContext, R.raw.newquestion);
                    }
                    if (activity.newQuestionSound != null) {
                        activity.newQuestionSound.start();
                    }
                }
            }
            ((ProgressBar) activity.findViewById(R.id.progressbar)).setVisibility(View.VISIBLE);
            ((RelativeLayout) activity.findViewById(R.id.relOCnt)).setVisibility(View.VISIBLE);
            // Clears the previous question's score rows and hides the leaderboard panel before the
            // new question appears.
            activity.allSelected = false;
            activity.scoreRows.clear();
            activity.scoreRowsCopy.clear();
            activity.scoreShown = false;
            activity.recyclerLayout.setVisibility(View.GONE);
            activity.lastTimeValue = 0L;
            // The six slot texts shown by flashSlots are hidden again for the new question.
            activity.slotText1.setVisibility(View.GONE);
            activity.slotText2.setVisibility(View.GONE);
            activity.slotText3.setVisibility(View.GONE);
            activity.slotText4.setVisibility(View.GONE);
            activity.slotText5.setVisibility(View.GONE);
            activity.slotText6.setVisibility(View.GONE);
            activity.quizLayout.setVisibility(View.VISIBLE);
            // repeat(-1) keeps the live indicator flashing with no end.
            YoYo.with(Techniques.Flash).duration(2800L).repeat(-1).playOn((TextView) activity.findViewById(R.id.txtLive));
            activity.receivedLayout.setVisibility(View.GONE);
            ((TextView) activity.findViewById(R.id.txtTitle)).setVisibility(View.VISIBLE);
            final Techniques fadeInLeft = Techniques.FadeInLeft;
            // Cards slide in alternately from left and right, and all six are then made clickable
            // again, because onOptionSelected disables them after the last required pick.
            YoYo.with(fadeInLeft).duration(800L).playOn(activity.optionCard1);
            final Techniques fadeInRight = Techniques.FadeInRight;
            YoYo.with(fadeInRight).duration(800L).playOn(activity.optionCard2);
            YoYo.with(fadeInLeft).duration(800L).playOn(activity.optionCard3);
            YoYo.with(fadeInRight).duration(800L).playOn(activity.optionCard4);
            YoYo.with(fadeInLeft).duration(800L).playOn(activity.optionCard5);
            YoYo.with(fadeInRight).duration(800L).playOn(activity.optionCard6);
            activity.optionCard1.setClickable(true);
            activity.optionCard2.setClickable(true);
            activity.optionCard3.setClickable(true);
            activity.optionCard4.setClickable(true);
            activity.optionCard5.setClickable(true);
            activity.optionCard6.setClickable(true);
            // Text and label colours of every card go back to the primary text colour, undoing any
            // colouring from the previous question.
            activity.optionText1.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionText2.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionText3.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionText4.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionText5.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionText6.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionLabel1.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionLabel2.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionLabel3.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionLabel4.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionLabel5.setTextColor(activity.getResources().getColor(R.color.text_primary));
            activity.optionLabel6.setTextColor(activity.getResources().getColor(R.color.text_primary));
            // nextInt(4) returns 0 to 3, one index for each entry in backgroundImages.
            final int background = new Random().nextInt(4);
            ((LinearLayout) activity.findViewById(R.id.relMain)).setBackgroundResource(activity.backgroundImages[background]);
            // The counter is 1-based: questionIndex 0 shows "1 / n".
            final int number = activity.questionIndex + 1;
            ((TextView) activity.findViewById(R.id.txtTitleOut1)).setText("" + number);
            ((TextView) activity.findViewById(R.id.txtTitleOut)).setText(" / " + questions.size());
            // questionTime keeps one second more than the answer time, while the timer runs for
            // the answer time itself: "15" gives questionTime 16 and a 15000 ms countdown.
            activity.questionTime = Integer.parseInt(question.getAnsTime()) + 1;
            activity.startQuestionTimer(2, question.getAnsTime());
            // A single right answer needs no hint; for two or more the player is told how many to
            // pick, which is also the number of taps at which the cards lock.
            if (question.getRightAnsSize() == 1) {
                ((TextView) activity.findViewById(R.id.txtSelect)).setVisibility(View.GONE);
            } else {
                ((TextView) activity.findViewById(R.id.txtSelect)).setVisibility(View.VISIBLE);
                YoYo.with(Techniques.Tada).repeat(2).playOn((TextView) activity.findViewById(R.id.txtSelect));
                ((TextView) activity.findViewById(R.id.txtSelect))
                        .setText("Please Select " + question.getRightAnsSize() + " Answers!!!");
            }
            // An empty question string hides the text view, so a question can be shown by its
            // image alone. Concatenating with "" turns the Spanned from fromHtml into a plain
            // String, so tags are stripped and no styling is kept.
            if (question.getQuestion().equalsIgnoreCase("")) {
                activity.questionText.setVisibility(View.GONE);
            } else {
                activity.questionText.setVisibility(View.VISIBLE);
                activity.questionText.setText("" + Html.fromHtml(question.getQuestion()));
            }
            // An empty image URL hides the image view; otherwise Picasso loads the image
            // asynchronously and shows a placeholder until it arrives.
            if (question.getImage().equalsIgnoreCase("")) {
                ((ImageView) activity.findViewById(R.id.imgQueston)).setVisibility(View.GONE);
            } else {
                ((ImageView) activity.findViewById(R.id.imgQueston)).setVisibility(View.VISIBLE);
                final RequestCreator request = Picasso.get().load(question.getImage());
                request.placeholder(R.drawable.ic_book_place);
                request.into((ImageView) activity.findViewById(R.id.imgQueston), null);
            }
            // Prefixing with "" turns a null answer into the text "null", which is not empty, so
            // only an empty string marks where the options end.
            final String option3 = "" + question.getAns3();
            final String option4 = "" + question.getAns4();
            final String option5 = "" + question.getAns5();
            final String option6 = "" + question.getAns6();
            final ArrayList<String> options = new ArrayList<>();
            final String lastOption;
            // The first empty answer among 3 to 6 fixes the count: an empty ans3 gives two
            // options, an empty ans4 three, and so on up to six when ans6 is set. Answers after
            // the first empty one are ignored.
            if (option3.equalsIgnoreCase("")) {
                options.add(question.getAns1());
                lastOption = question.getAns2();
            } else if (option4.equalsIgnoreCase("")) {
                options.add(question.getAns1());
                options.add(question.getAns2());
                lastOption = question.getAns3();
            } else if (option5.equalsIgnoreCase("")) {
                options.add(question.getAns1());
                options.add(question.getAns2());
                options.add(question.getAns3());
                lastOption = question.getAns4();
            } else if (option6.equalsIgnoreCase("")) {
                options.add(question.getAns1());
                options.add(question.getAns2());
                options.add(question.getAns3());
                options.add(question.getAns4());
                lastOption = question.getAns5();
            } else {
                options.add(question.getAns1());
                options.add(question.getAns2());
                options.add(question.getAns3());
                options.add(question.getAns4());
                options.add(question.getAns5());
                lastOption = question.getAns6();
            }
            // The last option is added after the branch and the whole list is then shuffled, so
            // the correct answers land on random cards each time.
            options.add(lastOption);
            Collections.shuffle(options);
            // Card weights depend on how many options the question has
            final LinearLayout.LayoutParams twoOptionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f);
            final LinearLayout.LayoutParams threeOptionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f);
            final LinearLayout.LayoutParams fourOptionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f);
            final LinearLayout.LayoutParams fiveOptionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f);
            final LinearLayout.LayoutParams sixOptionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            // All five share centred gravity and 3-pixel top and bottom margins; only the weight
            // differs.
            twoOptionParams.gravity = Gravity.CENTER_VERTICAL;
            threeOptionParams.gravity = Gravity.CENTER_VERTICAL;
            fourOptionParams.gravity = Gravity.CENTER_VERTICAL;
            fiveOptionParams.gravity = Gravity.CENTER_VERTICAL;
            sixOptionParams.gravity = Gravity.CENTER_VERTICAL;
            twoOptionParams.setMargins(0, 3, 0, 3);
            threeOptionParams.setMargins(0, 3, 0, 3);
            fourOptionParams.setMargins(0, 3, 0, 3);
            fiveOptionParams.setMargins(0, 3, 0, 3);
            sixOptionParams.setMargins(0, 3, 0, 3);
            // Each branch shows exactly as many cards as there are options, fills their texts in
            // shuffled order, applies the matching weight and whitens every visible card but the
            // last, which the line after the branch whitens.
            final CardView lastCard;
            if (option3.equalsIgnoreCase("")) {
                activity.optionCard1.setVisibility(View.VISIBLE);
                activity.optionCard2.setVisibility(View.VISIBLE);
                activity.optionCard3.setVisibility(View.GONE);
                activity.optionCard4.setVisibility(View.GONE);
                activity.optionCard5.setVisibility(View.GONE);
                activity.optionCard6.setVisibility(View.GONE);
                activity.optionCard1.setLayoutParams(twoOptionParams);
                activity.optionCard2.setLayoutParams(twoOptionParams);
                activity.optionText1.setText(options.get(0));
                activity.optionText2.setText(options.get(1));
                activity.optionCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                lastCard = activity.optionCard2;
            } else if (option4.equalsIgnoreCase("")) {
                activity.optionCard1.setVisibility(View.VISIBLE);
                activity.optionCard2.setVisibility(View.VISIBLE);
                activity.optionCard3.setVisibility(View.VISIBLE);
                activity.optionCard4.setVisibility(View.GONE);
                activity.optionCard5.setVisibility(View.GONE);
                activity.optionCard6.setVisibility(View.GONE);
                activity.optionCard1.setLayoutParams(threeOptionParams);
                activity.optionCard2.setLayoutParams(threeOptionParams);
                activity.optionCard3.setLayoutParams(threeOptionParams);
                activity.optionText1.setText(options.get(0));
                activity.optionText2.setText(options.get(1));
                activity.optionText3.setText(options.get(2));
                activity.optionCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                lastCard = activity.optionCard3;
            } else if (option5.equalsIgnoreCase("")) {
                activity.optionCard1.setVisibility(View.VISIBLE);
                activity.optionCard2.setVisibility(View.VISIBLE);
                activity.optionCard3.setVisibility(View.VISIBLE);
                activity.optionCard4.setVisibility(View.VISIBLE);
                activity.optionCard5.setVisibility(View.GONE);
                activity.optionCard6.setVisibility(View.GONE);
                activity.optionCard1.setLayoutParams(fourOptionParams);
                activity.optionCard2.setLayoutParams(fourOptionParams);
                activity.optionCard3.setLayoutParams(fourOptionParams);
                activity.optionCard4.setLayoutParams(fourOptionParams);
                activity.optionText1.setText(options.get(0));
                activity.optionText2.setText(options.get(1));
                activity.optionText3.setText(options.get(2));
                activity.optionText4.setText(options.get(3));
                activity.optionCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                lastCard = activity.optionCard4;
            } else if (option6.equalsIgnoreCase("")) {
                activity.optionCard1.setVisibility(View.VISIBLE);
                activity.optionCard2.setVisibility(View.VISIBLE);
                activity.optionCard3.setVisibility(View.VISIBLE);
                activity.optionCard4.setVisibility(View.VISIBLE);
                activity.optionCard5.setVisibility(View.VISIBLE);
                activity.optionCard6.setVisibility(View.GONE);
                activity.optionCard1.setLayoutParams(fiveOptionParams);
                activity.optionCard2.setLayoutParams(fiveOptionParams);
                activity.optionCard3.setLayoutParams(fiveOptionParams);
                activity.optionCard4.setLayoutParams(fiveOptionParams);
                activity.optionCard5.setLayoutParams(fiveOptionParams);
                activity.optionText1.setText(options.get(0));
                activity.optionText2.setText(options.get(1));
                activity.optionText3.setText(options.get(2));
                activity.optionText4.setText(options.get(3));
                activity.optionText5.setText(options.get(4));
                activity.optionCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard4.setCardBackgroundColor(Color.parseColor("#ffffff"));
                lastCard = activity.optionCard5;
            } else {
                activity.optionCard1.setVisibility(View.VISIBLE);
                activity.optionCard2.setVisibility(View.VISIBLE);
                activity.optionCard3.setVisibility(View.VISIBLE);
                activity.optionCard4.setVisibility(View.VISIBLE);
                activity.optionCard5.setVisibility(View.VISIBLE);
                activity.optionCard6.setVisibility(View.VISIBLE);
                activity.optionCard1.setLayoutParams(sixOptionParams);
                activity.optionCard2.setLayoutParams(sixOptionParams);
                activity.optionCard3.setLayoutParams(sixOptionParams);
                activity.optionCard4.setLayoutParams(sixOptionParams);
                activity.optionCard5.setLayoutParams(sixOptionParams);
                activity.optionCard6.setLayoutParams(sixOptionParams);
                activity.optionText1.setText(options.get(0));
                activity.optionText2.setText(options.get(1));
                activity.optionText3.setText(options.get(2));
                activity.optionText4.setText(options.get(3));
                activity.optionText5.setText(options.get(4));
                activity.optionText6.setText(options.get(5));
                activity.optionCard1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard4.setCardBackgroundColor(Color.parseColor("#ffffff"));
                activity.optionCard5.setCardBackgroundColor(Color.parseColor("#ffffff"));
                lastCard = activity.optionCard6;
            }
            lastCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
            // Question text goes back to dark grey, the same colour onOptionSelected sets on each
            // pick.
            activity.questionText.setTextColor(Color.parseColor("#212121"));
        }
    }

    /**
     * Resets both progress bars to 1 of 100 and starts a QuestionCountDownTimer for s seconds; s
     * must parse as an int. The timer is kept in countDownTimer, the field that onDestroy and the
     * exit dialog cancel.
     */
    public final void startQuestionTimer(int i, String s) {
        this.timerProgressBar.setMax(100);
        this.startProgressBottom.setMax(100);
        this.timerProgressBar.setProgress(1);
        this.startProgressBottom.setProgress(1);
        this.timerStarted = true;
        final int l = Integer.parseInt(s);
        this.countDownTimer = new QuestionCountDownTimer(this, l * 1000, s, i);
        this.countDownTimer.start();
    }

    /**
     * Listens for players joining this quiz, then writes the current player's own entry under the
     * key from prefs.getOtpPhone(). The listener is attached first, so the player's own entry also
     * arrives through onChildAdded and joinCount includes them.
     */
    public final void joinQuiz() {
        this.joinedUserText.setVisibility(View.VISIBLE);
        ((RelativeLayout) findViewById(R.id.relPr)).setVisibility(View.GONE);
        final DatabaseReference joinedUserRef = this.joinedUserRef;
        final ChildEventListener onJoined = new ChildEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {}

            @Override
            public void onChildChanged(final DataSnapshot data, String previousChildName) {}

            @Override
            public void onChildMoved(DataSnapshot data, String previousChildName) {}

            @Override
            public void onChildAdded(final DataSnapshot data, String previousChildName) {
                // Each child must have image, name and device_id values; a missing one makes
                // getValue() return null and toString() throw.
                final String image = data.child("image").getValue().toString();
                final String name = data.child("name").getValue().toString();
                final String deviceId = data.child("device_id").getValue().toString();
                final UserInfo ui = new UserInfo(name, deviceId, image);
                final OnllineQuizActivity activity = OnllineQuizActivity.this;
                activity.joinedUsers.add(ui);
                activity.joinCount = activity.joinedUsers.size();
            }

            @Override
            public void onChildRemoved(DataSnapshot data) {}
        };
        joinedUserRef.addChildEventListener(onJoined);
        // The own entry carries the same three fields via UserInfo.toMap(); writing again under
        // the same key replaces the earlier entry rather than adding a second one.
        final UserInfo userInfo = new UserInfo();
        userInfo.setDeviceId(this.prefs.getOtpPhone(this.getApplicationContext()));
        userInfo.setName(this.prefs.getOtpPostedBy(this.getApplicationContext()));
        userInfo.setImage(this.prefs.getQuizProfileImage(this.getApplicationContext()));
        final HashMap<String, Object> map = userInfo.toMap();
        this.joinedUserRef.child(this.prefs.getOtpPhone(this.getApplicationContext())).setValue(map);
    }

    /**
     * Shows all six slot texts and flashes each for delayMs (1200 ms) with two repeats;
     * loadNextQuestion hides them again.
     */
    public final void flashSlots() {
        this.slotText1.setVisibility(View.VISIBLE);
        this.slotText2.setVisibility(View.VISIBLE);
        this.slotText3.setVisibility(View.VISIBLE);
        this.slotText4.setVisibility(View.VISIBLE);
        this.slotText5.setVisibility(View.VISIBLE);
        this.slotText6.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Flash).duration(this.delayMs).repeat(2).playOn(this.slotText1);
        YoYo.with(Techniques.Flash).duration(this.delayMs).repeat(2).playOn(this.slotText2);
        YoYo.with(Techniques.Flash).duration(this.delayMs).repeat(2).playOn(this.slotText3);
        YoYo.with(Techniques.Flash).duration(this.delayMs).repeat(2).playOn(this.slotText4);
        YoYo.with(Techniques.Flash).duration(this.delayMs).repeat(2).playOn(this.slotText5);
        YoYo.with(Techniques.Flash).duration(this.delayMs).repeat(2).playOn(this.slotText6);
    }

    /**
     * Clears the joined rows, hides the player list and starts a QuizCountDownTimer for 10 × 1000
     * = 10000 ms, stored in countDownTimer so it is cancelled like the question timer.
     */
    public final void startCountdown() {
        this.joinedRows.clear();
        findViewById(R.id.relPlayer).setVisibility(View.GONE);
        YoYo.with(Techniques.Flash).duration(2800L).repeat(5).playOn((TextView) findViewById(R.id.txtLive));
        this.countDownTimer = new QuizCountDownTimer(this, Integer.parseInt("10") * 1000);
        this.countDownTimer.start();
    }

    /**
     * Requests a quote from the server; OnlineQuizQuoteCallback receives the reply together with
     * this activity.
     */
    public final void loadQuote() {
        ApiClient.getService().getResultThought().enqueue(new OnlineQuizQuoteCallback(this));
    }

    /**
     * Parses two time strings into calendars and starts the clock task. date must be
     * day-month-year, a space, then hour:minute:second. date1 is split on spaces: word 1 is a
     * month name, word 2 the day, word 3 four colon-separated numbers, and its last four
     * characters are the year. Any other shape throws while parsing.
     */
    public final void startClock(final String date1, final String date) {
        final String[] split = date.split(" ");
        final String[] split2 = split[1].split(":");
        final String[] split3 = split[0].split("-");
        final int hour = Integer.parseInt(split2[0]);
        final int min = Integer.parseInt(split2[1]);
        final int sec = Integer.parseInt(split2[2]);
        final int year = Integer.parseInt(split3[2]);
        final int s2 = Integer.parseInt(split3[1]);
        final int day = Integer.parseInt(split3[0]);
        // Calendar months are 0-based, so 1 is subtracted from the parsed month; milliseconds are
        // not set here and keep whatever the Calendar already held.
        this.dateCalendar.set(year, s2 - 1, day, hour, min, sec);
        final Date startTime = this.dateCalendar.getTime();
        this.timeCalendar.setTime(startTime);
        this.timeCalendar.set(Calendar.HOUR_OF_DAY, startTime.getHours());
        final String[] split4 = date1.split(" ");
        final String[] split5 = split4[3].split(":");
        final int hour2 = Integer.parseInt(split5[0]);
        final int min2 = Integer.parseInt(split5[1]);
        final int sec2 = Integer.parseInt(split5[2]);
        final long l = Integer.parseInt(split5[3]);
        // parseMonth's result is treated as 1-based, matching the minus one applied in the set
        // call below.
        final int month2 = MediaUtils.parseMonth(split4[1]);
        final int day2 = Integer.parseInt(split4[2]);
        // The year is read from the last four characters, so date1 must end with a four-digit
        // year.
        final int year2 = Integer.parseInt(date1.substring(date1.length() - 4));
        this.endDateCalendar.setTimeInMillis(l);
        this.endDateCalendar.set(year2, month2 - 1, day2, hour2, min2, sec2);
        final Date time = this.endDateCalendar.getTime();
        this.endTimeCalendar.setTime(time);
        // Milliseconds are cleared so the end time holds whole seconds only.
        this.endTimeCalendar.set(Calendar.MILLISECOND, 0);
        // A new main-thread handler and a QuizClockTask are stored so that onDestroy and the exit
        // dialog can reach them; the task's first run happens synchronously here.
        this.timerHandler = new Handler(Looper.getMainLooper());
        final QuizClockTask clockTask = new QuizClockTask(this);
        this.pendingTimerTask = clockTask;
        clockTask.run();
    }

    /**
     * Static handler for a tapped option card: textView holds its answer text, selectedCard is the
     * card and index selects the question to check against. It plays the pick sound, counts the
     * pick, locks all cards once enough picks are made, records matching answers and, on the last
     * pick, publishes the player's progress.
     */
    public static void onOptionSelected(final OnllineQuizActivity activity, final TextView textView, final CardView selectedCard, final int index) {
        final Context applicationContext = activity.getApplicationContext();
        final PreferenceStore prefs = activity.prefs;
        if (prefs.isMusic(applicationContext)) {
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            if (volume != 0) {
                if (activity.selectAnswerSound == null) {
                    activity.selectAnswerSound = MediaPlayer.create(activity.activityContext, R.raw.selectanswer);
                }
                if (activity.selectAnswerSound != null) {
                    activity.selectAnswerSound.start();
                }
            }
        }
        if (activity.vibrator.hasVibrator()) {
            activity.vibrator.cancel();
        }
        activity.selectedCard = selectedCard;
        ++activity.selectCount;
        // Score notes from the previous answer are hidden and the logo is shown while the player
        // is picking.
        activity.logoLayout.setVisibility(View.VISIBLE);
        activity.noteText.setVisibility(View.INVISIBLE);
        activity.noteText1.setVisibility(View.GONE);
        activity.scoreNoteLayout2.setVisibility(View.GONE);
        activity.scoreNoteLayout3.setVisibility(View.GONE);
        activity.scoreNoteLayout4.setVisibility(View.GONE);
        final ArrayList<QuizQuestion> questions = activity.questions;
        // rightAns holds the correct answers joined by '#', such as "Paris#Rome"; trimming first
        // keeps surrounding spaces out of the first and last entries.
        final String rightAns = questions.get(index).getRightAns().trim();
        // Cards lock when picks equal getRightAnsSize(): with two right answers, the second tap
        // disables all six, so no more can be picked than needed.
        if (activity.selectCount == questions.get(index).getRightAnsSize()) {
            activity.optionCard1.setClickable(false);
            activity.optionCard2.setClickable(false);
            activity.optionCard3.setClickable(false);
            activity.optionCard4.setClickable(false);
            activity.optionCard5.setClickable(false);
            activity.optionCard6.setClickable(false);
            ((TextView) activity.findViewById(R.id.txtSelect)).setVisibility(View.GONE);
        }
        final String[] split = rightAns.split("#");
        final ArrayList<String> list = new ArrayList<String>(Arrays.asList(split));
        // Both branches paint the card the same colour, so the player cannot tell a right pick
        // from a wrong one at this point. Only selectedAnswers records matches, and the text is
        // added at most once.
        for (int i = 0; i < questions.get(index).getRightAnsSize(); ++i) {
            // The match ignores case and the card text's surrounding spaces: with "Paris#Rome" and
            // a size of 2, tapping "rome" matches entry 1 and is recorded, and a second tap on it
            // is skipped by the contains check.
            if (list.get(i).equalsIgnoreCase(textView.getText().toString().trim())
                    && !activity.selectedAnswers.contains(textView.getText().toString())) {
                activity.questionText.setTextColor(Color.parseColor("#212121"));
                selectedCard.setCardBackgroundColor(activity.getResources().getColor(R.color.click_red));
                YoYo.with(Techniques.FadeIn).duration(activity.delayMs).playOn((View) selectedCard);
                activity.selectedAnswers.add(textView.getText().toString());
            }
            else {
                selectedCard.setCardBackgroundColor(activity.getResources().getColor(R.color.click_red));
                YoYo.with(Techniques.FadeIn).duration(activity.delayMs).playOn((View) selectedCard);
                activity.questionText.setTextColor(Color.parseColor("#212121"));
            }
        }
        // With "Paris#Rome", picking Paris and Rome gives 2 == 2 and true; picking Paris and
        // London gives 1 and false.
        if (activity.selectedAnswers.size() == list.size()) {
            activity.allSelected = true;
        }
        else {
            activity.allSelected = false;
        }
        // After the final pick the player's name, image and current questionIndex are written
        // under their key at the played-user node; the listener set up in onCreate reads the same
        // three keys back.
        if (activity.selectCount == questions.get(index).getRightAnsSize()) {
            final PlayerInfo playedRecord = activity.playedRecord;
            playedRecord.name = prefs.getOtpPostedBy(activity.getApplicationContext());
            playedRecord.photoUrl = prefs.getQuizProfileImage(activity.getApplicationContext());
            final String playerName = prefs.getOtpPostedBy(activity.getApplicationContext());
            final String string = "" + activity.questionIndex;
            final String quizProfileImage = prefs.getQuizProfileImage(activity.activityContext);
            final HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("name", playerName);
            map.put("quextionIndex", string);
            map.put("image", quizProfileImage);
            activity.playedUserRef.child(prefs.getOtpPhone(activity.getApplicationContext())).setValue(map);
        }
        // bonusTime is refreshed on every pick, so updateScore uses the clickCount seen at the
        // latest pick.
        activity.bonusTime = activity.clickCount;
    }

    /**
     * Adds this question's points to totalScore and writes the player's score row at
     * scorePlayerRef. With b true and totalScore 100, next-question time "10", scoreDelta 5 and
     * bonusTime 3, the total is 100 + 10 + 5 + 3 = 118; with b false it gains scoreDelta only,
     * giving 105.
     */
    public final void updateScore(final boolean b) {
        if (this.isNetworkAvailable()) {
            long s;
            int extra;
            if (b) {
                final ArrayList<QuizQuestion> questions = this.questions;
                // getNextQusTime() must parse as an int; lastTimeValue keeps it for the current
                // question.
                this.lastTimeValue = Integer.parseInt(questions.get(this.questionIndex).getNextQusTime());
                s = this.totalScore + Integer.parseInt(questions.get(this.questionIndex).getNextQusTime()) + this.scoreDelta;
                extra = this.bonusTime;
            } else {
                s = this.totalScore;
                extra = this.scoreDelta;
            }
            // totalScore changes here, before the write, so the new total stays in memory whether
            // or not the write succeeds.
            final long total = this.totalScore = s + extra;

            final int scoreDelta = this.scoreDelta;
            final int wrongCount = this.wrongCount;
            final String name = this.prefs.getOtpPostedBy(this.getApplicationContext());
            final LeaderboardEntry scoreRecord = this.scoreRecord;

            scoreRecord.name = name;
            scoreRecord.timeTaken = scoreDelta;
            scoreRecord.wrongCount = wrongCount;
            scoreRecord.score = total;
            scoreRecord.correctCount = this.correctCount;
            scoreRecord.userId = this.prefs.getOtpPhone(this.getApplicationContext());
            scoreRecord.photoUrl = this.prefs.getQuizProfileImage(this.getApplicationContext());
            // scoreRecord's fields are copied into a map under these keys; setValue replaces the
            // whole row at scorePlayerRef, so any key left out of the map would be removed from
            // it.
            final HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("name", scoreRecord.name);
            map.put("ans_strc", scoreRecord.timeTaken);
            map.put("ans_strc_int", scoreRecord.wrongCount);
            map.put("correct_ans", scoreRecord.correctCount);
            map.put("device_id", scoreRecord.userId);
            map.put("img", scoreRecord.photoUrl);
            map.put("score", scoreRecord.score);
            this.scorePlayerRef.setValue(map);
        }
        else {
            // Offline, nothing is written and totalScore is left as it was; scoreDelta and
            // wrongCount are zeroed so they do not carry into the next question's total.
            this.scoreDelta = 0;
            this.wrongCount = 0;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {

        // Persistence may only be switched on before the database is first used in the process; a
        // recreated activity (non-null bundle) skips it, and a repeat call on a fresh launch
        // throws DatabaseException, which is caught and printed only.
        if (bundle == null) {
            try {
                // Enables offline persistence; only allowed before the database is used
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
            } catch (final DatabaseException e) {
                e.printStackTrace();
            }
        }

        super.onCreate(bundle);

        // Full screen plus keep-screen-on, so the display does not sleep during a timed question.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_quiz);

        this.activityContext = this;
        secondaryLayout = (RelativeLayout) findViewById(R.id.relSec);
        timeLayout = (LinearLayout) findViewById(R.id.lineTime);
        secondaryLayout.setVisibility(View.VISIBLE);
        this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        backLayout = (RelativeLayout) findViewById(R.id.relBack);
        final ImageView imgVibrate = findViewById(R.id.imgVibrate);

        this.musicImage = findViewById(R.id.imgMusic);
        if (prefs.isMusic(getApplicationContext())) {
            musicImage.setBackgroundResource(R.drawable.ic_baseline_music_on);
        } else {
            musicImage.setBackgroundResource(R.drawable.ic_baseline_music_off);
        }

        musicImage.setOnClickListener(new ClickDispatcher2(15, this));

        downButton = (ImageView) findViewById(R.id.btnDown);
        backLayout.setOnClickListener(new ActivityClickListener(20, this));
        downButton.setOnClickListener(new ActionClickListener5(17, this));
        ((RelativeLayout) findViewById(R.id.lineBottom)).setOnClickListener(new ViewClickDispatcher3(14, this));

        activityContext = this;
        this.loginChecker = new NetworkChecker(this);

        scoreNoteLayout2 = (LinearLayout) findViewById(R.id.lineScoreNote2);
        scoreNoteLayout3 = (LinearLayout) findViewById(R.id.lineScoreNote3);
        scoreNoteLayout4 = (LinearLayout) findViewById(R.id.lineScoreNote4);
        logoLayout = (LinearLayout) findViewById(R.id.lineLogo);
        joinedUserText = (TextView) findViewById(R.id.txtJoinedUser);
        final TextView noteMain = (TextView) findViewById(R.id.txtNoteMain);
        descText = (TextView) findViewById(R.id.txtDesc);
        joinImage = (ImageView) findViewById(R.id.imgJoin);
        joinQuizLayout = (LinearLayout) findViewById(R.id.lineJoinQuiz);
        receivedLayout = (RelativeLayout) findViewById(R.id.relREcieved);
        timerProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        startProgress = (ProgressBar) findViewById(R.id.progress_start);
        startProgressBottom = (ProgressBar) findViewById(R.id.progress_start_bottom);
        timerLayout = (LinearLayout) findViewById(R.id.relMainfifTimer);
        startProgress.setProgress(this.progressValue);
        // The two start progress bars are each turned 90 degrees counter-clockwise about their
        // centre, and setFillAfter(true) holds them in that position after the animation ends.
        Animation anim = new RotateAnimation(0.0f, -90.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        Animation anim2 = new RotateAnimation(0.0f, -90.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim2.setFillAfter(true);
        startProgress.startAnimation(anim2);
        startProgressBottom.startAnimation(anim);
        // Secondary progress at 100 shows the full track behind each bar's primary progress.
        timerProgressBar.setSecondaryProgress(100);
        startProgress.setSecondaryProgress(100);
        startProgressBottom.setSecondaryProgress(100);
        final CircularImageView imgProfileMain = findViewById(R.id.imgProfileMain);
        final String otpPostedBy = prefs.getOtpPostedBy(this.getApplicationContext());
        // Without a profile image the player's initial is shown, taken from the first character of
        // the stored name; an empty name would throw at charAt(0).
        if (prefs.getQuizProfileImage(this.getApplicationContext()).equalsIgnoreCase("")) {
            imgProfileMain.setVisibility(View.GONE);
            findViewById(R.id.relProfileUser).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txtGettngUser)).setText(otpPostedBy);
            ((TextView) findViewById(R.id.txtTagUser)).setText("" + Character.toUpperCase(otpPostedBy.charAt(0)));
        } else {
            ((TextView) findViewById(R.id.txtGettngUser)).setText(otpPostedBy);
            imgProfileMain.setVisibility(View.VISIBLE);
            findViewById(R.id.relProfileUser).setVisibility(View.GONE);
            final RequestCreator request = Picasso.get().load(prefs.getQuizProfileImage(this.getApplicationContext()));
            request.fit();
            request.centerCrop();
            request.into(imgProfileMain, null);
        }
        this.timerDonut = (DonutProgress) findViewById(R.id.timer_progress);

        recyclerLayout = (LinearLayout) findViewById(R.id.lineRecycler);
        quizLayout = (LinearLayout) findViewById(R.id.lineQuiz);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        playerRecycler = (RecyclerView) findViewById(R.id.recycler_player);
        slotText1 = (TextView) findViewById(R.id.img0);
        slotText2 = (TextView) findViewById(R.id.img1);
        slotText3 = (TextView) findViewById(R.id.img2);
        slotText4 = (TextView) findViewById(R.id.img3);
        slotText5 = (TextView) findViewById(R.id.img4);
        slotText6 = (TextView) findViewById(R.id.img5);

        optionText1 = (TextView) this.findViewById(R.id.txtOpt1);
        optionText2 = (TextView) this.findViewById(R.id.txtOpt2);
        optionText3 = (TextView) this.findViewById(R.id.txtOpt3);
        optionText4 = (TextView) this.findViewById(R.id.txtOpt4);
        optionText5 = (TextView) this.findViewById(R.id.txtOpt5);
        optionText6 = (TextView) this.findViewById(R.id.txtOpt6);

        optionLabel1 = (TextView) this.findViewById(R.id.lbl1);
        optionLabel2 = (TextView) this.findViewById(R.id.lbl2);
        optionLabel3 = (TextView) this.findViewById(R.id.lbl3);
        optionLabel4 = (TextView) this.findViewById(R.id.lbl4);
        optionLabel5 = (TextView) this.findViewById(R.id.lbl5);
        optionLabel6 = (TextView) this.findViewById(R.id.lbl6);

        questionText = (TextView) this.findViewById(R.id.txQuestion);
        optionCard1 = (CardView) this.findViewById(R.id.relOpt1);
        // Each card gets its own listener class, constructed with this activity.
        optionCard1.setOnClickListener(new OnlineQuizClickListener(this));
        optionCard2 = (CardView) this.findViewById(R.id.relOpt2);
        optionCard2.setOnClickListener(new OnllineQuizStartClickListener(this));
        optionCard3 = (CardView) this.findViewById(R.id.relOpt3);
        optionCard3.setOnClickListener(new OnllineQuizSecondClickListener(this));
        optionCard4 = (CardView) this.findViewById(R.id.relOpt4);
        optionCard4.setOnClickListener(new OnllineQuizThirdClickListener(this));
        optionCard5 = (CardView) this.findViewById(R.id.relOpt5);
        optionCard5.setOnClickListener(new OnllineQuizFourthClickListener(this));
        optionCard6 = (CardView) this.findViewById(R.id.relOpt6);
        optionCard6.setOnClickListener(new OnllineQuizFifthClickListener(this));
        optionCard1.setClickable(true);
        optionCard2.setClickable(true);
        optionCard3.setClickable(true);
        optionCard4.setClickable(true);
        optionCard5.setClickable(true);
        optionCard6.setClickable(true);
        this.countdownText = (TextView) this.findViewById(R.id.txtCountTimer);
        this.scoreText = (TextView) this.findViewById(R.id.txtScoreMain);
        this.nextText = (TextView) this.findViewById(R.id.txtNxt);
        this.noteText = (TextView) this.findViewById(R.id.txtNote);
        this.noteText1 = (TextView) this.findViewById(R.id.txtNote1);
        noteText2 = (TextView) this.findViewById(R.id.txtNote2);
        noteText3 = (TextView) this.findViewById(R.id.txtNote3);
        noteText4 = (TextView) this.findViewById(R.id.txtNote4);
        this.timerDonut.setText("30");
        // Fades from opaque to clear in 500 ms; repeat count 2 with repeat mode 2 (REVERSE) plays
        // it three times: out, back in, out again.
        final Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(2);
        alphaAnimation.setRepeatMode(2);
        // Slides in from 500 px to the right and from 500 px to the left, each over 600 ms; all
        // three animations report to one QuestionAnimationListener.
        this.slideInAnimation = new TranslateAnimation(500.0f, 0.0f, 0.0f, 0.0f);
        this.slideInAnimation.setDuration(600L);
        this.slideOutAnimation = new TranslateAnimation(-500.0f, 0.0f, 0.0f, 0.0f);
        this.slideOutAnimation.setDuration(600L);
        this.slideInAnimation = new TranslateAnimation(500.0f, 0.0f, 0.0f, 0.0f);
        this.slideInAnimation.setDuration(600L);
        this.slideOutAnimation = new TranslateAnimation(-500.0f, 0.0f, 0.0f, 0.0f);
        this.slideOutAnimation.setDuration(600L);
        final QuestionAnimationListener animationListener = new QuestionAnimationListener(this);
        alphaAnimation.setAnimationListener(animationListener);
        this.slideOutAnimation.setAnimationListener(animationListener);
        this.slideInAnimation.setAnimationListener(animationListener);
        Date time = Calendar.getInstance().getTime();
        final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            dateFormat.format(time);
            System.out.println(time);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Without a network the activity keeps its bound views but no quiz data, Firebase
        // reference or timer is set up, so quizId and the node references stay null.
        if (!isNetworkAvailable()) {
            return;
        }
        // Opened from inside the app: the stored quiz date is cleared, and the quiz details are
        // fetched by the stored quiz id and handled by OnlineQuizDetailsCallback.
        if (getIntent().getBooleanExtra("QUIZ_FROM_APP", false)) {
            loadQuote();
            this.prefs.setQuizDate(this.getApplicationContext(), "");
            ApiClient.getService().getLevelById(this.prefs.getQuizId(this.getApplicationContext())).enqueue(new OnlineQuizDetailsCallback(this));
        } else {
            this.quizId = this.getIntent().getStringExtra("ID");
            this.firebaseTime = this.getIntent().getStringExtra("FIREBASETIME");
            this.dateString = this.getIntent().getStringExtra("DATE__");
            this.quizTitle = this.getIntent().getStringExtra("TITLE");
            // The node key is FIREBASETIME with '-', ':' and ' ' turned into '_', followed by ID:
            // "1-2 3:4" with ID "7" gives "1_2_3_47". A missing FIREBASETIME extra makes replace
            // throw NullPointerException.
            final String replace = this.getIntent().getStringExtra("FIREBASETIME").replace('-', '_').replace(':', '_').replace(' ', '_');
            // The player's score row sits under SCORE_PLAYER, then the key, then
            // prefs.getOtpPhone(); the other three references address the whole per-quiz node.
            this.scorePlayerRef = FirebaseDatabase.getInstance().getReference("SCORE_PLAYER").child(replace + "" + this.getIntent().getStringExtra("ID")).child(this.prefs.getOtpPhone(this.getApplicationContext()));
            this.playedUserRef = FirebaseDatabase.getInstance().getReference("GETTING_PLAYED_USER").child(replace + "" + this.getIntent().getStringExtra("ID"));
            this.joinedUserRef = FirebaseDatabase.getInstance().getReference("GETTING_JOINED_USER").child(replace + "" + this.getIntent().getStringExtra("ID"));
            this.scorePlayerQuery = FirebaseDatabase.getInstance().getReference("SCORE_PLAYER").child(replace + "" + this.getIntent().getStringExtra("ID"));
            this.scorePlayerQuery.orderByChild("score");
            final DatabaseReference playedUserRef = this.playedUserRef;
            // Added and changed children both append a PlayerInfo. loadNextQuestion empties the
            // list each question and a player's entry changes when they finish a question, so
            // playedUsers counts arrivals and updates since the last clear rather than distinct
            // players.
            final ChildEventListener playedUsersListener = new ChildEventListener(){
                public void onCancelled(DatabaseError error) {
                }

                public void onChildChanged(final DataSnapshot data, String previousChildName) {
                    // As with joined users, a missing image, name or quextionIndex value makes
                    // toString() throw.
                    final String obj = data.child("image").getValue().toString();
                    final String obj2 = data.child("name").getValue().toString();
                    final String obj3 = data.child("quextionIndex").getValue().toString();
                    final PlayerInfo e = new PlayerInfo(obj2, obj3, obj);
                    final OnllineQuizActivity activity = OnllineQuizActivity.this;
                    final ArrayList<PlayerInfo> playedUsers = activity.playedUsers;
                    playedUsers.add(e);
                    activity.playedCount = activity.playedUsers.size();
                }

                public void onChildMoved(DataSnapshot data, String previousChildName) {
                }

                public void onChildAdded(final DataSnapshot data, String previousChildName) {
                    final String obj = data.child("image").getValue().toString();
                    final String obj2 = data.child("name").getValue().toString();
                    final String obj3 = data.child("quextionIndex").getValue().toString();
                    final PlayerInfo e = new PlayerInfo(obj2, obj3, obj);
                    final OnllineQuizActivity activity = OnllineQuizActivity.this;
                    final ArrayList<PlayerInfo> playedUsers = activity.playedUsers;
                    playedUsers.add(e);
                    activity.playedCount = activity.playedUsers.size();
                }

                public void onChildRemoved(DataSnapshot data) {
                }
            };
            playedUserRef.addChildEventListener(playedUsersListener);
            ((TextView) this.findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("TITLE"));
            loadQuote();
            // With FROMJOIN the player joins now and the quiz schedule is requested, and the join
            // panel is filled from the IMG, RULELINE and DESC extras; otherwise the start panel is
            // shown and the ten-second countdown begins at once.
            if (getIntent().getBooleanExtra("FROMJOIN", false)) {
                joinQuiz();
                this.prefs.setQuizDate(this.getApplicationContext(), "");
                ApiClient.getService().getQuizTimeDay(quizId)
                        .enqueue(new OnllineQuizDateCallback(this));
                this.recyclerLayout.setVisibility(View.GONE);
                this.joinQuizLayout.setVisibility(View.VISIBLE);
                this.joinedUserText.setVisibility(View.VISIBLE);
                findViewById(R.id.lineLogo).setVisibility(View.VISIBLE);
                final RequestCreator f = Picasso.get().load(this.getIntent().getStringExtra("IMG"));
                f.fit();
                f.centerCrop();
                f.error(R.drawable.placeholder);
                f.placeholder(R.drawable.placeholder);
                f.into((ImageView) this.joinImage, null);
                ((TextView) findViewById(R.id.txtRuleLine)).setText(getIntent().getStringExtra("RULELINE"));
                ((TextView) findViewById(R.id.txtRuleLine)).setSelected(true);
                // setSelected(true) on the rule line above is what lets a marquee TextView scroll;
                // the description scrolls by touch through ScrollingMovementMethod.
                this.descText.setText(getIntent().getStringExtra("DESC"));
                this.descText.setMovementMethod(new ScrollingMovementMethod());
            } else {
                findViewById(R.id.relPr).setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.GONE);
                this.receivedLayout.setVisibility(View.GONE);
                findViewById(R.id.relPPPPPP).setVisibility(View.VISIBLE);
                this.startProgress.setVisibility(View.VISIBLE);
                this.timerLayout.setVisibility(View.VISIBLE);
                startCountdown();
            }
        }
    }
}
