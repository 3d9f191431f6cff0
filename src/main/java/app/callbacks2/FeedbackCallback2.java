/*
 * Retrofit callback for submitting feedback. A successful response whose body parses as a JSON
 * object sets RESULT_OK and finishes the screen. A failed HTTP status, a network error or an
 * unparsable body only hides the progress bar and leaves the user on the form.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddFeedbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedbackCallback2 implements Callback<String> {
    public final AddFeedbackActivity activity;

    public FeedbackCallback2(AddFeedbackActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        try {
            // Parsed only to validate the body; no field from it is read.
            new JSONObject(response.body());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
