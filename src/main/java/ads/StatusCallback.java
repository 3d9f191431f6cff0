/*
 * Applies the server's status reply for the home screen. A JSON status of 200 sets HomeFragment's
 * shared isRefreshing flag and 400 clears it; any other value keeps the earlier value. The flag
 * then hides the fab layout when set or shows it when clear, is saved to preferences as
 * "setisBlock", and the home data load follows. A network failure, a non-success response or bad
 * JSON hides the progress bar instead.
 */
package ads;

import android.content.Context;
import android.view.View;

import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StatusCallback implements Callback<String> {
    public final HomeFragment context;

    public StatusCallback(HomeFragment context) {
        this.context = context;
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
                JSONObject object = new JSONObject(response.body());
                // A missing "status" key makes getInt throw, which skips every update below.
                if (object.getInt("status") == 200) {
                    HomeFragment.isRefreshing = true;
                } else if (object.getInt("status") == 400) {
                    HomeFragment.isRefreshing = false;
                }
                if(HomeFragment.isRefreshing) {
                    context.fabLayout.setVisibility(View.GONE);
                } else {
                    context.fabLayout.setVisibility(View.VISIBLE);
                }
                PreferenceStore prefs = HomeFragment.prefs;
                Context applicationContext = HomeFragment.activity.getApplicationContext();
                // A fresh editor on the private "STEPUPKUTCH" file replaces the store's editor, so
                // the flag is written to that file; apply() commits it asynchronously.
                prefs.editor = applicationContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                prefs.editor.putBoolean("setisBlock", HomeFragment.isRefreshing);
                prefs.editor.apply();
                context.loadHomeData();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HomeFragment.progressBar.setVisibility(View.GONE);
    }
}
