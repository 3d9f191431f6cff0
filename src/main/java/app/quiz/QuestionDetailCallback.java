package app.quiz;

import android.widget.ImageView;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.QuestionForSharingActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuestionDetailCallback implements Callback<String> {
    public final QuestionForSharingActivity activity;

    public QuestionDetailCallback(QuestionForSharingActivity questionForSharingActivity) {
        activity = questionForSharingActivity;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        try {
            if (response.isSuccessful()) {
                // Only the first array element is used. An empty array throws JSONException, which
                // is only logged, so the views keep their old content.
                JSONObject jSONObject = new JSONArray(response.body()).getJSONObject(0);
                dd.x_2 request = dd.t_2.d().f(jSONObject.getString("image"));
                request.h();
                request.g();
                request.b(R.drawable.placeholder);
                request.i(R.drawable.placeholder);
                request.e((ImageView) activity.findViewById(R.id.img), null);
                // results unused
                jSONObject.getString("image");
                ((TextView) activity.findViewById(R.id.txtDesc)).setText(jSONObject.getString("desc"));
                ((TextView) activity.findViewById(R.id.txtTitle)).setText(jSONObject.getString("title"));
                jSONObject.getString("start_time");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure is only logged. The views are not touched.
     */
    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
    }
}
