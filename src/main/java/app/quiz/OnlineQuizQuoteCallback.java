/*
 * Does the same quote fetch as the offline callback, but for OnllineQuizActivity and taking the
 * context straight from the activity. The first element of the JSON array response supplies
 * "thou_guj", which is saved under "QuizQuote" in the "STEPUPKUTCH" preferences; failures are only
 * logged.
 */
package app.quiz;

import android.content.Context;

import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

public final class OnlineQuizQuoteCallback implements retrofit2.Callback<String>
{
    public final OnllineQuizActivity activity;

    @Override
    public final void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response)
    {
        // An error status skips parsing entirely, so any quote saved earlier is kept.
        if (response.isSuccessful())
        {
            try
            {
                org.json.JSONObject jsonObject = new org.json.JSONArray(response.body()).getJSONObject(0);

                // Store the quote in the shared preferences
                PreferenceStore store = activity.prefs;
                Context context = activity.getApplicationContext();
                String quote = jsonObject.getString("thou_guj");
                (store.editor = context.getSharedPreferences("STEPUPKUTCH", 0).edit()).putString("QuizQuote", quote);
                // The commit is asynchronous. PreferenceStore.editor keeps this editor until the
                // next write replaces it.
                store.editor.apply();
            }
            catch (org.json.JSONException jsonException)
            {
                jsonException.printStackTrace();
            }
        }
    }

    public OnlineQuizQuoteCallback(OnllineQuizActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<String> call, Throwable t)
    {
        t.printStackTrace();
    }
}
