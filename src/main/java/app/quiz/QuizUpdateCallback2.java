/*
 * Retrofit callback for a quiz update sent from QuizAddAcitivity. A successful response whose body
 * parses as a JSON object reports the update through MediaUtils.submitDistrictData, using the
 * stored district, poster and phone. It then records the USERLEVEL extra as the refresh level and
 * finishes the activity with RESULT_OK. Any other response hides the progress bar and shows a
 * toast, and a transport failure only hides the progress bar.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizUpdateCallback2 implements Callback<String>
{

    public final QuizAddAcitivity activity;

    public QuizUpdateCallback2(QuizAddAcitivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows no toast, so the user sees only the progress bar disappear.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t)
    {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response)
    {
        if (response.isSuccessful())
        {
            try
            {
                // The parsed object is not kept; the parse only decides between the success path
                // and the catch below.
                new JSONObject(response.body());
                String districtId = activity.preferences.getDistrictId(activity.getApplicationContext());
                MediaUtils.submitDistrictData(districtId, "Quiz Updated by " + activity.preferences.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.preferences.getDistrictName(activity.getApplicationContext()), "51", activity.preferences.getOtpPhone(activity.getApplicationContext()), activity.preferences.getDistrictName(activity.getApplicationContext()), activity.getIntent().getStringExtra("USERLEVEL"));
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.activityContext, "Your Question Successfully Update", Toast.LENGTH_SHORT).show();
                activity.preferences.setRefreshLevel(activity.getApplicationContext(), activity.getIntent().getStringExtra("USERLEVEL"));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                // Returning here keeps the success path from also reaching the fallback toast
                // below.
                return;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.activityContext, "There is no any data", Toast.LENGTH_SHORT).show();
    }
}
