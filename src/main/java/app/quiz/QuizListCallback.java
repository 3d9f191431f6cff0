/*
 * Handles the Retrofit response after a quiz-list request. If the body is successful and parses as
 * a JSON object, the activity's quizList is cleared and loadQuizzes(false) is called, and the
 * progress bar is left as it is. Failures, error statuses and unparsable bodies only hide the
 * progress bar.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizListCallback implements Callback<String> {
    public final QuizListActivity activity;

    public QuizListCallback(QuizListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded; this line only checks that the body is a JSON
                // object before the reload.
                new JSONObject(response.body());
                this.activity.quizList.clear();
                this.activity.loadQuizzes(false);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
