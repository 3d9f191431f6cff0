/*
 * Handles the server reply to a delete request. A successful body that parses as JSON, unless
 * skipUpdate is set, empties HomeFragment's shared static lists. It then reports the deletion
 * through submitDistrictData under code "66", with the poster and district name from preferences
 * and the brand and district ids, and reloads sponsor ads. A network failure, a non-success status
 * or an unparseable body only hides the shared progress bar.
 */
package ads;

import android.view.View;
import android.widget.RelativeLayout;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.activity.MainActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteCallback implements Callback<String> {
    /**
     * When true, a successful reply returns at once and nothing is cleared, reported or reloaded.
     */
    public final boolean skipUpdate;
    public final String brandId;
    public final String disId;

    public DeleteCallback(String brandId, String disId, boolean skipUpdate) {
        this.skipUpdate = skipUpdate;
        this.brandId = brandId;
        this.disId = disId;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        HomeFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded, so this call only checks the body; a body that
                // isn't a JSON object throws and falls through to hiding the progress bar.
                new JSONObject(response.body());
                if (skipUpdate) return;
                ArrayList<PostBean> videoMediaList = HomeFragment.videoMediaList;
                videoMediaList.clear();
                HomeFragment.dailyFeedItems.clear();
                HomeFragment.videoItems.clear();
                PreferenceStore prefs = HomeFragment.prefs;
                String districtId = prefs.getDistrictId(HomeFragment.activity.getApplicationContext());
                // The message takes the form "Positive World Deleted by <poster> in <district>",
                // built from the stored preferences.
                String message = "Positive World Deleted by " + prefs.getOtpPostedBy(HomeFragment.activity.getApplicationContext()) + " in " + prefs.getDistrictName(HomeFragment.activity.getApplicationContext());
                RelativeLayout layout = MainActivity.relAboutUs;
                MediaUtils.submitDistrictData(districtId, message, "66", brandId,
                        prefs.getDistrictName(HomeFragment.activity.getApplicationContext()), disId);
                videoMediaList.clear();
                // The success path ends here without hiding the progress bar.
                HomeFragment.loadSponsorAds(false, true);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HomeFragment.progressBar.setVisibility(View.GONE);
    }
}
