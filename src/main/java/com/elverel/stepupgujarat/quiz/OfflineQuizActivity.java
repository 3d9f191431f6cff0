/*
 * Runs a timed quiz screen. It requests a quote and the question list over the network, then shows
 * one question at a time with two to six shuffled options, and checks each tap against a
 * '#'-separated answer key. loadNextQuestion renders the question at currentIndex and starts a
 * QuizTimer in mode 2. onOptionSelected counts taps; once the count equals the question's required
 * answer count, it locks the cards, scores the question through updateScore and restarts the timer
 * in mode 3 with the question's correct-answer time. Per-question counters are reset by
 * loadNextQuestion, while totalScore, correctCount and elapsedTime build up across questions and
 * are handed to OfflineCompleteActivity once currentIndex reaches the end of the list.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.quiz.QuizTimer;
import app.quiz.ScoreAnimationCallback;
import app.quiz.QuizQuestion;
import app.quiz.OfflineQuizQuoteCallback;
import app.quiz.OfflineQuizLoadCallback;

import app.callbacks2.DialogClickDispatcher;
import app.callbacks2.DialogActionListener2;

import app.network.ApiClient;
import app.prefs.PreferenceStore;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import androidx.core.content.ContextCompat;

/**
 * Views and counters are public fields so that the objects built with this instance (timer,
 * network callbacks, animation and dialog listeners) can read and change quiz state. Nothing in
 * this class increments currentIndex; it is only read as the position of the question being shown.
 */
public class OfflineQuizActivity extends AppCompatActivity {
    /**
     * optionText1..6 pair with cardOpt1..6 and labelText1..6 by number, and receive the shuffled
     * options at positions 0..5 in that order.
     */
    public TextView questionText, optionText1, optionText2, optionText3, optionText4, optionText5, optionText6;
    public androidx.cardview.widget.CardView  cardOpt1, cardOpt2, cardOpt3, cardOpt4, cardOpt5, cardOpt6;
    public TextView labelText1, labelText2, labelText3, labelText4, labelText5, labelText6;
    /**
     * All six icon views are hidden again each time a new question is rendered.
     */
    public TextView iconText1, iconText2, iconText3, iconText4, iconText5,iconText0 ;
    public LinearLayout recyclerLayout, quizLayout;

    public TextView countTimerText, nextText, noteText, feedbackText;
    public AlertDialog exitDialog;
    public RelativeLayout secondsLayout;
    public ImageView musicToggle;
    public Vibrator vibrationService;
    public LinearLayout offlineProgressLayout;
    public RelativeLayout receivedLayout;
    public ProgressBar timerProgress, bottomProgress, offlineStartProgress, bottomStartProgress;
    /**
     * Set to this in onCreate so the static loadNextQuestion can reach an application context
     * through the instance it is given.
     */
    public OfflineQuizActivity selfActivity;
    /**
     * Zero-based position in questions of the question on screen; the option click lambdas read it
     * at tap time.
     */
    public int currentIndex = 0;

    public QuizTimer questionTimer;
    /**
     * A currentIndex equal to or past the size of this list counts as completion, so an empty list
     * sends loadNextQuestion straight to the result screen.
     */
    public final ArrayList<QuizQuestion> questions = new ArrayList<>();

    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Reset to 0 for each question; updateScore copies it into bonusPoints and adds it to the
     * total only for a correct answer.
     */
    public int pendingPoints = 0;
    public int bonusPoints = 0;

    /**
     * Sum of getCorrectAnsTime values of the questions whose answers were completed, not a
     * measured duration; passed on as TAKENTIME.
     */
    public long elapsedTime = 0;
    /**
     * loadNextQuestion picks an index with nextInt(4), so this array must keep exactly four
     * entries or that bound must change with it.
     */
    public final Integer[] backgroundDrawables = {
            R.drawable.quiz_back1,
            R.drawable.quiz_back2,
            R.drawable.quiz_back4,
            R.drawable.quiz_back6
    };
    /**
     * True only when every token of the answer key has been matched by a distinct selected option
     * text.
     */
    public boolean answeredCorrectly = false;
    /**
     * Armed by every startQuestionTimer call and cleared right after a question is scored, so one
     * timer run scores at most once.
     */
    public boolean awaitingScore = false;
    public boolean quizPaused = false;


    public long totalScore = 0;
    /**
     * Base points of the last correctly scored question; reset to 0 per question and shown in
     * txtCorrectPoint after a wrong tap.
     */
    public long lastBonus = 0;

    public MediaPlayer playerTime, playerNext;
    public MediaPlayer wrongSoundPlayer, timeUpSoundPlayer;

    public ImageView frameImage;

