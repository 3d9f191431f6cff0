/*
 * Retrofit callback for one question in the shared-quiz flow started by
 * SharingAddQuestionCallback. Each success whose body parses as a JSON array adds one to the
 * activity's count. When count equals inviteList.size(), the whole batch is done. The callback
 * then reports the addition with quizInfoId through MediaUtils.submitDistrictData, finishes the
 * sharing screen, opens UserQuizListActivity with FROMPROFILE, and hides the progress bar.
 * Preferences and the toast use the static QuestionForSharingActivity.instance for their context.
 * A parse error or an unsuccessful response hides the progress bar and shows the no-data toast,
 * and a network failure only hides it.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.quiz.QuestionForSharingActivity;
import com.elverel.stepupgujarat.quiz.UserQuizListActivity;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks.MediaUtils;

public final class SharingFinishCallback implements Callback<String> {
    public final QuestionForSharingActivity activity;
    /**
     * The quiz id from the first step, passed to the district report once every question is done.
     */
    public final String quizInfoId;

    public SharingFinishCallback(QuestionForSharingActivity questionForSharingActivity, String str) {
        activity = questionForSharingActivity;
        quizInfoId = str;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body is parsed only to check that it is a JSON array; otherwise control goes
                // to the catch below.
                new JSONArray(response.body());
                // Example: with three invited questions, the count reaches 1 and 2 without effect
                // and triggers completion at 3. A response that fails is not counted, so a single
                // failure keeps the batch from completing.
                activity.count = activity.count + 1;
                if (activity.count == activity.inviteList.size()) {
                    String districtId = activity.prefsHelper.getDistrictId(QuestionForSharingActivity.instance.getApplicationContext());
                    String districtName = activity.prefsHelper.getOtpPostedBy(QuestionForSharingActivity.instance.getApplicationContext());
                    StringBuilder sb = new StringBuilder();
                    sb.append("Quiz Added by ");
                    sb.append(districtName);
                    sb.append(" in ");
                    sb.append(activity.prefsHelper.getDistrictName(QuestionForSharingActivity.instance.getApplicationContext()));
                    // Sends "Quiz Added by <poster> in <district>" with the district id, the "51"
                    // code as given, the phone, the district name and quizInfoId rather than a
                    // level id.
                    MediaUtils.submitDistrictData(districtId, sb.toString(), "51", activity.prefsHelper.getOtpPhone(QuestionForSharingActivity.instance.getApplicationContext()), activity.prefsHelper.getDistrictName(QuestionForSharingActivity.instance.getApplicationContext()), quizInfoId);
                    activity.finish();
                    Intent intent = new Intent(QuestionForSharingActivity.instance, UserQuizListActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    intent.getBooleanExtra("FROMSHARE", true);
                    activity.startActivity(intent);
                    activity.progressBar.setVisibility(View.GONE);
                }
                // Responses before the last one return here with the progress bar still visible.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(QuestionForSharingActivity.instance, "There is no any data", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached only when the HTTP response is unsuccessful.
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(QuestionForSharingActivity.instance, "There is no any data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        // A transport failure hides the progress bar but is not counted, so the completion branch
        // cannot run for this batch.
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
