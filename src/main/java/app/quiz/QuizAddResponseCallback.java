/*
 * Retrofit callback for QuizAddAcitivity that handles responses exactly like QuizAddErrorCallback.
 * Every outcome ends by hiding the progress bar, and a successful body is parsed but otherwise
 * unused.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAddResponseCallback implements retrofit2.Callback<String>
{
    public final QuizAddAcitivity activity;

    public QuizAddResponseCallback(QuizAddAcitivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<String> call, Throwable t)
    {
        // Network or conversion failures are only logged. The bar still has to be hidden here, or
        // it would stay visible after the call ends.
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
        // Error status codes and unparsable bodies both fall through to here.
        activity.progressBar.setVisibility(View.GONE);
    }
}
