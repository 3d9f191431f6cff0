/*
 * Handles the reply to a request whose body is a JSON string. Only when the HTTP call succeeds and
 * the JSON "status" field equals 200 does it write to the "STEPUPKUTCH" shared preferences, first
 * setting COUNT_DETAIL to true and then saving this callback's brand id under "brand_id".
 */
package app.callbacks2;

import android.content.Context;

import com.elverel.stepupgujarat.activity.DetailPageActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrandSaveCallback implements Callback<String> {
    public final String brandId;
    public final DetailPageActivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            JSONObject replyObject = null;
            try {
                replyObject = new JSONObject((String)response.body());
                // An HTTP success alone is not enough: the body must also carry status 200. A body
                // without an integer "status" goes to the JSONException handler, and nothing is
                // saved.
                if (replyObject.getInt("status") == 200) {
                    // The editor is stored on the activity's preferences object, so each write
                    // replaces whatever editor that object held before.
                    this.activity.preferences.editor = this.activity.getApplicationContext()
                            .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                    this.activity.preferences.editor.putBoolean("COUNT_DETAIL", true);
                    this.activity.preferences.editor.apply();
                    this.activity.preferences.editor = this.activity.getApplicationContext()
                            .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                    this.activity.preferences.editor.putString("brand_id", this.brandId);
                    this.activity.preferences.editor.apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        e.printStackTrace();
    }

    public BrandSaveCallback(DetailPageActivity activity, String brandId) {
        this.activity = activity;
        this.brandId = brandId;
    }
}
