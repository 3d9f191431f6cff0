/*
 * Loads the question set for an offline quiz. The JSON array reply is turned into QuizQuestion
 * objects, each is tagged with how many right answers it has and appended to the activity's list,
 * and then the first question is shown and the loading views are swapped for the quiz views. On a
 * failed call, an unsuccessful status or malformed JSON, only the timer progress indicator is
 * hidden and no question is shown.
 */
package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfflineQuizLoadCallback implements Callback<String> {

    public final OfflineQuizActivity activity;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.timerProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jArr = new JSONArray(response.body());
                for (int i = 0; i < jArr.length(); i++) {
                    QuizQuestion questionBean = (QuizQuestion) new Gson().fromJson(jArr.getJSONObject(i).toString(), QuizQuestion.class);
                    String rightAnswer = questionBean.getRightAns();
                    // Right answers are separated by '#', so "A#C" gives 2 and "B" gives 1; split
                    // drops trailing empty pieces, so "A#" also gives 1.
                    String[] split = rightAnswer.split("#");
                    List<String> al = new ArrayList<>(Arrays.asList(split));
                    int myAnswerInt = al.size();
                    questionBean.setRightAnsSize(myAnswerInt);
                    activity.questions.add(questionBean);
                }
                OfflineQuizActivity.loadNextQuestion(activity);
                ((LinearLayout) activity.findViewById(R.id.lineLogo)).setVisibility(View.GONE);
                ((LinearLayout) activity.findViewById(R.id.lineLogoOff)).setVisibility(View.VISIBLE);
                activity.offlineProgressLayout.setVisibility(View.GONE);
                ((RelativeLayout) activity.findViewById(R.id.relPPPPPP)).setVisibility(View.GONE);
                activity.timerProgress.setVisibility(View.GONE);
                // Returning here skips the shared line at the end, which only runs for the error
                // and unsuccessful cases.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.timerProgress.setVisibility(View.GONE);
    }

    public OfflineQuizLoadCallback(OfflineQuizActivity offlineQuizActivity) {
        activity = offlineQuizActivity;
    }
}
