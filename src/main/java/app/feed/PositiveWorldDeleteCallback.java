/*
 * Handles the response to a request about a Positive World post and refreshes HomeFragment's
 * shared post state. After a successful parse it stops at once when silent is set. Otherwise it
 * clears postList, reports through MediaUtils.submitDistrictData when worldId is "0", notifies
 * postAdapter, hides the progress bar and calls loadSponsorAds.
 */
package app.feed;

import android.view.View;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PositiveWorldDeleteCallback
        implements Callback<String>
{
    public final boolean silent;
    public final String worldId;
    public final String ownerName;

    public PositiveWorldDeleteCallback(String worldId, String ownerName, boolean silent) {
        this.silent = silent;
        this.worldId = worldId;
        this.ownerName = ownerName;
    }

    @Override
    public final void onResponse(Call<String> call,
                                 Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body is parsed before the silent check, so a non-JSON body takes the catch
                // path and hides the progress bar even in silent mode. A silent success leaves the
                // list and the progress bar untouched.
                JSONObject jsonObject = new JSONObject(response.body());
                if (silent) return;
                // postList is emptied before notifyDataSetChanged, so the adapter is told the list
                // is empty before loadSponsorAds runs.
                HomeFragment.postList.clear();
                // The session supplies the district id and name, the poster name used in the
                // report text, and the OTP phone; ownerName is passed unchanged as the last
                // argument.
                PreferenceStore session = HomeFragment.session;
                // worldId carries the new display flag: only a hide (0) is reported, with the
                // acting user's phone as the number.
                if ("0".equals(worldId))
                MediaUtils.submitDistrictData(session.getDistrictId
                                (HomeFragment.activity.getApplicationContext()),
                        "Positive World Deleted by " + session.
                                getOtpPostedBy(HomeFragment.activity.getApplicationContext()) +
                                " in " + session.getDistrictName
                                (HomeFragment.activity.getApplicationContext()), "66", session.getOtpPhone(HomeFragment.activity.getApplicationContext()),
                        session.getDistrictName
                                (HomeFragment.activity.getApplicationContext()), ownerName);
                HomeFragment.postAdapter.notifyDataSetChanged();
                HomeFragment.progressBar.setVisibility(View.GONE);
                HomeFragment.loadSponsorAds(); // the posts again, with the changed one
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only on an unsuccessful response or a parse error.
        HomeFragment.progressBar.setVisibility(View.GONE);

    }

    @Override
    public final void onFailure(Call<String> call,
                                Throwable t) {
        t.printStackTrace();
        HomeFragment.progressBar.setVisibility(View.GONE);
    }
}
