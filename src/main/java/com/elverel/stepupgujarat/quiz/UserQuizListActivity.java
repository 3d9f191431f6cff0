/*
 * Lists the quizzes posted by the current user by calling getUserIdLevel with the stored OTP
 * phone; UserQuizListCallback handles the response. distributeQuizzes sorts a quiz list into three
 * shared static lists using BookmarkStore checks, then attaches the static adapters to the three
 * RecyclerViews. Most state is static so the callback and other classes can reach it through
 * instance and these fields. onCreate must run first because it assigns the recyclers and
 * levelHelper.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;

import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.QuizAdapter;
import app.quiz.QuizDetails;
import app.sync.BookmarkStore;

import java.util.ArrayList;

import retrofit2.Call;

public class UserQuizListActivity extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static UserQuizListActivity instance;
    @SuppressLint("StaticFieldLeak")
    public static QuizAdapter offlineAdapter;
    @SuppressLint("StaticFieldLeak")
    public static QuizAdapter otherAdapter;
    @SuppressLint("StaticFieldLeak")
    public static QuizAdapter liveAdapter;
    /**
     * Buckets filled by distributeQuizzes. Each call clears all three before refilling, so
     * repeated loads never leave duplicates.
     */
    public static final ArrayList<QuizDetails> unfilteredQuizzes = new ArrayList<>();
    /**
     * The only non-final list here; the empty-text retry clears it before reloading.
     */
    public static ArrayList<QuizDetails> displayedQuizzes = new ArrayList<>();
    public static final ArrayList<QuizDetails> liveQuizzes = new ArrayList<>();
    public static final ArrayList<QuizDetails> offlineQuizzes = new ArrayList<>();
    public static RecyclerView offlineRecycler, liveRecycler, otherRecycler;
    public RelativeLayout submitLayout, addLayout, greetingLayout;
    public static boolean isVisible = false;
    public TextView emptyText, titleText;
    public ProgressBar progressBar;
    public String headerTitle;
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    /**
     * Created in onCreate and read by distributeQuizzes, so distributing before onCreate throws
     * NullPointerException.
     */
    public static BookmarkStore levelHelper;

    /**
     * Reloads whenever a launched screen returns, whatever its result code.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> loadQuizzes());

    public static void finishActivity() {
        instance.finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_selection);
        instance = this;
        titleText = findViewById(R.id.txtQuizLable);
        TextView txtOther = findViewById(R.id.txtOther);
        emptyText = findViewById(R.id.txt);
        progressBar = findViewById(R.id.progress_bar);

        offlineRecycler = findViewById(R.id.recycler_offline);

        liveRecycler = findViewById(R.id.recycler_live);
        otherRecycler = findViewById(R.id.recycler_Other);
        submitLayout = findViewById(R.id.relSubmit);
        addLayout = findViewById(R.id.relFab);
        greetingLayout = findViewById(R.id.relGeetingQuestion);

        LinearLayout lineUserProfile = findViewById(R.id.lineUserProfile);
        lineUserProfile.setVisibility(View.GONE);
        greetingLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);
        // The language setting picks the header and message: 1 Gujarati, 3 English, 2 Hindi. Any
        // other value leaves headerTitle null and the message as set in the layout.
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            headerTitle = "તમારા દ્વારા પોસ્ટ કરાયેલી ક્વિઝ / ગેમ";
            titleText.setText("ક્વિઝ સફળતાપૂર્વક ઉમેરવામાં આવ્યું છે.");
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            headerTitle = "Quiz/Game Posted By You";
            titleText.setText("Quiz Has been successfully added.");
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            headerTitle = "आपके द्वारा पोस्ट की गई क्विज / गेम";
            titleText.setText("प्रश्नोत्तरी सफलतापूर्वक जो\u0921\u093c दी गई है|");
        }
        levelHelper = new BookmarkStore(instance);
        // The success message is visible only when the screen is opened with FROMSHARE true.
        boolean fromShare = getIntent().getBooleanExtra("FROMSHARE", false);
        if (fromShare)
            titleText.setVisibility(View.VISIBLE);
        else
            titleText.setVisibility(View.GONE);
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(headerTitle);
        RelativeLayout layRetry = findViewById(R.id.relBack);
        layRetry.setOnClickListener(view -> onBackPressed());
        // Tapping the empty-state text works as a retry: it clears the displayed list and requests
        // it again.
        emptyText.setOnClickListener(v -> {
            displayedQuizzes.clear();
            loadQuizzes();
        });
        NestedScrollView scrollView = findViewById(R.id.nested);
        final TextView titleLabel = findViewById(R.id.txtTitle);

        greetingLayout.setOnClickListener(view -> {
            Intent intent = new Intent(instance, GettingLevelActivity.class);
            startActivity(intent);
        });

        addLayout.setOnClickListener(view -> {
            Intent intent = new Intent(instance, AddQuizSelectionActivity.class);
            intent.putExtra("PROFILEUSER", true);
            startActivity(intent);
        });
        // Opens ShowQuestionActivity without FROMUSER true or FROMPROFILE, so that screen takes
        // its random-question path. The result launcher reloads this list on return.
        submitLayout.setOnClickListener(v -> {
            Intent intent = new Intent(UserQuizListActivity.instance, ShowQuestionActivity.class);
            intent.putExtra("ISOPEN", false);
            intent.putExtra("FROMUSER", false);
            intent.putExtra("ISUPDATE", true);
            intent.putExtra("TITLE", "Random Questions");
            resultLauncher.launch(intent);
        });

        loadQuizzes();
    }

    /**
     * Shows the spinner and queues the request for this phone's quizzes; the callback handles the
     * result.
     */
    public final void loadQuizzes() {
        progressBar.setVisibility(View.VISIBLE);
        Call<String> callInitialize = ApiClient.getService().getUserIdLevel(preferences.getOtpPhone(getApplicationContext()));
        callInitialize.enqueue(new UserQuizListCallback(UserQuizListActivity.this));
    }

    /**
     * The parameter shadows the static displayedQuizzes field, so only the argument is read and it
     * is never cleared here.
     */
    public static void distributeQuizzes(ArrayList<QuizDetails> displayedQuizzes) {
        unfilteredQuizzes.clear();
        offlineQuizzes.clear();
        liveQuizzes.clear();
        // The checks run in order: a quiz that is both bookmarked and marked two goes only to
        // offlineQuizzes, so each quiz lands in exactly one bucket.
        for (int i = 0; i < displayedQuizzes.size(); i++) {
            if (levelHelper.isQuizBookmarked(displayedQuizzes.get(i).getQuizInfoId())) {
                offlineQuizzes.add(displayedQuizzes.get(i));
            } else if (levelHelper.isQuizMarkedTwo(displayedQuizzes.get(i).getQuizInfoId())) {
                liveQuizzes.add(displayedQuizzes.get(i));
            } else {
                unfilteredQuizzes.add(displayedQuizzes.get(i));
            }
        }
        // The adapters are attached only after all three lists are rebuilt, using whatever static
        // adapter objects exist at that moment.
        offlineRecycler.setAdapter(otherAdapter);
        liveRecycler.setAdapter(liveAdapter);
        otherRecycler.setAdapter(offlineAdapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // isVisible is true from onStart until onStop.
        isVisible = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isVisible = false;
    }
}
