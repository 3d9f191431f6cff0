/*
 * Retrofit callback for the first step of adding a shared quiz. It reads the new quiz_info_id from
 * the response. It then enqueues one editQuestionFromOtherUser call for each question in the
 * activity's inviteList, and each call gets a SharingFinishCallback that carries the same id. On
 * success the progress bar stays visible for those follow-up calls to hide. An unsuccessful
 * response, a parse error or a network failure hides it at once.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.beans.QuestionBean;
import com.elverel.stepupgujarat.quiz.QuestionForSharingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClient;

public final class SharingAddQuestionCallback implements Callback<String> {
    public final QuestionForSharingActivity activity;

    public SharingAddQuestionCallback(QuestionForSharingActivity questionForSharingActivity) {
        activity = questionForSharingActivity;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        try {
            if (response.isSuccessful()) {
                // Example: a body of {"add_question":{"quiz_info_id":12}} gives the string "12",
                // which is passed to every follow-up call.
                String quiz_info_id = String.valueOf(new JSONObject(response.body()).getJSONObject("add_question").getInt("quiz_info_id"));
                for (QuestionBean questionBean : activity.inviteList) {
                    // Each question gets its own callback, and they share the activity's count to
                    // find the last response.
                    ApiClient.getInstance().editQuestionFromOtherUser(questionBean.getQuestionId(), quiz_info_id).enqueue(new SharingFinishCallback(activity, quiz_info_id));
                }
                // Returning here leaves the progress bar showing while the follow-up calls run.
                return;
            }
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
