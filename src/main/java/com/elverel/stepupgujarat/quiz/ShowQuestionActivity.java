/*
 * Shows quiz questions in a RecyclerView in one of three modes chosen by launch extras: one
 * level's questions (FROMPROFILE), a user's level questions (FROMUSER), or a random set otherwise.
 * onCreate sets which action layouts are visible and starts the matching loader. Each loader
 * parses the JSON array body with Gson into the shared questions field and installs a fresh
 * QuestionListAdapter. Its listener sends edits to QuizAddAcitivity and deletions to
 * sendQuestionAction. Edit screens return through ActivityResultLaunchers, which clear and reload
 * the list on RESULT_OK.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.ItemSelectListener;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.QuestionBean;

import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.QuizDetails;
import app.quiz.QuizInfoIdCallback;
import app.quiz.QuizQuestionCallback;
import app.ui.QuestionListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;

public class ShowQuestionActivity extends AppCompatActivity {
    /**
     * Static flag other classes can read; onStart, onResume and onPause set it true and onDestroy
     * sets it false.
     */
    public static boolean isVisible = false;
    /**
     * Each loader replaces this reference with a new Gson-built list rather than filling it in
     * place, so clear() before a reload only empties the list that was current.
     */
    public ArrayList<QuestionBean> questions = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    public static ShowQuestionActivity instance;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Read from the FROMUSER and FROMPROFILE extras; wherever both are checked, FROMPROFILE is
     * tested first and wins when both are true.
     */
    public boolean fromUser = false;
    public boolean fromProfile = false;
    public int itemCount = 0;
    public RelativeLayout editLayout, fabCheckLayout, submitLayout, fabLayout;
    /**
     * Read from FROMKANO; when true, onCreate hides all three action layouts, and the flag is
     * passed to every adapter built here.
     */
    public boolean fromKano = false;
    public ArrayList<QuizDetails> levels = new ArrayList<>();

    public final PreferenceStore preferences = PreferenceStore.getInstance();

    /**
     * Reloads after AddQuizLevelActivity returns RESULT_OK, always by level. The level id comes
     * from the preference store's refresh level, not from this screen's LEVEL_ID extra. Any other
     * result code leaves the list untouched.
     */
    public final ActivityResultLauncher<Intent> editResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            questions.clear();
            loadQuestionsByLevel(preferences.getRefreshLevel(getApplicationContext()));
        }
    });

    /**
     * Reloads after QuizAddAcitivity returns RESULT_OK, with the same mode order as onCreate:
     * profile by refresh level, then user questions by refresh level, otherwise the random list.
     */
    public final ActivityResultLauncher<Intent> updateResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            questions.clear();
            if (fromProfile)
                loadQuestionsByLevel(preferences.getRefreshLevel(getApplicationContext()));
            else if (fromUser)
                loadUserQuestions(preferences.getRefreshLevel(getApplicationContext()));
            else
                loadAllQuestions();
        }
    });

    /**
     * Precondition: onCreate must already have set instance, otherwise this throws
     * NullPointerException.
     */
    public static void finishActivity() {
        instance.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_question);
        instance = this;
        editLayout = findViewById(R.id.relEdit);
        fabCheckLayout = findViewById(R.id.relFabCheck);
        submitLayout = findViewById(R.id.relSubmit);
        // The edit layout starts INVISIBLE, so it keeps its space, and submit starts GONE; the
        // blocks below may change both.
        editLayout.setVisibility(View.INVISIBLE);
        submitLayout.setVisibility(View.GONE);

        fabLayout = findViewById(R.id.relFab);
        recyclerView = findViewById(R.id.recycler_vew);
        progressBar = findViewById(R.id.progress);

        TextView txtTitleTop = findViewById(R.id.txtTitleTop);
        txtTitleTop.setText("" + getIntent().getStringExtra("TITLE"));

        LinearLayoutManager llManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llManager);
        // All three flags default to false when the extra is absent, which selects the
        // random-question mode.
        fromKano = getIntent().getBooleanExtra("FROMKANO", false);
        fromUser = getIntent().getBooleanExtra("FROMUSER", false);
        fromProfile = getIntent().getBooleanExtra("FROMPROFILE", false);
        RelativeLayout relBack = findViewById(R.id.relBack);
        relBack.setOnClickListener(view -> onBackPressed());

        // Visibility is set in layers, and later steps override earlier ones: first by mode, then
        // the submit layout by phone number, then FROMKANO hides everything.
        if (fromProfile) {
            fabCheckLayout.setVisibility(View.GONE);
            fabLayout.setVisibility(View.VISIBLE);
            fabCheckLayout.setVisibility(View.VISIBLE);
        } else {
            // Outside profile mode, only a user screen opened without ISOPEN keeps the add and
            // level-edit layouts, and then only as INVISIBLE placeholders; every other case
            // removes them.
            if (!getIntent().getBooleanExtra("ISOPEN", false) && fromUser) {
                submitLayout.setVisibility(View.GONE);
                fabLayout.setVisibility(View.INVISIBLE);
                fabCheckLayout.setVisibility(View.INVISIBLE);
            } else {
                fabLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);
                fabCheckLayout.setVisibility(View.GONE);
            }
        }
        // Submit is shown only when the stored OTP phone equals this one fixed number and the
        // screen is not in profile mode. The same phone in profile mode still hides it.
        String phoneNumber = preferences.getOtpPhone(getApplicationContext());
        if (phoneNumber.equalsIgnoreCase("5550100000") && !fromProfile) {
            submitLayout.setVisibility(View.VISIBLE);
        } else {
            submitLayout.setVisibility(View.GONE);
        }
        // Runs last, so it overrides both earlier visibility decisions.
        if (fromKano) {
            fabLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
            fabCheckLayout.setVisibility(View.GONE);
        }
        // Opens the add-question screen for this screen's LEVEL_ID extra with startActivity rather
        // than a result launcher, so coming back does not reload this list. SIZE is the question
        // count at click time.
        fabLayout.setOnClickListener(view -> {
            Intent intent = new Intent(ShowQuestionActivity.instance, QuizAddAcitivity.class);
            intent.putExtra("ADD_QUESION_BY_LEVEL", true);
            intent.putExtra("FROMEDIT", true);
            intent.putExtra("SIZE", questions.size());
            intent.putExtra("FROMUSERUPDATE", false);
            intent.putExtra("LEVEL_ID_FOR_ADD", getIntent().getStringExtra("LEVEL_ID"));
            startActivity(intent);
        });
        // Asks for confirmation in a dialog that cannot be dismissed by back or outside touch.
        // Only Yes shows the spinner and queues getRandomLevelList, whose response goes to
        // ShowQuestionCallback with this activity.
        submitLayout.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(instance);
            builder.setMessage("Are you sure you want to Live Quiz?").setCancelable(false);
            builder.setPositiveButton("Yes", (dialog, which) -> {
                progressBar.setVisibility(View.VISIBLE);
                Call<String> callInitialize = ApiClient.getService().getRandomLevelList();
                callInitialize.enqueue(new ShowQuestionCallback(ShowQuestionActivity.this));
            });
            builder.setNegativeButton("No", new CancelClickListener());
            AlertDialog alert = builder.create();
            alert.show();
        });

        // Passes on the QUESTION_LEVEL extra this screen was launched with, and launches through
        // editResultLauncher so that a RESULT_OK return reloads by level.
        fabCheckLayout.setOnClickListener(v -> {
            Intent intent = new Intent(ShowQuestionActivity.instance, AddQuizLevelActivity.class);
            intent.putExtra("FROMEDIT", true);
            intent.putExtra("FROMUSEREDIT", true);
            intent.putExtra("OPENQUIZ", false);
            intent.putExtra("QUESTION_LEVEL", (QuizDetails) getIntent().getSerializableExtra("QUESTION_LEVEL"));
            editResultLauncher.launch(intent);
        });

        final SwipeRefreshLayout refreshLayout = findViewById(R.id.pullToRefresh);
        // Pull-to-refresh reloads only in random mode. In user and profile modes it just stops the
        // refresh spinner.
        refreshLayout.setOnRefreshListener(() -> {
            if (!fromProfile) {
                if (fromUser) {
                    refreshLayout.setRefreshing(false);
                    return;
                } else {
                    questions.clear();
                    loadAllQuestions();
                }
            }
            refreshLayout.setRefreshing(false);
        });
        // The initial load chooses a loader in the same mode order used for visibility above.
        if (fromProfile) {
            loadQuestionsByLevel(getIntent().getStringExtra("LEVEL_ID"));
        } else {
            if (fromUser) {
                loadUserQuestions(getIntent().getStringExtra("LEVEL_ID"));
            } else {
                // Random mode queues two independent requests, getOpenLevelName handled by
                // QuizInfoIdCallback and the question list, with no ordering between their
                // responses.
                progressBar.setVisibility(View.VISIBLE);
                Call<String> callInitialize = ApiClient.getService().getOpenLevelName();
                callInitialize.enqueue(new QuizInfoIdCallback(ShowQuestionActivity.this));
                loadAllQuestions();
            }
        }
    }

    /**
     * Fetches a random question set and shows it with an empty level id. Edits go through
     * individual, which flags them as non-user updates.
     */
    public final void loadAllQuestions() {
        progressBar.setVisibility(View.VISIBLE);
        Call<String> callInitialize = ApiClient.getService().getRandomQuestionOnly();
        callInitialize.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // Parsing into JSONArray first makes a body that is not a JSON array throw
                        // JSONException, which ends in the no-data toast instead of reaching Gson.
                        JSONArray resultObj = new JSONArray(response.body());
                        Gson gson = new Gson();
                        Type type = new AllQuestionListToken().getType();
                        questions = gson.fromJson(resultObj.toString(), type);
                        // The empty onNothingSelected is required by the interface.
                        // onQuestionAction forwards its string as the question id to delete.
                        ItemSelectListener itemClickListener = new ItemSelectListener() {
                            @Override
                            public void onEditQuestion(QuestionBean questionBean, String userLevel) {
                                individual(questionBean, userLevel);
                            }

                            @Override
                            public void onNothingSelected() {

                            }

                            @Override
                            public void onQuestionAction(String action) {
                                sendQuestionAction(action, progressBar, instance);
                            }
                        };
                        // The third argument is false here and true only in loadUserQuestions. The
                        // level id is empty because random questions have no single level.
                        QuestionListAdapter adapter = new QuestionListAdapter(instance, questions, false, itemClickListener, false, fromProfile, "", fromKano);
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(instance, "There is no any data", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(instance, "There is no any data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the update screen with FROMUSERUPDATE false, through updateResultLauncher, so a
     * RESULT_OK return reloads in whichever mode this screen is in.
     */
    private void individual(QuestionBean questionBean, String userLevel) {
        Intent intent = new Intent(instance, QuizAddAcitivity.class);
        intent.putExtra("QUESTIONOBJ", questionBean);
        intent.putExtra("QUESTIONID", questionBean.getQuestionId());
        intent.putExtra("FROMUSERUPDATE", false);
        intent.putExtra("ISUPDATE", true);
        intent.putExtra("USERLEVEL", userLevel);
        updateResultLauncher.launch(intent);
    }

    /**
     * Same flow as loadAllQuestions, but it requests getQuizByInfoId for levelId, passes that id
     * to the adapter and sends edits through openUpdateQuiz.
     */
    public final void loadQuestionsByLevel(String levelId) {
        progressBar.setVisibility(View.VISIBLE);
        Call<String> callInitialize = ApiClient.getService().getQuizByInfoId(levelId);
        callInitialize.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONArray resultObj = new JSONArray(response.body());
                        Gson gson = new Gson();
                        Type type = new LevelQuestionListToken().getType();
                        questions = gson.fromJson(resultObj.toString(), type);
                        ItemSelectListener itemClickListener = new ItemSelectListener() {
                            @Override
                            public void onNothingSelected() {

                            }

                            @Override
                            public void onEditQuestion(QuestionBean questionBean, String userLevel) {
                                openUpdateQuiz(ShowQuestionActivity.this, questionBean, userLevel);
                            }

                            @Override
                            public void onQuestionAction(String action) {
                                sendQuestionAction(action, progressBar, instance);
                            }
                        };
                        QuestionListAdapter adapter = new QuestionListAdapter(instance, questions, false, itemClickListener, false, fromProfile, levelId, fromKano);
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(instance, "There is no any data", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(instance, "There is no any data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Calls the same getQuizByInfoId endpoint as loadQuestionsByLevel. The differences are the
     * true third adapter argument and its own type token.
     */
    public final void loadUserQuestions(String level) {
        progressBar.setVisibility(View.VISIBLE);
        Call<String> callInitialize = ApiClient.getService().getQuizByInfoId(level);
        callInitialize.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONArray resultObj = new JSONArray(response.body());
                        Gson gson = new Gson();
                        Type type = new UserQuestionListToken().getType();
                        questions = gson.fromJson(resultObj.toString(), type);
                        ItemSelectListener itemClickListener = new ItemSelectListener() {
                            @Override
                            public void onNothingSelected() {

                            }

                            @Override
                            public void onEditQuestion(QuestionBean questionBean, String userlevel) {
                                openUpdateQuiz(ShowQuestionActivity.this, questionBean, userlevel);
                            }

                            @Override
                            public void onQuestionAction(String action) {
                                sendQuestionAction(action, progressBar, instance);
                            }
                        };
                        QuestionListAdapter adapter = new QuestionListAdapter(instance, questions, true, itemClickListener, false, fromProfile, level, fromKano);
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(instance, "There is no any data", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(instance, "There is no any data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds an update intent with FROMUSERUPDATE true. Its Context is the static instance, while
     * the launch uses the updateResultLauncher of the activity passed in; both callers pass the
     * current activity.
     */
    public static void openUpdateQuiz(ShowQuestionActivity instance, QuestionBean questionBean, String userLevel) {
        Intent intent = new Intent(ShowQuestionActivity.instance, QuizAddAcitivity.class);

        {
            intent.putExtra("FROMUSERUPDATE", true);
            intent.putExtra("QUESTIONOBJ", questionBean);
            intent.putExtra("QUESTIONID", questionBean.getQuestionId());
            intent.putExtra("ISUPDATE", true);
            intent.putExtra("USERLEVEL", userLevel);
        }
        instance.updateResultLauncher.launch(intent);
    }

    /**
     * The string from onQuestionAction is sent as the question id to deleteQuestionMain, along
     * with the stored quiz id and a fixed "0". QuizQuestionCallback receives the progress bar so
     * the spinner shown here can be handled with the response.
     */
    public final void sendQuestionAction(String questionId, ProgressBar progressBar, ShowQuestionActivity showQuestionActivity) {
        progressBar.setVisibility(View.VISIBLE);
        Call<String> callInitialize = ApiClient.getService().deleteQuestionMain(questionId, preferences.getQuizId(getApplicationContext()), "0");
        callInitialize.enqueue(new QuizQuestionCallback(this, showQuestionActivity, progressBar));
    }

    @Override
    public final void onDestroy() {
        isVisible = false;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        isVisible = true;
        super.onPause();
    }

    @Override
    public final void onResume() {
        isVisible = true;
        super.onResume();
    }

    @Override
    public final void onStart() {
        isVisible = true;
        super.onStart();
    }
}
