/*
 * Handles the block-status response for HomeFragment. It sets the shared static promoEnabled flag
 * from the status code, hides the floating button layout when the flag is true and shows it
 * otherwise, saves the flag in preferences, then calls loadHomeData. The progress bar is hidden
 * here only on failure, an unsuccessful response or a parse error.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.prefs.PreferenceStore;

public final class BlockStatusCallback
        implements Callback<String> {
    public final HomeFragment activity;

    public BlockStatusCallback(HomeFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call,
                                 Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A body that is not a JSON object, or a missing or non-integer status, throws
                // JSONException and falls through to hide the progress bar.
                JSONObject jsonObject = new JSONObject(response.body());
                // 200 marks the user as blocked, 400 as not blocked; other codes keep the last value
                if (jsonObject.getInt("status") == 200) {
                    HomeFragment.promoEnabled = true;
                } else if (jsonObject.getInt("status") == 400) {
                    HomeFragment.promoEnabled = false;
                }
                // Visibility follows the flag even when the status was neither 200 nor 400, so a
                // value from an earlier response still drives it.
                if (HomeFragment.promoEnabled) {
                    activity.fabLayout.setVisibility(View.GONE);
                } else {
                    activity.fabLayout.setVisibility(View.VISIBLE);
                }

                PreferenceStore session = HomeFragment.session;
                Context applicationContext = HomeFragment.activity.getApplicationContext();
                // A fresh editor on the STEPUPKUTCH file replaces the session's editor field
                // before the setisBlock key is written.
                session.editor = applicationContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                session.editor.putBoolean("setisBlock", HomeFragment.promoEnabled);
                session.editor.apply();
                activity.loadHomeData();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HomeFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call,
                                Throwable t) {
        t.printStackTrace();
        HomeFragment.progressBar.setVisibility(View.GONE);
    }
}
