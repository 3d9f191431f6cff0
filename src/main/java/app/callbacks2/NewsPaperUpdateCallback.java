/*
 * Handles the reply to a newspaper edit. When the first edit_news entry reports success "200", it
 * posts a district notice with the news id, resets the district post flag, finishes this screen
 * and reopens the news list with FROMPROFILE true. Every other outcome, including parse errors and
 * failed calls, only hides the progress bar.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsPaperUpdateCallback implements Callback<String> {
    public final AddNewsPaperActivity activity;

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Expects a JSON object whose edit_news array has at least one element; an empty
                // array makes getJSONObject throw, which the catch handles.
                JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("edit_news");
                if (jsonArray.getJSONObject(0).getString("success").equalsIgnoreCase("200")) {
                    String newsId = String.valueOf(jsonArray.getJSONObject(0).getInt("news_id"));
                    // The notice joins the poster name and district name without a space after
                    // "by", e.g. poster "P" in district "D" gives "News Paper Updated byP in D",
                    // sent with code "37" and the news id.
                    MediaUtils.submitDistrictData(activity.selectedDistrictId,"News Paper Updated by"+activity.prefs.getOtpPostedBy(activity.getApplicationContext())+" in "+activity.districtName,"37",activity.prefs.getOtpPhone(activity.selfActivity),activity.districtName,newsId);
                    Intent intent = new Intent(activity.selfActivity, NewsActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    activity.prefs.setDistPostFrom(activity.getApplicationContext(), false);
                    activity.finish();
                    // Close the already open news list so the restarted one shows the update
                    if (NewsActivity.isInForeground)
                        NewsActivity.instance.finish();
                    // startActivity is called after finish; the new screen still opens because
                    // finish only marks this one to close.
                    activity.startActivity(intent);
                }
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    public NewsPaperUpdateCallback(AddNewsPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
