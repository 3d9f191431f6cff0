/*
 * Retrofit callback for one question upload out of several sent by QuizAddAcitivity. The
 * activity's selectedIndex works as a shared counter: each successful response adds one to it.
 * When it reaches questions.size(), the callback finishes the add flow. It hides the progress bar,
 * shows a success toast, closes AddQuizLevelActivity, AddQuizSelectionActivity,
 * ShowQuestionActivity and UserQuizListActivity when their static flags say they are open, and
 * clears the saved quiz list. It then finishes this screen, opens a new UserQuizListActivity with
 * FROMPROFILE set, and reports the addition through MediaUtils.submitDistrictData. A response that
 * is unsuccessful or is not a JSON object hides the progress bar and shows the no-data toast.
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

public final class QuizAddFinishCallback implements Callback<String> {
    public final QuizAddAcitivity activity;

    public QuizAddFinishCallback(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body is parsed only to check that it is a JSON object; a JSONException sends
                // control to the no-data path at the end.
                new JSONObject(response.body());
                // The counter only rises on a parsed success, so a failed upload keeps it below
                // the total and the completion branch never runs.
                activity.selectedIndex = activity.selectedIndex + 1;
                // Example: with three questions, the first two responses bring selectedIndex to 1
                // and 2 and do nothing more; the third brings it to 3 and finishes the flow.
                if (activity.selectedIndex == activity.questions.size()) {
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity.activityContext, "Your Question Successfully Added", Toast.LENGTH_SHORT).show();
                    // Each screen in the add flow is closed through its own static flag and
                    // finisher, so only screens that report themselves open are finished.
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
                    // Passing null to saveQuizList replaces the cached list, so the freshly opened
                    // list screen does not show stale data from the store.
                    PreferenceStore.saveQuizList(activity.activityContext, null);
                    activity.finish();
                    // A new list screen is started after the old one is closed, so the user ends
                    // up on a list that includes the added quiz.
                    Intent id = new Intent(activity.activityContext, UserQuizListActivity.class);
                    id.putExtra("FROMPROFILE", true);
                    id.getBooleanExtra("FROMSHARE", false);
                    activity.startActivity(id);
                    // getOtpPostedBy supplies the poster name used in the message below.
                    String districtId = activity.preferences.getDistrictId(activity.getApplicationContext());
                    String districtName = activity.preferences.getOtpPostedBy(activity.getApplicationContext());
                    StringBuilder sb = new StringBuilder();
                    sb.append("Quiz Added by ");
                    sb.append(districtName);
                    sb.append(" in ");
                    sb.append(activity.preferences.getDistrictName(activity.getApplicationContext()));
                    // The message reads "Quiz Added by <poster> in <district>". It is sent with
                    // the district id, the "51" code as given, the phone, the district name and
                    // the activity's levelId.
                    MediaUtils.submitDistrictData(districtId, sb.toString(), "51", activity.preferences.getOtpPhone(activity.getApplicationContext()), activity.preferences.getDistrictName(activity.getApplicationContext()), activity.levelId);
                }
                // Responses that do not complete the set return here as well, so no toast appears
                // for intermediate uploads.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on an unsuccessful response or a body that fails to parse.
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
    }

    public void onFailure(Call<String> call, Throwable th) {
        // A transport failure only hides the progress bar; no toast is shown and selectedIndex is
        // not advanced.
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
