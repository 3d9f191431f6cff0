/*
 * Handles the server reply to creating a quiz. On success it reads the new quiz id from the JSON
 * body into the activity and hands off to the question upload step; every failure path only hides
 * the progress bar.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddQuestionCallback implements Callback<String> {

    public final QuizAddAcitivity activity;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject job = new JSONObject(response.body());
                // Example: a body {"add_question":{"quiz_info_id":42}} sets levelId to "42". A
                // missing key throws JSONException, which goes to the catch block.
                activity.levelId = String.valueOf(job.getJSONObject("add_question").getInt("quiz_info_id"));
                // The progress bar stays visible on this path because work continues in the upload
                // step.
                QuizAddAcitivity.uploadQuestions(activity);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    public AddQuestionCallback(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }
}
