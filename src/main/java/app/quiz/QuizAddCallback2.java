/*
 * Handles the server reply for one added quiz question and counts replies until every question in
 * the activity's list has been answered. Each successful reply whose body parses as JSON raises
 * the activity's selectedIndex by one. When selectedIndex reaches questions.size(), it hides
 * progress, closes any open quiz screens, clears the saved quiz list, replaces this screen with
 * the user quiz list and reports the addition for the district. Network failures only hide
 * progress, while an unsuccessful reply or a body that is not valid JSON also shows a toast.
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
import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizAddCallback2 implements Callback<String> {

    /**
     * The activity whose selectedIndex, questions, progress bar and preferences this callback
     * reads and changes.
     */
    public final QuizAddAcitivity quizAddActivity;
    public QuizAddCallback2(QuizAddAcitivity quizAddActivity) {
        this.quizAddActivity = quizAddActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.quizAddActivity.progressBar.setVisibility(View.GONE);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is not kept; parsing only checks that the body is valid JSON,
                // and a JSONException drops to the error toast below.
                new JSONObject(response.body());
                QuizAddAcitivity quiz = this.quizAddActivity;
                quiz.selectedIndex = quiz.selectedIndex + 1;
                PreferenceStore newSession = this.quizAddActivity.preferences;
                // With three questions, the reply that raises selectedIndex from 2 to 3 is the one
                // that finishes. Earlier replies return without a toast and leave the progress bar
                // as it is.
                if (quiz.selectedIndex == this.quizAddActivity.questions.size()) {
                    quiz.progressBar.setVisibility(View.GONE);
                    Toast.makeText(quiz.activityContext, "Your Question Successfully Added", Toast.LENGTH_SHORT).show();
                    // Each related quiz screen is closed only if its static flag says it is
                    // currently active or visible.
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

                    // Storing null drops any saved quiz list.
                    app.callbacks.PreferenceStore.saveQuizList(quiz.activityContext, null);

                    quiz.finish();


                    // The user quiz list opens in profile mode.
                    Intent intent = new Intent(quiz.activityContext, UserQuizListActivity.class);
                    intent.putExtra("FROMPROFILE", true);

                    intent.getBooleanExtra("FROMSHARE", false);

                    quiz.startActivity(intent);

                    String districtId = newSession.getDistrictId(quiz.getApplicationContext());
                    String str = "Quiz Added by " + newSession.getOtpPostedBy(quiz.getApplicationContext()) + " in " + newSession.getDistrictName(quiz.getApplicationContext());
                    // Passes the district id, the summary text, the OTP phone, the district name
                    // and this level's id, along with the fixed code given here.
                    MediaUtils.submitDistrictData(districtId, str, "51", newSession.getOtpPhone(quiz.getApplicationContext()), newSession.getDistrictName(quiz.getApplicationContext()), quiz.levelId);
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for an unsuccessful reply or a body that is not JSON.
        this.quizAddActivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.quizAddActivity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
    }
}
