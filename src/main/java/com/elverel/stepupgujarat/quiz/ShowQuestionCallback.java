/*
 * Gson converts the JSON array reply into QuizDetails kept in activity.levels. The callback then
 * sends one addRandomQuestion request for each QuestionBean in activity.questions. Each of those
 * requests reports to app.quiz.ShowQuestionCallback, a different class with the same simple name.
 * A bad status or a body that is not a JSON array hides the progress bar and shows a toast, while
 * a network failure only hides it.
 */
package com.elverel.stepupgujarat.quiz;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.QuestionBean;


import app.network.ApiClient;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShowQuestionCallback implements Callback<String> {
    public final ShowQuestionActivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONArray(response.body());

                Gson gson = new Gson();
                Type listType = new ShowQuestionListType().type;

                activity.levels = gson.fromJson(jsonArray.toString(), listType);

                // On success the progress bar is set visible rather than hidden, and this method
                // does not hide it again. The requests are enqueued together, so their replies may
                // arrive in any order.
                activity.progressBar.setVisibility(View.VISIBLE);
                for (QuestionBean bean : activity.questions) {
                    Call<String> questionCall = ApiClient.getApiService().addRandomQuestion(bean.getQuestionId());
                    questionCall.enqueue(new app.quiz.ShowQuestionCallback(activity));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), "There is no any data", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "There is no any data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    public ShowQuestionCallback(ShowQuestionActivity activity) {
        this.activity = activity;
    }
}
