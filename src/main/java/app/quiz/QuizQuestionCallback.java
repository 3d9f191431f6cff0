/*
 * Handles the server reply to a question change made from ShowQuestionActivity, then reloads that
 * screen's questions. On status 200 it shows a toast, clears the question list and reloads through
 * one of three paths chosen by the activity's fromProfile and fromUser flags. Any other status
 * shows the server's message. The given progress bar is hidden after any parsed reply and on
 * network failure.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elverel.stepupgujarat.quiz.ShowQuestionActivity;

import app.network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizQuestionCallback implements Callback<String> {
    public final ProgressBar progressBar;
    public final ShowQuestionActivity activity;
    public final Activity context;
    /**
     * The first argument becomes the activity whose state is read and the second becomes the toast
     * context; both have the same type.
     */
    public QuizQuestionCallback(ShowQuestionActivity showQuestionActivity, ShowQuestionActivity activity, ProgressBar progressBar) {
        this.activity = showQuestionActivity;
        this.context = activity;
        this.progressBar = progressBar;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.progressBar.setVisibility(View.GONE);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject body = new JSONObject(response.body());
                if (body.getInt("status") == 200) {
                    Toast.makeText(this.context, "Success", Toast.LENGTH_SHORT).show();
                    this.activity.questions.clear();
                    // fromProfile is checked before fromUser, and both reload calls take the
                    // LEVEL_ID extra from the activity's intent.
                    if (this.activity.fromProfile) {
                        this.activity.loadQuestionsByLevel(this.activity.getIntent().getStringExtra("LEVEL_ID"));
                    } else if (this.activity.fromUser) {
                        this.activity.loadUserQuestions(this.activity.getIntent().getStringExtra("LEVEL_ID"));
                    } else {
                        ShowQuestionActivity showQuestionActivity = this.activity;
                        showQuestionActivity.progressBar.setVisibility(View.VISIBLE);
                        // Shows the activity's own progress bar, queues the open-level request and
                        // then loads all questions.
                        ApiClient.getService().getOpenLevelName().enqueue(new QuizInfoIdCallback(showQuestionActivity));
                        this.activity.loadAllQuestions();
                    }
                }
                else {
                    Toast.makeText(this.context, body.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Hidden as soon as the reload has been started, whether the status was 200 or
                // not.
                this.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