    /**
     * Counts taps, not distinct cards: a card stays clickable until the count reaches the required
     * answer count, so tapping the same card twice counts twice.
     */
    public int selectedCount = 0;
    public CardView selectedCard;
    public int questionSeconds = 0;
    public int correctCount = 0;
    /**
     * Distinct option texts that matched a key token, compared with the key's token count to
     * decide correctness.
     */
    public final ArrayList<String> selectedAnswers = new ArrayList<>();
    public boolean answerLocked = false;
    public boolean timerPaused = false;
    public int questionScore = 0;      // streak bonus: grows by 10 per correct answer, reset to 0 on a wrong one
    /**
     * Compared with the notification stream volume; the select and new-question sounds play only
     * when that volume is not zero.
     */
    public static final int ZERO = 0;
    public TextView joinedUserText;
    public ParticleSystem sessionHelper;

    /**
     * Resets both bottom progress bars and starts a new QuizTimer lasting totalSeconds seconds;
     * for example "15" gives 15000 ms. totalSeconds must parse as a decimal int, or
     * Integer.parseInt throws NumberFormatException. Mode 2 is used when a question opens, and
     * mode 3 after its answers are complete.
     */
    public final void startQuestionTimer(int timerMode, String totalSeconds) {
        bottomStartProgress.setMax(100);
        bottomStartProgress.setProgress(1);

        bottomProgress.setMax(100);
        bottomProgress.setProgress(0);
        // The mode-3 run started after scoring re-arms this as well, but by then all cards are
        // unclickable, so no further tap can score that question again.
        awaitingScore = true;

        // The millisecond value is computed in int arithmetic, so any value above 2147483 seconds
        // would overflow.
        questionTimer = new QuizTimer(this, Integer.parseInt(totalSeconds) * 1000, totalSeconds, timerMode);
        questionTimer.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen plus keep-screen-on, so the display does not dim or lock during a timed
        // question.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_quiz);

        frameImage=findViewById(R.id.imgFrame);
        TextView startTimerText = findViewById(R.id.txtCountTimerStartOffline);
        timerProgress = findViewById(R.id.progress);
        offlineStartProgress = findViewById(R.id.progress_start_offline);
        final RotateAnimation top = new RotateAnimation(
                0, -90,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        offlineStartProgress.startAnimation(top);
        offlineStartProgress.setSecondaryProgress(100);
        offlineStartProgress.setProgress(0);
        vibrationService = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        secondsLayout = findViewById(R.id.relSec);
        LinearLayout timeLayout = findViewById(R.id.lineTime);
        offlineProgressLayout = findViewById(R.id.lineOfflineProgress);
        secondsLayout.setVisibility(View.VISIBLE);
        RelativeLayout back = findViewById(R.id.relBack);
        // The on-screen back control finishes at once, without the confirmation dialog that
        // onBackPressed shows.
        back.setOnClickListener(view -> finish());
        offlineProgressLayout.setVisibility(View.VISIBLE);
        // The frame picture comes from the "IMAGE" extra of the launching intent.
        Picasso.get().load(getIntent().getStringExtra("IMAGE")).into(frameImage, null);
        selfActivity = this;
        // Hide live badge for offline quiz
        TextView liveBadge = findViewById(R.id.txtLive);
        liveBadge.setVisibility(View.GONE);
        TextView userCount = findViewById(R.id.txtJoinedUser);
        joinedUserText = userCount;
        TextView allUserName = findViewById(R.id.txtDesc);
        ImageView joinQuiz = findViewById(R.id.imgJoin);
        LinearLayout clickJoin = findViewById(R.id.lineJoinQuiz);
        receivedLayout = findViewById(R.id.relREcieved);
        bottomProgress = findViewById(R.id.progressbar);
        bottomStartProgress = findViewById(R.id.progress_start_bottom);
        LinearLayout timerLayout = findViewById(R.id.relMainfifTimer);
        RelativeLayout mainLayout = findViewById(R.id.relllll);
        final RotateAnimation bottom = new RotateAnimation(
                0, -90,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        final RotateAnimation middle1 = new RotateAnimation(
                0, -90,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // setFillAfter keeps the -90 degree rotation once the animation ends instead of snapping
        // back to 0.
        bottom.setFillAfter(true);
        middle1.setFillAfter(true);
        bottomProgress.setSecondaryProgress(100);
        bottomStartProgress.startAnimation(bottom);
        bottomStartProgress.setSecondaryProgress(100);
        String userName = prefs.getOtpPostedBy(selfActivity.getApplicationContext());
        // With no stored profile image the first character of the name is shown uppercased, e.g. a
        // name starting with 'k' shows "K"; otherwise the picture is loaded with Picasso.
        if (prefs.getQuizProfileImage(selfActivity.getApplicationContext()).equalsIgnoreCase("")) {
            findViewById(R.id.imgProfileMain).setVisibility(View.GONE);
            findViewById(R.id.relProfileUser).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txtGettngUser)).setText(userName);
            ((TextView) findViewById(R.id.txtTagUser)).setText("" + Character.toUpperCase(userName.charAt(0)));
        } else {
            ((TextView) findViewById(R.id.txtGettngUser)).setText(userName);
            findViewById(R.id.imgProfileMain).setVisibility(View.VISIBLE);
            findViewById(R.id.relProfileUser).setVisibility(View.GONE);
            Picasso.get().load(prefs.getQuizProfileImage(selfActivity.getApplicationContext())).into(findViewById(R.id.imgProfileMain), null);
        }
        cardOpt1 = findViewById(R.id.relOpt1);
        cardOpt2 = findViewById(R.id.relOpt2);
        cardOpt3 = findViewById(R.id.relOpt3);
        cardOpt4 = findViewById(R.id.relOpt4);
        cardOpt5 = findViewById(R.id.relOpt5);
        cardOpt6 = findViewById(R.id.relOpt6);
        countTimerText = findViewById(R.id.txtCountTimer);
        // Score UI exists in offline layout as txtScoreMain
        TextView scoreText = findViewById(R.id.txtScoreMain);
        nextText = findViewById(R.id.txtNxt);
        noteText = findViewById(R.id.txtNote);
        feedbackText = findViewById(R.id.txtNote1);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerLayout = findViewById(R.id.lineRecycler);
        quizLayout = findViewById(R.id.lineQuiz);

        // Option icon letters and texts
        iconText0 = findViewById(R.id.img0);
        iconText1 = findViewById(R.id.img1);
        iconText2 = findViewById(R.id.img2);
        iconText3 = findViewById(R.id.img3);
        iconText4 = findViewById(R.id.img4);
        iconText5 = findViewById(R.id.img5);
        optionText1 = findViewById(R.id.txtOpt1);
        optionText2 = findViewById(R.id.txtOpt2);
        optionText3 = findViewById(R.id.txtOpt3);
        optionText4 = findViewById(R.id.txtOpt4);
        optionText5 = findViewById(R.id.txtOpt5);
        optionText6 = findViewById(R.id.txtOpt6);
        labelText1 = findViewById(R.id.lbl1);
        labelText2 = findViewById(R.id.lbl2);
        labelText3 = findViewById(R.id.lbl3);
        labelText4 = findViewById(R.id.lbl4);
        labelText5 = findViewById(R.id.lbl5);
        labelText6 = findViewById(R.id.lbl6);
        questionText = findViewById(R.id.txQuestion);

        // Each lambda reads the currentIndex field when tapped, not when it is registered, so it
        // always scores against the question currently on screen.
        cardOpt1.setOnClickListener(v -> onOptionSelected(optionText1, cardOpt1, currentIndex));
        cardOpt2.setOnClickListener(v -> onOptionSelected(optionText2, cardOpt2, currentIndex));
        cardOpt3.setOnClickListener(v -> onOptionSelected(optionText3, cardOpt3, currentIndex));
        cardOpt4.setOnClickListener(v -> onOptionSelected(optionText4, cardOpt4, currentIndex));
        cardOpt5.setOnClickListener(v -> onOptionSelected(optionText5, cardOpt5, currentIndex));
        cardOpt6.setOnClickListener(v -> onOptionSelected(optionText6, cardOpt6, currentIndex));

        cardOpt1.setClickable(true);
        cardOpt2.setClickable(true);
        cardOpt3.setClickable(true);
        cardOpt4.setClickable(true);
        cardOpt5.setClickable(true);
        cardOpt6.setClickable(true);

        String quizTitle = getIntent().getStringExtra("TITLE");
        ((TextView) findViewById(R.id.txtTitle)).setText(quizTitle);
        ImageView vibrateToggle = findViewById(R.id.imgVibrate);

        musicToggle = findViewById(R.id.imgMusic);
        // The icon mirrors the stored music preference. The toggle only flips the preference, and
        // both sound sites read it on every play, so a change applies from the next sound.
        if (prefs.isMusic(selfActivity.getApplicationContext())) {
            musicToggle.setBackgroundResource(R.drawable.ic_baseline_music_on);
        } else {
            musicToggle.setBackgroundResource(R.drawable.ic_baseline_music_off);
        }
        musicToggle.setOnClickListener(view -> {
            if (prefs.isMusic(getApplicationContext())) {
                prefs.setMusicEnabled(false, getApplicationContext());
                musicToggle.setBackgroundResource(R.drawable.ic_baseline_music_off);
            } else {
                prefs.setMusicEnabled(true, getApplicationContext());
                musicToggle.setBackgroundResource(R.drawable.ic_baseline_music_on);
            }
        });

        // The quote is requested alongside the questions; OfflineQuizQuoteCallback receives this
        // activity.
        fetchQuote();

        // The card timer and joined-user count are hidden on this screen, while the circular timer
        // progress stays shown.
        RelativeLayout relCardTimer = findViewById(R.id.relCardTimer);
        relCardTimer.setVisibility(View.GONE);
        userCount.setVisibility(View.GONE);
        timerProgress.setVisibility(View.VISIBLE);
        // Loads the question list for the quiz named by the "ID" extra.
        getQuusetion();

    }

    /**
     * Enqueues the offline quiz request for the "ID" intent extra; the result is handled
     * asynchronously by OfflineQuizLoadCallback, which is given this activity.
     */
    private void getQuusetion() {
        ApiClient.getService().goQuizOffline(getIntent().getStringExtra("ID")).enqueue(new OfflineQuizLoadCallback(this));
    }

    /**
     * Enqueues the quote request; OfflineQuizQuoteCallback receives this activity.
     */
    private void fetchQuote() {
        ApiClient.getService().getResultThought().enqueue(new OfflineQuizQuoteCallback(this));
    }

    /**
     * Renders the question at act.currentIndex, or opens the completion screen once the index
     * reaches the list size. It does not move the index itself, so a caller must set currentIndex
     * before calling. Each call clears the per-question state first, so tap counts and bonuses
     * never carry over between questions.
     */
    public static void loadNextQuestion(OfflineQuizActivity act) {
        // Reset state for new question
        act.answerLocked = false;
        act.timerPaused = false;
        // Stops any vibration still running from the previous question.
        if (act.vibrationService.hasVibrator()) {
            act.vibrationService.cancel();
        }
        Context context = act.selfActivity.getApplicationContext();
        // The new-question sound is created once and reused; MediaPlayer.create returns null when
        // it cannot prepare the resource, which is why start is null-checked.
        if (act.prefs.isMusic(context)) {
            AudioManager audioManager = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            if (streamVolume != ZERO) { //check the system volume
                if (act.newQuestionPlayer == null) {
                    act.newQuestionPlayer = MediaPlayer.create(act.selfActivity, R.raw.newquestion);
                }
                if (act.newQuestionPlayer != null) act.newQuestionPlayer.start();
            }
        }
        // Per-question scoring state starts fresh; totalScore, correctCount and elapsedTime are
        // deliberately left untouched.
        act.lastBonus = 0;
        act.selectedAnswers.clear();
        act.noteText.setVisibility(View.INVISIBLE);
        act.findViewById(R.id.lineScoreBottom).setVisibility(View.GONE);
        act.findViewById(R.id.progressbar).setVisibility(View.VISIBLE);
        act.findViewById(R.id.relOCnt).setVisibility(View.VISIBLE);
        act.selectedCount = 0;
        act.pendingPoints = 0;
        act.bonusPoints = 0;
        // Past the last question, the results go to OfflineCompleteActivity: correct count and
        // question count as ints, elapsedTime as a long, totalScore as a String.
        if (act.currentIndex >= act.questions.size()) {
            // Completed all questions
            Intent result = new Intent(act.selfActivity, OfflineCompleteActivity.class);
            result.putExtra("CORRECT_ANS", act.correctCount);
            result.putExtra("QUIZ_ID", act.getIntent().getStringExtra("QUIZ_ID"));
            result.putExtra("TOTALQUE", act.questions.size());
            result.putExtra("TAKENTIME", act.elapsedTime);
            result.putExtra("totalScore", "" + act.totalScore);
            result.putExtra("QUIZ_TITLE", act.getIntent().getStringExtra("TITLE"));
            // Calling finish removes the quiz from the back stack, so pressing back on the result
            // screen does not return here.
            act.finish();
            act.startActivity(result);
        } else if (act.currentIndex < act.questions.size()) {
            act.answeredCorrectly = false;
            act.recyclerLayout.setVisibility(View.GONE);
            act.iconText0.setVisibility(View.GONE);
            act.iconText1.setVisibility(View.GONE);
            act.iconText2.setVisibility(View.GONE);
            act.iconText3.setVisibility(View.GONE);
            act.iconText4.setVisibility(View.GONE);
            act.iconText5.setVisibility(View.GONE);
            act.quizLayout.setVisibility(View.VISIBLE);
            TextView live = act.findViewById(R.id.txtLive);
            YoYo.with(Techniques.Flash).duration(2800).repeat(YoYo.INFINITE).playOn(live);
            act.receivedLayout.setVisibility(View.GONE);
            ((TextView) act.findViewById(R.id.txtTitle)).setVisibility(View.VISIBLE);

            YoYo.with(Techniques.FadeInLeft).duration(800).playOn(act.cardOpt1);
            YoYo.with(Techniques.FadeInRight).duration(800).playOn(act.cardOpt2);
            YoYo.with(Techniques.FadeInLeft).duration(800).playOn(act.cardOpt3);
            YoYo.with(Techniques.FadeInRight).duration(800).playOn(act.cardOpt4);
            YoYo.with(Techniques.FadeInLeft).duration(800).playOn(act.cardOpt5);
            YoYo.with(Techniques.FadeInRight).duration(800).playOn(act.cardOpt6);
            act.cardOpt1.setClickable(true);
            act.cardOpt2.setClickable(true);
            act.cardOpt3.setClickable(true);
            act.cardOpt4.setClickable(true);
            act.cardOpt5.setClickable(true);
            act.cardOpt6.setClickable(true);

            act.optionText1.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.optionText2.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.optionText3.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.optionText4.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.optionText5.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.optionText6.setTextColor(ContextCompat.getColor(act, R.color.text_primary));

            act.labelText1.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.labelText2.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.labelText3.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.labelText4.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.labelText5.setTextColor(ContextCompat.getColor(act, R.color.text_primary));
            act.labelText6.setTextColor(act.getResources().getColor(R.color.text_primary));

            final Random random = new Random();
            // Chooses one of the four backgrounds at random for each question.
            int randomIndex = random.nextInt(4);
            act.findViewById(R.id.relMain).setBackgroundResource(
                    act.backgroundDrawables[randomIndex]
            );
            // Shown as 1-based, e.g. index 2 of 10 questions reads "3" and " / 10".
            int questionNo = act.currentIndex + 1;
            ((TextView) act.findViewById(R.id.txtTitleOut1)).setText("" + questionNo);
            ((TextView) act.findViewById(R.id.txtTitleOut)).setText(" / " + act.questions.size());
            // getAnsTime must be an integer string; it sets questionSeconds and the mode-2 timer
            // length.
            act.questionSeconds = Integer.parseInt(act.questions.get(act.currentIndex).getAnsTime());
            act.startQuestionTimer(2, act.questions.get(act.currentIndex).getAnsTime());

            // A single-answer question hides the prompt; a key of size 2 shows "Please Select 2
            // Answers!!!" with a short Tada animation.
            if (act.questions.get(act.currentIndex).getRightAnsSize() == 1) {
                act.findViewById(R.id.txtSelect).setVisibility(View.GONE);
            } else {
                act.findViewById(R.id.txtSelect).setVisibility(View.VISIBLE);
                YoYo.with(Techniques.Tada).repeat(2).playOn(act.findViewById(R.id.txtSelect));
                ((TextView) act.findViewById(R.id.txtSelect)).setText("Please Select " + act.questions.get(act.currentIndex).getRightAnsSize() + " Answers!!!");
            }
            // An empty question string hides the text view, leaving only the image if there is
            // one.
            if (act.questions.get(act.currentIndex).getQuestion().equalsIgnoreCase("")) {
                act.questionText.setVisibility(View.GONE);
            } else {
                act.questionText.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the Spanned from Html.fromHtml into a plain String,
                // so entities are decoded but styling is dropped.
                act.questionText.setText("" +
                        Html.fromHtml(
                                act.questions.get(act.currentIndex).getQuestion()));
            }
            if (act.questions.get(act.currentIndex).getImage().equalsIgnoreCase("")) {
                act.findViewById(R.id.imgQueston).setVisibility(View.GONE);
            } else {
                act.findViewById(R.id.imgQueston).setVisibility(View.VISIBLE);
                // Placeholder and error images cover slow or failed loads; fit plus centerCrop
                // scales the picture to the view bounds.
                RequestCreator request = Picasso.get().load(act.questions.get(act.currentIndex).getImage());
                request.error(R.drawable.placeholder);
                request.placeholder(R.drawable.placeholder);
                request.fit();
                request.centerCrop();
                request.into((ImageView) act.findViewById(R.id.imgQueston), null);
            }
            // Option Layout
            String optionC = "" + act.questions.get(act.currentIndex).getAns3();
            String optionD = "" + act.questions.get(act.currentIndex).getAns4();
            String optionE = "" + act.questions.get(act.currentIndex).getAns5();
            String optionF = "" + act.questions.get(act.currentIndex).getAns6();
            final ArrayList<String> options = new ArrayList<>();
            if (optionC.equalsIgnoreCase("")) {
                options.add(act.questions.get(act.currentIndex).getAns1());
                options.add(act.questions.get(act.currentIndex).getAns2());
            } else if (optionD.equalsIgnoreCase("")) {
                options.add(act.questions.get(act.currentIndex).getAns1());
                options.add(act.questions.get(act.currentIndex).getAns2());
                options.add(act.questions.get(act.currentIndex).getAns3());
            } else if (optionE.equalsIgnoreCase("")) {
                options.add(act.questions.get(act.currentIndex).getAns1());
                options.add(act.questions.get(act.currentIndex).getAns2());
                options.add(act.questions.get(act.currentIndex).getAns3());
                options.add(act.questions.get(act.currentIndex).getAns4());
            } else if (optionF.equalsIgnoreCase("")) {
                options.add(act.questions.get(act.currentIndex).getAns1());
                options.add(act.questions.get(act.currentIndex).getAns2());
                options.add(act.questions.get(act.currentIndex).getAns3());
                options.add(act.questions.get(act.currentIndex).getAns4());
                options.add(act.questions.get(act.currentIndex).getAns5());
            } else {
                options.add(act.questions.get(act.currentIndex).getAns1());
                options.add(act.questions.get(act.currentIndex).getAns2());
                options.add(act.questions.get(act.currentIndex).getAns3());
                options.add(act.questions.get(act.currentIndex).getAns4());
                options.add(act.questions.get(act.currentIndex).getAns5());
                options.add(act.questions.get(act.currentIndex).getAns6());
            }
            // Shuffling changes only the display order; onOptionSelected matches by text, so the
            // shuffle does not affect scoring.
            Collections.shuffle(options);
            // The weights are 3.0, 2.0, 1.5, 1.2 and 1.0 for 2 to 6 cards, so the visible cards'
            // weights always sum to 6.0 and each row of options fills the same share of space.
            LinearLayout.LayoutParams oneLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f);
            LinearLayout.LayoutParams twoLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f);
            LinearLayout.LayoutParams fourParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f);
            LinearLayout.LayoutParams fiveParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f);
            LinearLayout.LayoutParams sixParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            oneLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            twoLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            fourParams.gravity = Gravity.CENTER_VERTICAL;
            fiveParams.gravity = Gravity.CENTER_VERTICAL;
            sixParams.gravity = Gravity.CENTER_VERTICAL;
            oneLayoutParams.setMargins(0, 3, 0, 3);
            twoLayoutParams.setMargins(0, 3, 0, 3);
            fourParams.setMargins(0, 3, 0, 3);
            fiveParams.setMargins(0, 3, 0, 3);
            sixParams.setMargins(0, 3, 0, 3);
            // Uses the same branch tests as the option list above, so the number of visible cards
            // always equals options.size() and each get stays in range.
            if (optionC.equalsIgnoreCase("")) {
                act.cardOpt1.setVisibility(View.VISIBLE);
                act.cardOpt2.setVisibility(View.VISIBLE);
                act.cardOpt3.setVisibility(View.GONE);
                act.cardOpt4.setVisibility(View.GONE);
                act.cardOpt5.setVisibility(View.GONE);
                act.cardOpt6.setVisibility(View.GONE);
                act.cardOpt1.setLayoutParams(oneLayoutParams);
                act.cardOpt2.setLayoutParams(oneLayoutParams);
                act.optionText1.setText(options.get(0));
                act.optionText2.setText(options.get(1));
                // Cards are repainted white here because onOptionSelected paints tapped cards red
                // and nothing else clears that colour.
                act.cardOpt1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt2.setCardBackgroundColor(Color.parseColor("#ffffff"));
            } else if (optionD.equalsIgnoreCase("")) {
                act.cardOpt1.setVisibility(View.VISIBLE);
                act.cardOpt2.setVisibility(View.VISIBLE);
                act.cardOpt3.setVisibility(View.VISIBLE);
                act.cardOpt4.setVisibility(View.GONE);
                act.cardOpt5.setVisibility(View.GONE);
                act.cardOpt6.setVisibility(View.GONE);
                act.cardOpt1.setLayoutParams(twoLayoutParams);
                act.cardOpt2.setLayoutParams(twoLayoutParams);
                act.cardOpt3.setLayoutParams(twoLayoutParams);
                act.optionText1.setText(options.get(0));
                act.optionText2.setText(options.get(1));
                act.optionText3.setText(options.get(2));
                act.cardOpt1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt3.setCardBackgroundColor(Color.parseColor("#ffffff"));
            } else if (optionE.equalsIgnoreCase("")) {
                act.cardOpt1.setVisibility(View.VISIBLE);
                act.cardOpt2.setVisibility(View.VISIBLE);
                act.cardOpt3.setVisibility(View.VISIBLE);
                act.cardOpt4.setVisibility(View.VISIBLE);
                act.cardOpt5.setVisibility(View.GONE);
                act.cardOpt6.setVisibility(View.GONE);
                act.cardOpt1.setLayoutParams(fourParams);
                act.cardOpt2.setLayoutParams(fourParams);
                act.cardOpt3.setLayoutParams(fourParams);
                act.cardOpt4.setLayoutParams(fourParams);
                act.optionText1.setText(options.get(0));
                act.optionText2.setText(options.get(1));
                act.optionText3.setText(options.get(2));
                act.optionText4.setText(options.get(3));
                act.cardOpt1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt4.setCardBackgroundColor(Color.parseColor("#ffffff"));

            } else if (optionF.equalsIgnoreCase("")) {
                act.cardOpt1.setVisibility(View.VISIBLE);
                act.cardOpt2.setVisibility(View.VISIBLE);
                act.cardOpt3.setVisibility(View.VISIBLE);
                act.cardOpt4.setVisibility(View.VISIBLE);
                act.cardOpt5.setVisibility(View.VISIBLE);
                act.cardOpt6.setVisibility(View.GONE);
                act.cardOpt1.setLayoutParams(fiveParams);
                act.cardOpt2.setLayoutParams(fiveParams);
                act.cardOpt3.setLayoutParams(fiveParams);
                act.cardOpt4.setLayoutParams(fiveParams);
                act.cardOpt5.setLayoutParams(fiveParams);
                act.optionText1.setText(options.get(0));
                act.optionText2.setText(options.get(1));
                act.optionText3.setText(options.get(2));
                act.optionText4.setText(options.get(3));
                act.optionText5.setText(options.get(4));
                act.cardOpt1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt4.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt5.setCardBackgroundColor(Color.parseColor("#ffffff"));

            } else {
                act.cardOpt1.setVisibility(View.VISIBLE);
                act.cardOpt2.setVisibility(View.VISIBLE);
                act.cardOpt3.setVisibility(View.VISIBLE);
                act.cardOpt4.setVisibility(View.VISIBLE);
                act.cardOpt5.setVisibility(View.VISIBLE);
                act.cardOpt6.setVisibility(View.VISIBLE);
                act.cardOpt1.setLayoutParams(sixParams);
                act.cardOpt2.setLayoutParams(sixParams);
                act.cardOpt3.setLayoutParams(sixParams);
                act.cardOpt4.setLayoutParams(sixParams);
                act.cardOpt5.setLayoutParams(sixParams);
                act.cardOpt6.setLayoutParams(sixParams);
                act.optionText1.setText(options.get(0));
                act.optionText2.setText(options.get(1));
                act.optionText3.setText(options.get(2));
                act.optionText4.setText(options.get(3));
                act.optionText5.setText(options.get(4));
                act.optionText6.setText(options.get(5));
                act.cardOpt1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt3.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt4.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt5.setCardBackgroundColor(Color.parseColor("#ffffff"));
                act.cardOpt6.setCardBackgroundColor(Color.parseColor("#ffffff"));


            }
            // Restores the question text colour for the new question.
            act.questionText.setTextColor(Color.parseColor("#212121"));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void onOptionSelected(TextView txtOption, CardView card, int i) {
        Context context = selfActivity.getApplicationContext();
        if (prefs.isMusic(context)) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            if (streamVolume != ZERO) {
                if (selectAnswerPlayer == null) {
                    selectAnswerPlayer = MediaPlayer.create(selfActivity, R.raw.selectanswer);
                }
                if (selectAnswerPlayer != null) {
                    selectAnswerPlayer.start();
                }
            }
        }

        if (vibrationService.hasVibrator()) {
            vibrationService.cancel();
        }
        // The tapped card is kept in a public field, where the objects built with this activity
        // can reach it.
        selectedCard = card;
        selectedCount += 1;

        // The answer key holds one or more correct option texts joined by '#', e.g. "Delhi#Mumbai"
        // for a two-answer question.
        String rightAns = questions.get(i).getRightAns();
        String correctTokenVal = rightAns.trim();
        findViewById(R.id.str).setVisibility(View.VISIBLE);

        // Reaching the required count blocks further taps on every card until loadNextQuestion
        // makes them clickable again.
        if (selectedCount == questions.get(i).getRightAnsSize()) {
            cardOpt1.setClickable(false);
            cardOpt2.setClickable(false);
            cardOpt3.setClickable(false);
            cardOpt4.setClickable(false);
            cardOpt5.setClickable(false);
            cardOpt6.setClickable(false);
            findViewById(R.id.txtSelect).setVisibility(View.GONE);
        }

        String[] stringArr = correctTokenVal.split("#");
        ArrayList<String> arr = new ArrayList<>(Arrays.asList(stringArr));

        // Compares the tapped text, trimmed and case-insensitively, with each key token; "mumbai "
        // matches "Mumbai". Both branches paint the card the same red and flash it, so the card
        // colour does not reveal correctness. The untrimmed text is stored at most once, so repeat
        // taps cannot inflate the match count.
        for (int j = 0; j < questions.get(i).getRightAnsSize(); j++) {
            if (arr.get(j).equalsIgnoreCase(txtOption.getText().toString().trim())) {
                questionText.setTextColor(Color.parseColor("#212121"));
                card.setCardBackgroundColor(getResources().getColor(R.color.click_red));
                YoYo.with(Techniques.Flash).playOn(card);
                if (!selectedAnswers.contains(txtOption.getText().toString())) {
                    selectedAnswers.add(txtOption.getText().toString());
                }
            } else {
                card.setCardBackgroundColor(getResources().getColor(R.color.click_red));
                YoYo.with(Techniques.Flash).playOn(card);
                questionText.setTextColor(Color.parseColor("#212121"));
            }
        }
        // Correct only when the distinct matches equal the token count; with key "A#B", selecting
        // A and B gives 2 == 2.
        answeredCorrectly = selectedAnswers.size() == arr.size();

        // Score the question only once per timer run
        if (selectedCount == questions.get(i).getRightAnsSize())
        if (awaitingScore) {
            // selectedCount is at least 1 after the increment above, so the outcome rests on
            // answeredCorrectly alone. A wrong final answer resets the streak to 0, so
            // updateScore(false) adds nothing.
            if (selectedCount != 0 && answeredCorrectly) {
                correctCount += 1;
                questionScore += 10;
                updateScore(true);
            } else {
                questionScore = 0;
                updateScore(false);
            }
            awaitingScore = false;
        }

        // Runs on every tap, not only the last one: after the first correct tap of a two-answer
        // question, answeredCorrectly is still false, so the note view appears with the unchanged
        // streak value.
        if (answeredCorrectly) {
            feedbackText.setTextColor(ContextCompat.getColor(this, R.color.teal_400));
            feedbackText.setVisibility(View.VISIBLE);
            feedbackText.setText("Greattt!!! You provided Right answer");
            YoYo.with(Techniques.Flash)
                    .repeat(2)
                    .onEnd(new ScoreAnimationCallback(this))
                    .playOn(feedbackText);
        } else {
            findViewById(R.id.lineScoreBottom).setVisibility(View.GONE);
            noteText.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txtBouns)).setText("0");
            ((TextView) findViewById(R.id.txtAnstrackInt)).setText("" + questionScore);
            ((TextView) findViewById(R.id.txtCorrectPoint)).setText("" + lastBonus);
        }
        // On the final tap the running timer is replaced. For example, a correct-answer time of
        // "5" adds 5 to elapsedTime and starts a 5000 ms mode-3 timer. getCorrectAnsTime must
        // parse as an int.
        if (selectedCount == questions.get(i).getRightAnsSize()) {
            elapsedTime = 0 + elapsedTime + Integer.parseInt(questions.get(i).getCorrectAnsTime());
            questionTimer.cancel();
            questionSeconds = Integer.parseInt(questions.get(i).getCorrectAnsTime());
            startQuestionTimer(3, questions.get(i).getCorrectAnsTime());
        }
    }

    /**
     * Created on first use and reused afterwards; null when MediaPlayer.create could not prepare
     * the sound.
     */
    public MediaPlayer selectAnswerPlayer, newQuestionPlayer;

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(selfActivity);
        builder.setMessage("Are you Sure you want to exit?");

        builder.setPositiveButton("Yes", new DialogClickDispatcher(this, 1));
        builder.setNegativeButton("No", new DialogActionListener2(3));
        builder.create().show();
    }

    @Override
    public final void onStop() {
        if (vibrationService.hasVibrator()) {
            vibrationService.cancel();
        }

        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDestroy() {
        if (vibrationService.hasVibrator()) {
            vibrationService.cancel();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    public final void updateScore(boolean isCorrect) {
        bonusPoints = pendingPoints;
        if (isCorrect) {
            // getPointQuestion must parse as an int; the value is both stored as lastBonus and
            // added to the total.
            lastBonus = Integer.parseInt(questions.get(currentIndex).getPointQuestion());
            totalScore = totalScore + Integer.parseInt(questions.get(currentIndex).getPointQuestion()) + questionScore;
            totalScore = totalScore + bonusPoints;
        } else {
            totalScore = totalScore + questionScore;
        }
        ((TextView)findViewById(R.id.txtLblll)).setText("Total Score : ");
        ((TextView)findViewById(R.id.txtScoreOff)).setText("" + totalScore);
    }

}
