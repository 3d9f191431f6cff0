/*
 * Retrofit callback for QuizAddAcitivity that hides its progress bar once the request ends,
 * whether it failed, returned an error status, or returned a body that may or may not parse as a
 * JSON object. The parsed content is not used.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAddErrorCallback implements retrofit2.Callback<String>
{
    public final QuizAddAcitivity activity;

    public QuizAddErrorCallback(QuizAddAcitivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<String> call, Throwable t)
    {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(retrofit2.Call<String> call, final retrofit2.Response<String> response)
    {

        if (response.isSuccessful())
        {
            try
            {
                // The body is only checked to be valid JSON
                org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());

                activity.progressBar.setVisibility(View.GONE);
                return;
            }
            catch (org.json.JSONException jsonException)
            {
                jsonException.printStackTrace();
            }
        }
        // Reached for unsuccessful responses and for bodies that fail to parse. The successful
        // path returns earlier after hiding the bar the same way.
        activity.progressBar.setVisibility(View.GONE);
    }
}
