/*
 * Retrofit callback that picks which sponsor advertisement screen to open from the user profile.
 * The reply's spon_adve array holds one object. A success value of "200" opens EditSponsorActivity
 * with FROMUSER true and FROMHOME false; any other value opens AddSponserAdvActivity. The profile
 * screen is not finished, and the progress bar is hidden on every path.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserProfileCallback2 implements Callback<String> {
    public final UserProfileActvity activity;

    public UserProfileCallback2(UserProfileActvity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        try {
            JSONObject profileInfo = new JSONObject(response.body());
            JSONObject advertisementData = profileInfo.getJSONArray("spon_adve").getJSONObject(0);
            Intent intent;
            // Compared as a string ignoring case; getString turns a numeric 200 in the JSON into
            // "200", so that value matches too.
            if (advertisementData.getString("success").equalsIgnoreCase("200")) {
                // The intent is built from the static instance, while startActivity is called on
                // the held activity.
                intent = new Intent(UserProfileActvity.instance, EditSponsorActivity.class);
                intent.putExtra("FROMUSER", true);
                intent.putExtra("FROMHOME", false);
            } else {
                intent = new Intent(UserProfileActvity.instance, AddSponserAdvActivity.class);
            }
            activity.startActivity(intent);
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
