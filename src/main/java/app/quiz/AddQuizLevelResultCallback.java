/*
 * Retrofit callback that checks the reply to a quiz-level request. It opens the next screen only
 * when the response is successful and its body parses as a JSON object. The target depends on the
 * launch intent's FROMUSEREDIT extra and on isOpenQuiz. The parsed object itself is not used. The
 * activity's progress bar is hidden whichever way the call ends.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;
import com.elverel.stepupgujarat.quiz.ShowQuestionActivity;
import com.elverel.stepupgujarat.quiz.UserQuizListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddQuizLevelResultCallback implements Callback<String> {
    public final AddQuizLevelActivity activity;

    public AddQuizLevelResultCallback(AddQuizLevelActivity addQuizLevelActivity) {
        this.activity = addQuizLevelActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th2) {
        // On a transport failure the error is logged and the spinner hidden; no screen changes.
        th2.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Only checks that the body is valid JSON
                new JSONObject(response.body());
                Intent intent;
                // FROMUSEREDIT path: sets RESULT_OK (-1) and finishes this screen, the question
                // screen and the user list, then opens the quiz list flagged FROMPROFILE.
                if (this.activity.getIntent().getBooleanExtra("FROMUSEREDIT", false)) {
                    this.activity.setResult(-1);
                    this.activity.finish();
                    ShowQuestionActivity.finishActivity();
                    UserQuizListActivity.finishActivity();
                    // The intent uses the static AddQuizLevelActivity.instance as its context.
                    // finish() only queues closing, so startActivity below still works on this
                    // activity.
                    intent = new Intent(AddQuizLevelActivity.instance, QuizListActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                } else {
                    // An open quiz returns to the list. A user quiz opens the question screen with
                    // LEVELOBJ, TITLE and LEVEL_ID taken from quizDetails.
                    if (this.activity.isOpenQuiz) {
                        this.activity.finish();
                        intent = new Intent(AddQuizLevelActivity.instance, QuizListActivity.class);
                        intent.putExtra("ISOPEN", true);
                        intent.putExtra("FROMUSER", false);
                    } else {
                        this.activity.finish();
                        intent = new Intent(AddQuizLevelActivity.instance, ShowQuestionActivity.class);
                        intent.putExtra("ISOPEN", false);
                        intent.putExtra("FROMUSER", true);
                        intent.putExtra("LEVELOBJ", this.activity.quizDetails);
                        intent.putExtra("TITLE", this.activity.quizDetails.getTitle());
                        intent.putExtra("LEVEL_ID", this.activity.quizDetails.getQuizInfoId());
                    }
                }
                this.activity.startActivity(intent);
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
