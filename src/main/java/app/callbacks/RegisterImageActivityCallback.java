/*
 * Stores the profile image returned by an image-registration request. The first element of the
 * "register" array supplies "image", "imageurl" and "success". When success reads "200", one of
 * the two image values is saved through MediaUtils.prefs; otherwise a short error toast is shown.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterImageActivityCallback implements Callback<String>{

    public final Activity activity;

    public RegisterImageActivityCallback(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

        if (response.isSuccessful())
            try {

                final JSONObject object = new JSONObject(response.body());

                final JSONArray array = object.getJSONArray("register");

                // getJSONObject(0) throws JSONException on an empty array, which is caught below.
                final String im_name = array.getJSONObject(0).getString("image");
                final String p_url = array.getJSONObject(0).getString("imageurl");
                // getString coerces a number to text, so both 200 and "200" count as success.
                final boolean s_status = array.getJSONObject(0).getString("success").equalsIgnoreCase("200");

                // The image name wins over the url: image "a.jpg" with any imageurl stores
                // "a.jpg", and both empty stores an empty string.
                if (s_status) {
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
                // Malformed replies are only logged, with no toast.
                e.printStackTrace();
            }

    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

        t.printStackTrace();

    }
}
