/*
 * Fetches the quiz quote for OfflineQuizActivity. A successful response body is parsed as a JSON
 * array, and the first object's "thou_guj" string is saved as "QuizQuote" in the "STEPUPKUTCH"
 * shared preferences. Unsuccessful responses are ignored, and parse or network failures are only
 * logged.
 */
package app.quiz;

import android.content.Context;

import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;

public final class OfflineQuizQuoteCallback implements retrofit2.Callback<String>
{
    public final OfflineQuizActivity activity;

    @Override
    public final void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response)
    {
        if (response.isSuccessful())
        {
            try
            {
                // Throws JSONException, caught below, when the body is not a JSON array, the array
                // is empty or the first object lacks "thou_guj"; in each case nothing is stored
                // and the old quote stays.
                org.json.JSONObject jsonObject = new org.json.JSONArray(response.body()).getJSONObject(0);

                // Store the quote in the shared preferences
                PreferenceStore store = activity.prefs;
                Context context = activity.selfActivity.getApplicationContext();
                String quote = jsonObject.getString("thou_guj");
                (store.editor = context.getSharedPreferences("STEPUPKUTCH", 0).edit()).putString("QuizQuote", quote);
                // apply writes in the background. The editor stays in the shared PreferenceStore
                // field, replacing whatever editor it held before.
                store.editor.apply();
            }
            catch (org.json.JSONException jsonException)
            {
                jsonException.printStackTrace();
            }
        }
    }

    public OfflineQuizQuoteCallback(OfflineQuizActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<String> call, Throwable t)
    {
        t.printStackTrace();
    }
}
