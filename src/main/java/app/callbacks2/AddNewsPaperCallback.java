/*
 * Handles the reply to a newspaper submission by parsing a JSON body whose "add_news" array holds,
 * in its first object, a "success" code. A "200" code posts a district notice built from the
 * stored poster name and the new news id, clears the district-post flag, and replaces the form and
 * any foreground news list with a new news list. A "404" code only shows a duplicate toast. Every
 * path ends with the progress bar hidden.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddNewsPaperCallback implements Callback<String> {
    public final AddNewsPaperActivity activity;

    public AddNewsPaperCallback(AddNewsPaperActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body());
                JSONArray array = object.getJSONArray("add_news");

                // Codes are compared as text, ignoring case. A "success" value other than "200" or
                // "404" falls through with no message, and only the progress bar is hidden.
                if (array.getJSONObject(0).getString("success").equalsIgnoreCase("200")) {
                    // news_id is read as an int and turned into text, so a non-numeric id throws
                    // JSONException, which is caught below.
                    String newsId = String.valueOf(array.getJSONObject(0).getInt("news_id"));
                    MediaUtils.submitDistrictData(activity.selectedDistrictId, "News Paper Added by " + activity.prefs.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.districtName,
                            "37", activity.prefs.getOtpPhone(activity.getApplicationContext()), activity.districtName
                            , newsId);
                    Intent intent = new Intent(activity.selfActivity, NewsActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    activity.prefs.setDistPostFrom(activity.getApplicationContext(), false);
                    activity.finish();
                    if (NewsActivity.isInForeground) {
                        NewsActivity.instance.finish();
                    }

                    activity.startActivity(intent);
                } else if (array.getJSONObject(0).getString("success").equalsIgnoreCase("404")) {
                    Toast.makeText(activity.selfActivity, "This News paper is already added", Toast.LENGTH_SHORT).show();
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

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
