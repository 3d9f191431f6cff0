/*
 * Retrofit callback that reads the first object of a JSON array response. It saves that object's
 * date1 as the quiz date in the activity's prefs, then starts the activity's clock with its time
 * and date1.
 */
package app.quiz;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OnllineQuizDateCallback implements Callback<String> {
    public final OnllineQuizActivity activity;

    public OnllineQuizDateCallback(OnllineQuizActivity onllineQuizActivity) {
        this.activity = onllineQuizActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th2) {
        // Failures are only logged, and the clock is not started.
        th2.printStackTrace();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // An empty array or a missing date1 throws before anything is saved. A missing
                // time throws after the date is saved, so the clock does not start.
                JSONObject jSONObject = new JSONArray(response.body()).getJSONObject(0);
                this.activity.prefs.setQuizDate(this.activity.getApplicationContext(), jSONObject.getString("date1"));
                this.activity.startClock(jSONObject.getString("time"), jSONObject.getString("date1"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
