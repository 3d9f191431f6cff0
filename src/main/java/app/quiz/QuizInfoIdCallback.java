/*
 * Ends the loading state of the question screen when the quiz-info request returns. Every outcome,
 * whether success, error status, bad JSON or network failure, hides the progress bar.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.ShowQuestionActivity;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizInfoIdCallback implements Callback<String> {

    public final ShowQuestionActivity activity;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // An empty array, or a first element without quiz_info_id, throws JSONException
                // and leads to the same hidden progress bar.
                new JSONArray(response.body()).getJSONObject(0).getString("quiz_info_id");
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    public QuizInfoIdCallback(ShowQuestionActivity showQuestionActivity) {
        activity = showQuestionActivity;
    }
}
