/*
 * Retrofit callback for one question upload from QuizAddAcitivity. It uses the activity's
 * selectedIndex as a shared count of successful responses. When the count equals questions.size(),
 * it hides the progress bar, shows a success toast, and closes the other add-flow screens whose
 * static flags say they are open. It then clears the saved quiz list, finishes, opens
 * UserQuizListActivity with FROMPROFILE, and reports the addition through
 * MediaUtils.submitDistrictData. Unlike QuizAddFinishCallback, a body that is not a JSON object
 * shows "Something Wrong" and returns. Only an unsuccessful HTTP response reaches the "There is no
 * any data" toast.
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks.MediaUtils;
import app.callbacks.PreferenceStore;

public final class QuizAddFirstCallback implements Callback<String> {
    public final QuizAddAcitivity activity;

    public QuizAddFirstCallback(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is not read further; parsing only checks that the reply is a
                // JSON object.
                JSONObject jsonObject = new JSONObject(response.body());
                // Example: with two questions queued, the first success sets selectedIndex to 1
                // and returns, and the second sets it to 2 and runs the completion steps.
                activity.selectedIndex = activity.selectedIndex + 1;
                if (activity.selectedIndex == activity.questions.size()) {
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity.activityContext, "Your Question Successfully Added", Toast.LENGTH_SHORT).show();
                    // The screens are checked one at a time, so any mix of them being open is
                    // handled and closed ones are skipped.
                    if (AddQuizLevelActivity.isActive) {
                        AddQuizLevelActivity.finishActivity();
                    }
                    if (AddQuizSelectionActivity.visible) {
                        AddQuizSelectionActivity.closeActivity();
                    }
                    if (ShowQuestionActivity.isVisible){
                        ShowQuestionActivity.finishActivity();
                    }
                    if (UserQuizListActivity.isVisible){
                        UserQuizListActivity.finishActivity();
                    }
                    // Clearing the stored list with null means the reopened list has no cached
                    // entries left over from before the addition.
                    PreferenceStore.saveQuizList(activity.activityContext, null);
                    activity.finish();
                    Intent id = new Intent(activity.activityContext, UserQuizListActivity.class);
                    id.putExtra("FROMPROFILE", true);
                    id.getBooleanExtra("FROMSHARE", false);
                    activity.startActivity(id);
                    // The district and poster values come from the activity's preferences, read
                    // with the application context.
                    String districtId = activity.preferences.getDistrictId(activity.getApplicationContext());
                    String districtName = activity.preferences.getOtpPostedBy(activity.getApplicationContext());
                    StringBuilder sb = new StringBuilder();
                    sb.append("Quiz Added by ");
                    sb.append(districtName);
                    sb.append(" in ");
                    sb.append(activity.preferences.getDistrictName(activity.getApplicationContext()));
                       // The report message has the form "Quiz Added by <poster> in <district>",
                       // and the levelId of the quiz being built is passed along with it.
                       MediaUtils.submitDistrictData(districtId, sb.toString(), "51", activity.preferences.getOtpPhone(activity.getApplicationContext()), activity.preferences.getDistrictName(activity.getApplicationContext()), activity.levelId);
                }
                // Intermediate successes also stop here, so no toast is shown until the last
                // question is counted.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure ends the call here with its own toast, so the no-data toast
                // below is only for unsuccessful HTTP responses.
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.activityContext, "Something Wrong", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
    }

    public void onFailure(Call<String> call, Throwable th) {
        // A network failure hides the progress bar without counting the question, so the
        // completion branch cannot be reached for this batch.
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
