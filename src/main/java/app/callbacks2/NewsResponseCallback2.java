/*
 * Handles the server reply after a news item is shown or removed on the news screen. When the
 * reply is successful and its body parses as a JSON object, it empties both news lists, tells the
 * adapter the old rows are gone, shows a success toast in the chosen language, reloads the news
 * and submits a district log entry. In every other case it only hides the progress bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.NewsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsResponseCallback2 implements Callback<String> {
    public final NewsActivity activity;
    /**
     * A value of 1, compared ignoring case, means the item was shown; any other value is treated
     * as a removal for both the toast and the log text.
     */
    public final String addFlag;
    public final String userName;
    public final String title;
    public final String imageUrl;

    public NewsResponseCallback2(NewsActivity activity, String addFlag, String userName, String title, String imageUrl) {
        this.activity = activity;
        this.addFlag = addFlag;
        this.userName = userName;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable error) {
        error.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is thrown away; parsing only checks that the body is a JSON
                // object, and a failure skips the whole refresh.
                new JSONObject(response.body());
                // The size is read before the lists are cleared so the adapter is told the exact
                // count, for example 12 rows removed starting at position 0.
                int sizing = activity.newsItems.size();
                activity.newsItems.clear();
                activity.fetchedNews.clear();
                activity.adapter.notifyItemRangeRemoved(0, sizing);
                boolean isAdding = addFlag.equalsIgnoreCase("1");
                if (isAdding) {
                    // Language 1 picks the Gujarati string, 3 the English one and 2 the Hindi one;
                    // any other code shows no toast, but the refresh still runs.
                    int lang = activity.preferences.getLanguage(activity.getApplicationContext());
                    if (lang == 1) {
                        Toast.makeText(NewsActivity.instance, activity.getResources().getString(R.string.guj_succ), Toast.LENGTH_SHORT).show();
                    } else if (activity.preferences.getLanguage(activity.getApplicationContext()) == 3) {
                        Toast.makeText(NewsActivity.instance, activity.getResources().getString(R.string.eng_succ), Toast.LENGTH_SHORT).show();
                    } else if (activity.preferences.getLanguage(activity.getApplicationContext()) == 2) {
                        Toast.makeText(NewsActivity.instance, activity.getResources().getString(R.string.hin_succ), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int lang = activity.preferences.getLanguage(activity.getApplicationContext());
                    if (lang == 1) {
                        Toast.makeText(NewsActivity.instance, activity.getResources().getString(R.string.guj_remove), Toast.LENGTH_SHORT).show();
                    } else if (activity.preferences.getLanguage(activity.getApplicationContext()) == 3) {
                        Toast.makeText(NewsActivity.instance, activity.getResources().getString(R.string.eng_remove), Toast.LENGTH_SHORT).show();
                    } else if (activity.preferences.getLanguage(activity.getApplicationContext()) == 2) {
                        Toast.makeText(NewsActivity.instance, activity.getResources().getString(R.string.hin_remove), Toast.LENGTH_SHORT).show();
                    }
                }
                // loadNews is called only after both lists are empty and the adapter has been
                // notified.
                activity.loadNews();
                // The log text names the action, the stored poster and the district, for example
                // "News Deleted by" followed by the poster, " in " and the district name when
                // addFlag is not 1.
                MediaUtils.submitDistrictData(userName, (isAdding ? "News Shown by " : "News Deleted by ") + activity.preferences.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.preferences.getDistrictName(activity.getApplicationContext()), "64", title, activity.preferences.getDistrictName(activity.getApplicationContext()), imageUrl);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only for an unsuccessful reply or a body that is not a JSON object.
        activity.progressBar.setVisibility(View.GONE);
    }
}
