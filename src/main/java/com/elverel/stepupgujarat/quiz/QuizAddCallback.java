/*
 * Fills the activity's level spinner from the server reply. A successful body is parsed as a JSON
 * array and converted by Gson into QuizSummary items kept in activity.levels. Those items are
 * wrapped in a QuizSummaryAdapter, and the level matching the USERLEVEL intent extra is then
 * preselected. The success path, bad JSON, an HTTP error and a network failure each hide the
 * progress bar, and none of them shows a message.
 */
package com.elverel.stepupgujarat.quiz;

import android.view.View;

import com.google.gson.Gson;

import app.quiz.QuizSummaryAdapter;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizAddCallback implements Callback<String> {
    public final QuizAddAcitivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONArray(response.body());

                Gson gson = new Gson();
                Type listType = new QuizAddListType().type;

                activity.levels = gson.fromJson(jsonArray.toString(), listType);
                QuizSummaryAdapter adapter = new QuizSummaryAdapter(activity.activityContext, activity.levels);
                activity.levelSpinner.setAdapter(adapter);

                // Picks the first level whose quiz info id equals USERLEVEL ignoring case. If the
                // extra is absent, equalsIgnoreCase(null) is false for every item, so the spinner
                // keeps its default position.
                for (int i = 0; i < activity.levels.size(); i++)
                    if (activity.levels.get(i).getQuizInfoId().equalsIgnoreCase(activity.getIntent().getStringExtra("USERLEVEL"))) {
                        activity.levelSpinner.setSelection(i);
                        break;
                    }

                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    public QuizAddCallback(QuizAddAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
