/*
 * Shows the server's list of questions for sharing. A successful body is parsed as a JSON array,
 * and Gson turns it into QuestionBean objects stored in activity.inviteList. Those objects are
 * shown through a QuestionListAdapter set on the activity's recycler view. Tapping a question
 * loads its video using the activity's progress bar, and the listener's other two events do
 * nothing. The success path, a body that is not a JSON array, a bad HTTP status and a network
 * failure each hide the progress bar. The middle two also show a short toast, while a network
 * failure shows none.
 */
package com.elverel.stepupgujarat.quiz;

import android.view.View;
import android.widget.Toast;

import app.listeners.ItemSelectListener;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.QuestionBean;

import app.callbacks.MediaUtils;

import app.ui.QuestionListAdapter;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuestionForSharingCallback implements Callback<String> {
    /**
     * Activity whose inviteList, progressBar, recyclerView and prefsHelper this callback reads and
     * writes; the static QuestionForSharingActivity.instance is used separately wherever a Context
     * is needed.
     */
    public final QuestionForSharingActivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Parsing with JSONArray first sends a body that is not a JSON array into the
                // catch below, and its toString is the text Gson then converts.
                JSONArray jsonArray = new JSONArray(response.body());

                Gson gson = new Gson();
                Type listType = new QuestionForSharingListType().type;

                activity.inviteList = gson.fromJson(jsonArray.toString(), listType);
                ItemSelectListener listener = new ItemSelectListener() {
                    @Override
                    public void onQuestionAction(String id) {
                        MediaUtils.loadVideoWithProgress(id, activity.progressBar, QuestionForSharingActivity.instance);
                    }
                    @Override
                    public void onNothingSelected() {

                    }
                    @Override
                    public void onEditQuestion(QuestionBean questionBean, String time) {}

                };

                // The quiz id passed to the adapter is read from prefsHelper using the application
                // context of the static activity instance.
                QuestionListAdapter questionListAdapter = new QuestionListAdapter(QuestionForSharingActivity.instance,
                        activity.inviteList, false, listener, true, false,
                        activity.prefsHelper.getQuizId(QuestionForSharingActivity.instance.getApplicationContext()),
                        false);

                activity.recyclerView.setAdapter(questionListAdapter);

                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(QuestionForSharingActivity.instance, "There is no any data", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(QuestionForSharingActivity.instance, "There is no any data", Toast.LENGTH_SHORT).show();
        }
    }

    public QuestionForSharingCallback(QuestionForSharingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
