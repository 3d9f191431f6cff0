/*
 * Handles the Retrofit response that supplies a quiz info id to the add-question screen. A
 * successful body is parsed as a JSON array, and the quiz_info_id of its first object is stored in
 * the activity's levelId. The progress bar is hidden on every outcome: failure, error status, bad
 * JSON or success.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizInfoCallback implements Callback<String> {
    public final QuizAddAcitivity activity;

    public QuizInfoCallback(QuizAddAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray arr = new JSONArray(response.body());
                // An empty array throws JSONException here, which falls through to hide the
                // progress bar without setting levelId.
                String quizInfoId = arr.getJSONObject(0).getString("quiz_info_id");
                this.activity.levelId = quizInfoId;
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
