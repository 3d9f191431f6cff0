/*
 * Retrofit callback that turns a JSON array of question objects into QuizQuestion instances and
 * appends them to the activity's questions list. Each object must carry all eighteen string keys
 * passed to the constructor. Each right_ans value is split on '#' to record how many correct
 * answers that question has.
 */
package app.quiz;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OnllineQuizLoadCallback implements Callback<String> {
    public final OnllineQuizActivity activity;

    public OnllineQuizLoadCallback(OnllineQuizActivity onllineQuizActivity) {
        this.activity = onllineQuizActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th2) {
        // A failed call is only logged, and the list is left as it was.
        th2.printStackTrace();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jSONArray = new JSONArray(response.body());
                // Questions are appended in array order, and earlier entries are kept.
                for (int i = 0; i < jSONArray.length(); i++) {
                    QuizQuestion questionBean = new QuizQuestion(jSONArray.getJSONObject(i).getString("que_id"), jSONArray.getJSONObject(i).getString("question"), jSONArray.getJSONObject(i).getString("image"), jSONArray.getJSONObject(i).getString("ans_1"), jSONArray.getJSONObject(i).getString("ans_2"), jSONArray.getJSONObject(i).getString("ans_3"), jSONArray.getJSONObject(i).getString("ans_4"), jSONArray.getJSONObject(i).getString("ans_5"), jSONArray.getJSONObject(i).getString("ans_6"), jSONArray.getJSONObject(i).getString("explanation"), jSONArray.getJSONObject(i).getString("right_ans"), jSONArray.getJSONObject(i).getString("ans_time"), jSONArray.getJSONObject(i).getString("next_qus_time"), jSONArray.getJSONObject(i).getString("correct_ans_time"), jSONArray.getJSONObject(i).getString("point_question"), jSONArray.getJSONObject(i).getString("date"), jSONArray.getJSONObject(i).getString("start_time"), jSONArray.getJSONObject(i).getString("flag"));
                    // Example: right_ans "2#4" splits into ["2", "4"], size 2. A value without
                    // '#', or an empty one, gives a single element.
                    String[] split = questionBean.getRightAns().split("#");
                    questionBean.setRightAnsSize(new ArrayList<>(Arrays.asList(split)).size());
                    this.activity.questions.add(questionBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
