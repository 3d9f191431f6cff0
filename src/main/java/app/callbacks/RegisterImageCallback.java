/*
 * Handles the reply to a profile-image registration for a FragmentActivity caller. It reads the
 * first entry of the "register" array. If that entry's "success" string is "200", it saves either
 * the returned image name or the image url as the quiz profile image through MediaUtils.prefs; a
 * failed status shows a toast instead.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterImageCallback implements Callback<String> {

    public final Activity activity;

    public RegisterImageCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

        // Only 2xx responses are read; others are ignored without any message.
        if (response.isSuccessful())
            try {

                final JSONObject object = new JSONObject(response.body());

                final JSONArray array = object.getJSONArray("register");

                // An empty "register" array or a missing key throws JSONException here, which is
                // handled below.
                final String im_name = array.getJSONObject(0).getString("image");
                final String p_url = array.getJSONObject(0).getString("imageurl");
                final boolean s_status = array.getJSONObject(0).getString("success").equalsIgnoreCase("200");

                if (s_status) {
                    // Both empty clears the stored value; otherwise a non-empty image name is
                    // preferred over the url, so image "" with a url stores the url.
                    if (im_name.equalsIgnoreCase("") & p_url.equalsIgnoreCase("")) {
                        MediaUtils.prefs.setQuizProfileImage(activity.getApplicationContext(), "");
                    } else if (!im_name.equalsIgnoreCase("")) {
                        MediaUtils.prefs.setQuizProfileImage(activity.getApplicationContext(), im_name);
                    } else if (!p_url.equalsIgnoreCase("")) {
                        MediaUtils.prefs.setQuizProfileImage(activity.getApplicationContext(), p_url);
                    }
                } else {
                    Toast.makeText(activity, "Something Wrong!!!", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

        // Failures are only logged.
        t.printStackTrace();

    }
}
