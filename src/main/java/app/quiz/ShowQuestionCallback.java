/*
 * Counts successful replies for the question screen in the activity's itemCount. When that count
 * reaches the number of questions, it saves the activity's levels as JSON in the default shared
 * preferences, opens AddQuizLevelActivity in edit mode and finishes the current screen. Earlier
 * replies return silently. Network failures hide the progress bar, while bad statuses and bodies
 * that are not JSON objects also show a toast.
 */
package app.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.ShowQuestionActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShowQuestionCallback implements Callback<String> {

    public final ShowQuestionActivity activity;
    /**
     * Chooses between opening the editor and only hiding the progress bar once the last reply
     * arrives; the constructor sets it to true.
     */
    public final boolean openEditor;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                new JSONObject(response.body());
                activity.itemCount++;
                if (activity.itemCount == activity.questions.size()) {
                    if (openEditor) {
                        Intent intent = new Intent(ShowQuestionActivity.instance, AddQuizLevelActivity.class);
                        ArrayList<QuizDetails> list = activity.levels;
                        // The levels are passed through default shared preferences under
                        // ARRAY_QUIZOPEN rather than as an intent extra, and apply writes them
                        // asynchronously.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ShowQuestionActivity.instance).edit();
                        editor.putString("ARRAY_QUIZOPEN", new Gson().toJson(list));
                        editor.apply();
                        intent.putExtra("OPENQUIZ", true);
                        intent.putExtra("FROMEDIT", true);
                        intent.putExtra("FROMUSEREDIT", false);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                    activity.progressBar.setVisibility(View.GONE);
                }
                return;
            } catch (JSONException e) {
                // A body that is not a JSON object falls through to the shared no-data handling
                // below.
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(ShowQuestionActivity.instance, "There is no any data", Toast.LENGTH_SHORT).show();
    }

    public ShowQuestionCallback(ShowQuestionActivity showQuestionActivity) {
        activity = showQuestionActivity;
        openEditor = true;
    }
}
