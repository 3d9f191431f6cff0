/*
 * Shows the user's quizzes from a JSON array reply, storing the Gson-converted QuizDetails list in
 * the static UserQuizListActivity.displayedQuizzes. When the stored OTP phone number matches one
 * fixed value, levelHelper sorts the quizzes into three static lists. Each nonempty list reveals
 * its heading, and each list gets its own two-column grid and QuizAdapter. For any other number,
 * all quizzes go into a single grid on offlineRecycler. The lists and adapters are static fields
 * of UserQuizListActivity, so they belong to the class rather than to one activity instance. The
 * error branches and onFailure just hide the progress bar.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;

import app.quiz.QuizAdapter;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserQuizListCallback implements Callback<String> {
    public final UserQuizListActivity activity;

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONArray(response.body());

                Gson gson = new Gson();
                Type listType = new UserQuizListType().type;

                UserQuizListActivity.displayedQuizzes = gson.fromJson(jsonArray.toString(), listType);

                // getOtpPhone is compared with equalsIgnoreCase, which for a string of digits
                // behaves like equals.
                String mobileNumber = activity.preferences.getOtpPhone(activity.getApplicationContext());
                GridLayoutManager grid;
                // only this account gets its quizzes split into three lists
                if (mobileNumber.equalsIgnoreCase("5550100000")) {
                    // Each quiz lands in exactly one list. Bookmarks are checked first, so a quiz
                    // that is both bookmarked and other goes only to offlineQuizzes. The three
                    // lists are cleared here before being refilled.
                    UserQuizListActivity.offlineQuizzes.clear();
                    UserQuizListActivity.liveQuizzes.clear();
                    UserQuizListActivity.unfilteredQuizzes.clear();
                    for (int i = 0; i < UserQuizListActivity.displayedQuizzes.size(); i++) {
                        if (UserQuizListActivity.levelHelper.isQuizBookmarked(UserQuizListActivity.displayedQuizzes.get(i).getQuizInfoId()))
                            UserQuizListActivity.offlineQuizzes.add(UserQuizListActivity.displayedQuizzes.get(i));
                        else if (UserQuizListActivity.levelHelper.isQuizMarkedTwo(UserQuizListActivity.displayedQuizzes.get(i).getQuizInfoId()))
                            UserQuizListActivity.liveQuizzes.add(UserQuizListActivity.displayedQuizzes.get(i));
                        else
                            UserQuizListActivity.unfilteredQuizzes.add(UserQuizListActivity.displayedQuizzes.get(i));
                    }

                    // Headings are only set visible here, never hidden, so a heading revealed by
                    // an earlier reply stays shown even if its list is now empty.
                    if (UserQuizListActivity.offlineQuizzes.size() != 0)
                        activity.<TextView>findViewById(R.id.txtBookmark).setVisibility(View.VISIBLE);

                    if (UserQuizListActivity.liveQuizzes.size() != 0)
                        activity.<TextView>findViewById(R.id.txtOther).setVisibility(View.VISIBLE);

                    if (UserQuizListActivity.unfilteredQuizzes.size() != 0) {
                        activity.<TextView>findViewById(R.id.txt).setVisibility(View.VISIBLE);
                        activity.<TextView>findViewById(R.id.txt).setText("Your Quiz : ");
                    }

                    // Every adapter receives the full displayedQuizzes list plus one sublist, and
                    // FROMPROFILE defaults to false when the extra is absent. liveAdapter holds
                    // the bookmarked offlineQuizzes, offlineAdapter holds liveQuizzes, and
                    // otherAdapter holds unfilteredQuizzes.
                    UserQuizListActivity.liveAdapter = new QuizAdapter(
                            true, UserQuizListActivity.displayedQuizzes, UserQuizListActivity.instance,
                            UserQuizListActivity.offlineQuizzes, false,
                            activity.getIntent().getBooleanExtra("FROMPROFILE", false)
                    );
                    UserQuizListActivity.offlineAdapter = new QuizAdapter(
                            true, UserQuizListActivity.displayedQuizzes, UserQuizListActivity.instance,
                            UserQuizListActivity.liveQuizzes, false,
                            activity.getIntent().getBooleanExtra("FROMPROFILE", false)
                    );
                    UserQuizListActivity.otherAdapter = new QuizAdapter(
                            true, UserQuizListActivity.displayedQuizzes, UserQuizListActivity.instance,
                            UserQuizListActivity.unfilteredQuizzes, false,
                            activity.getIntent().getBooleanExtra("FROMPROFILE", false)
                    );

                    // Each recycler needs its own GridLayoutManager, since a RecyclerView rejects
                    // a layout manager that is already attached to another one.
                    grid = new GridLayoutManager(activity, 2);
                    GridLayoutManager grid1 = new GridLayoutManager(activity, 2);
                    GridLayoutManager grid2 = new GridLayoutManager(activity, 2);
                    UserQuizListActivity.offlineRecycler.setLayoutManager(grid2);
                    UserQuizListActivity.liveRecycler.setLayoutManager(grid);
                    UserQuizListActivity.otherRecycler.setLayoutManager(grid1);
                    // The pairing follows the adapters, not the names. offlineRecycler shows the
                    // unfiltered quizzes, liveRecycler the bookmarked ones, and otherRecycler the
                    // ones marked by isQuizMarkedTwo. For Q1 bookmarked, Q2 marked two and Q3
                    // neither, offlineRecycler shows Q3, liveRecycler Q1 and otherRecycler Q2.
                    UserQuizListActivity.offlineRecycler.setAdapter(UserQuizListActivity.otherAdapter);
                    UserQuizListActivity.liveRecycler.setAdapter(UserQuizListActivity.liveAdapter);
                    UserQuizListActivity.otherRecycler.setAdapter(UserQuizListActivity.offlineAdapter);
                } else {
                    // Here only offlineRecycler is made visible and filled with all displayed
                    // quizzes; the other recyclers and the headings are left as they were.
                    UserQuizListActivity.offlineRecycler.setVisibility(View.VISIBLE);
                    UserQuizListActivity.otherAdapter = new QuizAdapter(
                            true, UserQuizListActivity.displayedQuizzes, UserQuizListActivity.instance,
                            UserQuizListActivity.displayedQuizzes, false,
                            activity.getIntent().getBooleanExtra("FROMPROFILE", false)
                    );

                    grid = new GridLayoutManager(activity, 2);
                    UserQuizListActivity.offlineRecycler.setLayoutManager(grid);
                    UserQuizListActivity.offlineRecycler.setAdapter(UserQuizListActivity.otherAdapter);
                }
                // Reached only when parsing and adapter setup succeed; the catch and the
                // non-success branch hide the bar themselves.
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else
            activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    public UserQuizListCallback(UserQuizListActivity activity) {
        this.activity = activity;
    }
}
