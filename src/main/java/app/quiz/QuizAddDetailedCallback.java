/*
 * Handles the Retrofit reply after a quiz question is submitted from QuizAddAcitivity. A
 * successful reply whose body parses as a JSON object hides the progress bar and shows a
 * confirmation toast. It then closes whichever quiz screens report themselves open, clears the
 * saved quiz list, finishes the add screen and starts UserQuizListActivity. Any other outcome only
 * hides the progress bar, adding a toast for a non-success status or an unparsable body.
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

public final class QuizAddDetailedCallback implements Callback<String> {

    public final QuizAddAcitivity activity;

    public QuizAddDetailedCallback(QuizAddAcitivity activity) {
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
                // The parsed object is discarded; parsing serves only to check the body, and a
                // body that is not a JSON object goes to the catch block below.
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.activityContext, "Your Question Successfully Added", Toast.LENGTH_SHORT).show();
                // Each check reads a static flag on that screen class and calls its static
                // finisher only when the flag is set.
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

                // The stored quiz list is cleared with null before this screen finishes and the
                // list screen starts with FROMPROFILE set to true.
                PreferenceStore.saveQuizList(activity.activityContext, null);
                activity.finish();
                Intent intent = new Intent(activity.activityContext, UserQuizListActivity.class);
                intent.putExtra("FROMPROFILE", true);
                intent.getBooleanExtra("FROMSHARE", false);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.activityContext, "Something Wrong", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
        }
    }
}
