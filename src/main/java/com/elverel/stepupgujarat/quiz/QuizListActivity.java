/*
 * Builds the quiz selection screen: onCreate wires the views, the headings for the chosen
 * language, an optional banner ad and the navigation buttons, then calls loadQuizzes(true).
 * loadQuizzes fetches the level list into the vertical live recycler. On that initial load it
 * always chains into requestQuizzes, whether the fetch succeeds, fails or returns unparsable JSON.
 * requestQuizzes fetches user-added quizzes and hands the response to QuizListCallback. Tapping
 * the title reruns only requestQuizzes, and back-navigation resets the timer state of the
 * adapter's current live row.
 */
package com.elverel.stepupgujarat.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;

import app.callbacks.MediaUtils;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.EmptyRunnable;
import app.quiz.Marker;
import app.quiz.QuizAdapter;
import app.quiz.QuizDetails;
import app.quiz.QuizListAdapter;

import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;

public class QuizListActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * Set to this in onCreate, then used as the Context for intents and as the activity passed to
     * requestQuizzes.
     */
    public QuizListActivity activity;
    public RecyclerView liveRecycler, offlineRecycler;
    public QuizListAdapter adapter;
    public ProgressBar progressBar;
    public TextView titleView;
    public String title, subtitle;
    public RelativeLayout fabLayout,greetingLayout;
    public QuizItemListener adapterListener;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public RelativeLayout submitLayout;
    public AdView adView;
    /**
     * Replaced wholesale by each parsed level-list response; onBackPressed skips its cleanup while
     * this list is empty.
     */
    public ArrayList<QuizDetails> quizList = new ArrayList<>();
    /**
     * Cleared when the title is tapped, just before user quizzes are requested again.
     */
    public final ArrayList<QuizDetails> cachedQuizzes = new ArrayList<>();
    /**
     * Read by the offline grid's span lookup to decide how many columns each position spans.
     */
    public QuizAdapter viewTypeProvider;
    public ArrayList<QuizDetails> pendingQuizzes = new ArrayList<>();

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; the result callback is empty, so a returning screen changes
     * nothing here.
     */
    public final ActivityResultLauncher<Intent> showQuestionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
            });

    @Override
    public final void onBackPressed() {
        // The default back handling runs first; the timer cleanup below follows it.
        super.onBackPressed();
        if (adapter != null && quizList.size() != 0) {
            QuizListAdapter adapter = this.adapter;
            // The OR is nonzero when either the handler or the ticker of the current row is set.
            int active = (adapter.currentHolder.handler != null ? 1 : 0) |
                    (adapter.currentHolder.ticker != null ? 1 : 0);
            if (active != 0) {
                QuizListAdapter.QuizViewHolder holder = adapter.currentHolder;
                Handler handler = holder.handler;
                // Passing null removes every pending callback and message posted to this handler,
                // not only the ticker.
                handler.removeCallbacksAndMessages(null);
                adapter = this.adapter;
                QuizListAdapter.QuizViewHolder current = adapter.currentHolder;
                current.handler.removeCallbacks(current.ticker);
                adapter = this.adapter;
                current = adapter.currentHolder;
                // Reposting the ticker with zero delay lets it run once more right away on the old
                // handler.
                current.handler.postDelayed(current.ticker, 0L);
                // The holder then gets a fresh main-looper handler and an EmptyRunnable ticker, so
                // code that later reads these fields uses new objects, not the old pair.
                adapter.currentHolder.handler = new Handler(Looper.getMainLooper());
                QuizListAdapter quizListAdapter = this.adapter;
                quizListAdapter.currentHolder.ticker = new EmptyRunnable();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_selection);

        activity = QuizListActivity.this;
        titleView = findViewById(R.id.txt);
        progressBar = findViewById(R.id.progress_bar);
        RecyclerView userRecycler = findViewById(R.id.recycler_user);
        offlineRecycler = findViewById(R.id.recycler_offline);
        liveRecycler = findViewById(R.id.recycler_live);
        submitLayout = findViewById(R.id.relSubmit);
        fabLayout = findViewById(R.id.relFab);
        greetingLayout = findViewById(R.id.relGeetingQuestion);
        String mobileNumber = prefs.getOtpPhone(getApplicationContext());
        // The greeting layout is hidden on both paths; only this one stored phone number shows the
        // random-question submit button.
        if (mobileNumber.equalsIgnoreCase("5550100100")) {
            greetingLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.VISIBLE);
        }else {
            greetingLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
        }
        // The banner ad is shown only when entry index 10 of the stored list has isDisplay equal
        // to "1"; the same entry supplies the ad unit id.
        if (app.callbacks.PreferenceStore.getFbList(activity).get(10).getIsDisplay().equalsIgnoreCase("1")){
            MediaUtils.registerTestDevice(activity);

            MobileAds.initialize(this, new AdInitListener());
            RelativeLayout ll = findViewById(R.id.relAdv);
            adView = new AdView(activity);
            AdSize adSize = AdSize.BANNER;
            adView.setAdSize(adSize);
            String adUnID = app.callbacks.PreferenceStore.getFbList(activity).get(10).getBannerAdId();
            adView.setAdUnitId(adUnID);
            ll.addView(adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);
        }
        LinearLayout lineUserProfile = findViewById(R.id.lineUserProfile);
        lineUserProfile.setOnClickListener(view -> {
            Intent intent = new Intent(activity, UserQuizListActivity.class);
            intent.putExtra("FROMPROFILE", true);
            intent.getBooleanExtra("FROMSHARE", false);
            startActivity(intent);
        });
        // Blocked users do not get the add-quiz button.
        if (prefs.isBlock(getApplicationContext())) {
            fabLayout.setVisibility(View.GONE);
        } else {
            fabLayout.setVisibility(View.VISIBLE);
        }

        // 1 selects Gujarati headings, 2 Hindi and 3 English; for any other value, title and
        // subtitle keep their null field defaults.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            title = "પ્રેક્ટિસ ક્વિઝ";
            subtitle = "લાઈવ ક્વિઝ / ગેમ";
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            title = "Practice Quiz";
            subtitle = "Live Quiz/Game";
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            title = "प्रेक्टिस क्विज़";
            subtitle = "लाईव क्विज / गेम";
        }
        titleView.setText(title);
        TextView textTitle = findViewById(R.id.txtTitle);
        textTitle.setText(subtitle);
        ((View) findViewById(R.id.relBack)).setOnClickListener(view -> onBackPressed());
        // Refreshes only the user-added quizzes, with the progress bar shown; the live level list
        // is not fetched again.
        titleView.setOnClickListener(view -> {
            cachedQuizzes.clear();
            requestQuizzes(activity, true);
        });
        NestedScrollView search = findViewById(R.id.nested);
        greetingLayout.setOnClickListener(view -> {
            Intent intent = new Intent(activity, GettingLevelActivity.class);
            startActivity(intent);
        });
        // Created before loadQuizzes runs so that every QuizListAdapter built in the callbacks
        // receives a non-null listener.
        adapterListener = new QuizItemListener();
        liveRecycler.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, which the divider below reuses through
        // getOrientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        liveRecycler.setLayoutManager(linearLayoutManager);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int i) {
                // View type 0 fills both columns and other types take one; with a type-0 row at
                // position 0 followed by items, that row spans the width and the items pair up two
                // per row.
                return viewTypeProvider.getItemViewType(i) == 0 ? 2 : 1;
            }
        });
        offlineRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(liveRecycler.getContext(), linearLayoutManager.getOrientation());
        liveRecycler.addItemDecoration(itemDecoration);
        fabLayout.setOnClickListener(view -> {
            Intent intent = new Intent(activity, AddQuizSelectionActivity.class);
            intent.putExtra("PROFILEUSER", false);
            startActivity(intent);
        });
        submitLayout.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ShowQuestionActivity.class);
            intent.putExtra("ISOPEN", false);
            intent.putExtra("FROMUSER", false);
            intent.putExtra("ISUPDATE", true);
            intent.putExtra("TITLE", "Random Questions");
            showQuestionLauncher.launch(intent);
        });
        // The initial load: the live list comes first, then the user-added quizzes.
        loadQuizzes(true);
    }

    public final void loadQuizzes(boolean initialLoad) {
        progressBar.setVisibility(View.VISIBLE);
        // Retrofit delivers these callbacks on the main thread, so they can touch views directly.
        ApiClient.getClient().getLevelList().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body must be a JSON array; any other shape throws JSONException and
                        // goes to the catch below.
                        JSONArray array = new JSONArray(response.body());
                        // The array is turned back into a string so that Gson can map it into a
                        // List<QuizDetails>, using the type carried by QuizListTypeToken.
                        quizList = new Gson().fromJson(array.toString(), new QuizListTypeToken().b);

                        if (initialLoad) {
                            // Show live quiz list first
                            adapter = new QuizListAdapter(activity, quizList, adapterListener);
                            // Storing the adapter in the field lets onBackPressed reach its
                            // currentHolder; the progress bar stays visible because requestQuizzes
                            // runs next.
                            liveRecycler.setAdapter(adapter);

                            // Then fetch offline quizzes
                            requestQuizzes(QuizListActivity.this, false);
                        } else {
                            // Only live quiz list update
                            QuizListAdapter listAdapter = new QuizListAdapter(activity, quizList, adapterListener);
                            // Unlike the initial path, this adapter stays local, and the adapter
                            // field keeps its earlier value.
                            liveRecycler.setAdapter(listAdapter);
                            progressBar.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        // On the initial load, a parse failure still moves on to the user-added
                        // quizzes, with the progress bar already hidden.
                        if (initialLoad) {
                            requestQuizzes(QuizListActivity.this, false);
                        }
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    // A non-2xx response is handled like a parse failure: the bar is hidden and
                    // the initial load still requests user quizzes.
                    if (initialLoad) {
                        requestQuizzes(QuizListActivity.this, false);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                // If the initial (live) quiz request fails, still load offline quizzes
                if (initialLoad) {
                    requestQuizzes(QuizListActivity.this, false);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static, so it takes the screen explicitly; showProgress only turns the bar on, and this
     * method never hides it.
     */
    public static void requestQuizzes(final QuizListActivity activity, boolean showProgress) {
        if (showProgress) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        // The user-added level list is parsed and displayed by QuizListCallback, which holds the
        // given activity.
        ApiClient.getClient().getUserAddLevel().enqueue(new QuizListCallback(activity));
    }

    /** The live rows' listener; the admin row actions reach this screen through it. */
    public final class QuizItemListener implements Marker {
        /**
         * Exposes the enclosing screen as a field, so code that holds only the listener can reach
         * this activity's state.
         */
        public final QuizListActivity outerActivity = QuizListActivity.this;
    }

    @Override
    public final void onStart() {

        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
