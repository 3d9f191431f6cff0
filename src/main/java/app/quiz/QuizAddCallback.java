/*
 * Counts successful replies to question uploads for a new quiz. When the count reaches the number
 * of questions it wraps up: it shows a success toast, closes any related quiz screens still
 * showing, resets the saved quiz list, finishes this activity, opens the user's quiz list and
 * reports the addition with district details. Replies before the last one return silently with the
 * progress bar still showing. Transport failures, non-success statuses and unparseable bodies hide
 * the bar, and the latter two also show a toast.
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

import app.callbacks.MediaUtils;
import app.callbacks.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizAddCallback implements Callback<String> {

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
                // The body is parsed only to check that it is a JSON object; a malformed body
                // jumps to the catch block before the counter moves.
                new JSONObject(response.body());
                activity.selectedIndex += 1;
                // Example: with three questions and selectedIndex at 2, this reply makes it 3 and
                // triggers completion; earlier replies fall through to the bare return below.
                if (activity.selectedIndex == activity.questions.size()) {
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity.activityContext, "Your Question Successfully Added", Toast.LENGTH_SHORT).show();
                    // Each static flag is checked first, so only screens reported as active or
                    // visible are closed.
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
                    PreferenceStore.saveQuizList(activity.activityContext, null);
                    activity.finish();
                    Intent intent = new Intent(activity.activityContext, UserQuizListActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    intent.getBooleanExtra("FROMSHARE", false);
                    activity.startActivity(intent);
                    // The report combines values read from the activity's preferences with
                    // levelId, which AddQuestionCallback stores on the same activity from the
                    // create reply.
                    MediaUtils.submitDistrictData(activity.preferences.getOtpPhone(activity.getApplicationContext()), "Quiz Added by " + activity.preferences.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.preferences.getDistrictName(activity.getApplicationContext()), "51", activity.preferences.getDistrictId(activity.getApplicationContext()), activity.preferences.getDistrictName(activity.getApplicationContext()), activity.levelId);
                    return;
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.activityContext, "Something Wrong", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
    }

    public QuizAddCallback(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }
}
