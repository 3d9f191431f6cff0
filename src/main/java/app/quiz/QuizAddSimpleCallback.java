/*
 * Handles the Retrofit reply after a quiz question is submitted from QuizAddAcitivity, following
 * the same flow as QuizAddDetailedCallback. A successful reply whose body parses as a JSON object
 * hides the progress bar and confirms with a toast. It then closes any quiz screens whose static
 * flags are set, clears the saved quiz list, finishes the add screen and opens
 * UserQuizListActivity. Failures only hide the progress bar.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.AddQuizSelectionActivity;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;
import com.elverel.stepupgujarat.quiz.ShowQuestionActivity;
import com.elverel.stepupgujarat.quiz.UserQuizListActivity;

import app.callbacks.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizAddSimpleCallback implements Callback<String> {

    public final QuizAddAcitivity activity;

    public QuizAddSimpleCallback(QuizAddAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The result is discarded; parsing only checks that the body is a JSON object.
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.activityContext, "Your Question Successfully Added", Toast.LENGTH_SHORT).show();
                // Each screen is closed only when its static flag says it is open, using that
                // class's static finisher.
                if (AddQuizLevelActivity.isActive) {
                    AddQuizLevelActivity.finishActivity();
                }
                if (AddQuizSelectionActivity.visible) {
                    AddQuizSelectionActivity.closeActivity();
                }
                if (ShowQuestionActivity.isVisible) {
                    ShowQuestionActivity.finishActivity();
                }
                if (UserQuizListActivity.isVisible) {
                    UserQuizListActivity.finishActivity();
                }

                // Clears the saved quiz list before finishing this screen and starting the list
                // screen with FROMPROFILE set to true.
                PreferenceStore.saveQuizList(activity.activityContext, null);
                activity.finish();
                Intent intent = new Intent(activity.activityContext, UserQuizListActivity.class);
                intent.putExtra("FROMPROFILE", true);
                intent.getBooleanExtra("FROMSHARE", false);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                // Unlike the detailed callback, an unparsable body shows the same message as a
                // non-success status, so the two cases look identical to the user.
                Toast.makeText(activity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
        }
    }
}
