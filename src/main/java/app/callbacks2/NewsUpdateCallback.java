/*
 * Handles the reply to a newspaper edit. It reads the first entry of the "edit_news" array. When
 * that entry reports success "200", the callback submits a district notice through MediaUtils,
 * resets the district-post flag and swaps the editor for a new NewsActivity. Every parsed outcome
 * and every failure ends with the progress bar hidden.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsUpdateCallback implements Callback<String>
{
    public final AddNewsPaperActivity activity;

    public NewsUpdateCallback(AddNewsPaperActivity addNewsPaperActivity)
    {
        activity = addNewsPaperActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t)
    {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        if (response.isSuccessful())
        {
            try
            {
                JSONObject responseObject = new JSONObject((String) response.body());
                // edit_news must be an array with at least one object; an empty array makes
                // getJSONObject(0) throw, which lands in the catch.
                JSONArray editNews = responseObject.getJSONArray("edit_news");
                // success is compared as text, so "200" passes regardless of case but a numeric
                // 200 is read through getString as "200" too; any other value skips the notice and
                // navigation.
                if (editNews.getJSONObject(0).getString("success").equalsIgnoreCase("200"))
                {
                    // news_id is read as an int and turned back into a string for
                    // submitDistrictData.
                    String newsId = String.valueOf(editNews.getJSONObject(0).getInt("news_id"));
                    String districtId = activity.selectedDistrictId;
                    String message =
                            "News Paper Updated by" + activity.prefs.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.districtName;
                    PreferenceStore p = activity.prefs;
                    // Passes the selected district id, the message, the fixed code "37", the
                    // stored OTP phone, the district name and the new news id.
                    MediaUtils.submitDistrictData(districtId, message, "37", p.getOtpPhone(activity.getApplicationContext()), activity.districtName, newsId);
                    AddNewsPaperActivity addNewsPaperActivity = activity;
                    Intent newsActivity = new Intent(addNewsPaperActivity.selfActivity, NewsActivity.class);
                    newsActivity.putExtra("FROMPROFILE", true);
                    p = addNewsPaperActivity.prefs;
                    // The district-post flag is cleared before leaving the editor.
                    p.setDistPostFrom(addNewsPaperActivity.getApplicationContext(), false);
                    addNewsPaperActivity.finish();
                    // A foreground NewsActivity is finished so the new one replaces it rather than
                    // stacking.
                    if (NewsActivity.isInForeground)
                    {
                        NewsActivity.instance.finish();
                    }
                    addNewsPaperActivity.startActivity(newsActivity);
                }
                // Reached on both the success and the non-200 paths, so the spinner always hides
                // once parsing finishes.
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e)
            {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else
        {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
