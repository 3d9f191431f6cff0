/*
 * Retrofit callback that fills the question-sharing screen from a JSON array response. It takes
 * the first element and loads its "image" URL through Picasso into R.id.img, cropped to fit and
 * with the placeholder drawable used while loading and on error. It also puts "desc" into txtDesc
 * and "title" into txtTitle. A JSONException is printed, and the views not yet set stay as they
 * were. An unsuccessful response changes nothing, and a network failure is only printed.
 */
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class QuestionDetailCallback implements Callback<String> {
    public final QuestionForSharingActivity activity;

    public QuestionDetailCallback(QuestionForSharingActivity questionForSharingActivity) {
        activity = questionForSharingActivity;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        try {
            if (response.isSuccessful()) {
                // A body that is not a JSON array, or an empty array, throws JSONException here,
                // before any view is touched.
                JSONObject jSONObject = new JSONArray(response.body()).getJSONObject(0);
                // A missing "image" key throws at this point, so the title and description are not
                // set either.
                RequestCreator request = Picasso.get().load(jSONObject.getString("image"));
                request.fit();
                request.centerCrop();
                request.error(R.drawable.placeholder);
                request.placeholder(R.drawable.placeholder);
                // The null callback means no code runs when the image load succeeds or fails.
                request.into((ImageView) activity.findViewById(R.id.img), null);
                // results unused
                jSONObject.getString("image");
                ((TextView) activity.findViewById(R.id.txtDesc)).setText(jSONObject.getString("desc"));
                ((TextView) activity.findViewById(R.id.txtTitle)).setText(jSONObject.getString("title"));
                jSONObject.getString("start_time");
            }
        } catch (JSONException e) {
            // A missing "desc" or "title" lands here after the image request has already been
            // started.
            e.printStackTrace();
        }
    }

    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
    }
}
