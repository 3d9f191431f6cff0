/*
 * Loads the user's profile into the header. The first element of the body's "user_info" array
 * gives the name and the image, and both are saved to preferences. The header then reads those
 * saved values back and shows either the image, loaded with Picasso and cropped to fill the view,
 * or a placeholder with the name's first letter in upper case. The progress bar is hidden on every
 * outcome.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.UserProfileActvity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserProfileCallback implements Callback<String> {

    public final UserProfileActvity activity;

    public UserProfileCallback(UserProfileActvity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject loginResponseObject = new JSONObject(response.body());
                JSONArray loginResponseArray = loginResponseObject.getJSONArray("user_info");
                JSONObject jsonObject = loginResponseArray.getJSONObject(0);

                // The name is saved before the image, so the placeholder letter below reads the
                // new name.
                activity.prefs.setOtpPostedBy(activity.getApplicationContext(), jsonObject.getString("name"));

                // An empty "image" stores "imageurl" as it is, even if that is also empty. When
                // only "image" is set, it is stored. When both are set, "image" is stored.
                if (jsonObject.getString("image").equalsIgnoreCase("")) {
                    activity.prefs.setQuizProfileImage(activity.getApplicationContext(), jsonObject.getString("imageurl"));
                } else {
                    if (jsonObject.getString("imageurl").equalsIgnoreCase("")) {
                        activity.prefs.setQuizProfileImage(activity.getApplicationContext(), jsonObject.getString("image"));
                    } else {
                        activity.prefs.setQuizProfileImage(activity.getApplicationContext(), jsonObject.getString("image"));
                    }
                }

                // The choice reads the stored value back, so it matches what was just saved.
                if (activity.prefs.getQuizProfileImage(activity.getApplicationContext()).equalsIgnoreCase("")) {
                    activity.findViewById(R.id.relProfile).setVisibility(View.VISIBLE);
                    activity.profileImage.setVisibility(View.GONE);
                    // An empty name leaves the placeholder text as it was; a non-empty one makes
                    // charAt(0) valid, and "abc" shows "A".
                    if (!activity.prefs.getOtpPostedBy(activity.getApplicationContext()).equalsIgnoreCase("")) {
                        TextView tagText = activity.findViewById(R.id.txtTagTT);
                        tagText.setText("" + Character.toUpperCase(activity.prefs.getOtpPostedBy(activity.getApplicationContext()).charAt(0)));
                    }
                } else {
                    activity.findViewById(R.id.relProfile).setVisibility(View.GONE);
                    activity.profileImage.setVisibility(View.VISIBLE);
                    // fit waits until the view is measured and scales the image to its bounds;
                    // centerCrop fills the view by cropping the overflow; the null callback means
                    // no success or error notice.
                    RequestCreator request = Picasso.get().load(activity.prefs.getQuizProfileImage(activity.getApplicationContext()));
                    request.fit();
                    request.centerCrop();
                    request.into(activity.profileImage, null);
                }

                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                // A JSON error skips the header update; anything saved before the failing read
                // stays saved.
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
