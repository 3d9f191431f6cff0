package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizUpdateCallback implements Callback<String> {
    public final QuizAddAcitivity activity;

    public QuizUpdateCallback(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body must parse as a JSON object. Otherwise the activity stays open with the
                // generic toast.
                new JSONObject(response.body());
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.activityContext, "Your Question Successfully Update", Toast.LENGTH_SHORT).show();
                // getStringExtra gives null when the USERLEVEL extra is absent, and that null is
                // stored as it is.
                activity.preferences.setRefreshLevel(activity.getApplicationContext(), activity.getIntent().getStringExtra("USERLEVEL"));
                // -1 is Activity.RESULT_OK, returned to the caller before finishing.
                activity.setResult(-1);
                activity.finish();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the progress bar only. No toast is shown and the activity stays open.
     */
    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
