/*
 * Shows the quiz list returned by the server. On success the title is made visible and the JSON
 * array body is converted into QuizDetails stored as activity.pendingQuizzes. Those quizzes are
 * copied into the activity's cachedQuizzes list, which is shown through a new QuizAdapter stored
 * as viewTypeProvider on the offline recycler. The JSON error branch, a non-success status and
 * onFailure just hide the progress bar.
 */
package com.elverel.stepupgujarat.quiz;

import android.view.View;

import com.google.gson.Gson;

import app.quiz.QuizDetails;
import app.quiz.QuizAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizListCallback implements Callback<String> {

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The title is shown before parsing, so it stays visible even when the body then
                // fails to parse.
                activity.titleView.setVisibility(View.VISIBLE);

                JSONArray jsonArray = new JSONArray(response.body());

                Gson gson = new Gson();
                Type listType = new QuizListType().type;

                activity.pendingQuizzes = gson.fromJson(jsonArray.toString(), listType);
                // Appends to the existing cachedQuizzes list without clearing it, so a later
                // successful reply adds its quizzes after the earlier ones. For a reply A, B, C, D
                // the list gains A, B, null, C, D; with fewer than three quizzes no null is added.
                ArrayList<QuizDetails> quizList = activity.cachedQuizzes;
                for (int i = 0; i < activity.pendingQuizzes.size(); i++) {
                    // a null entry is inserted before the third quiz
                    if(i == 2) {
                        quizList.add(null);
                        quizList.add(activity.pendingQuizzes.get(i));
                        continue;
                    }
                    quizList.add(activity.pendingQuizzes.get(i));
                }

                // The same list object is passed as both the second and the fourth argument.
                activity.viewTypeProvider = new QuizAdapter(
                        false, quizList, activity.activity, quizList,
                        false, false
                );
                activity.offlineRecycler.setAdapter(activity.viewTypeProvider);
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException exception) {
                exception.printStackTrace();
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

    public QuizListCallback(QuizListActivity activity) {
        this.activity = activity;
    }

    public final QuizListActivity activity;
}
