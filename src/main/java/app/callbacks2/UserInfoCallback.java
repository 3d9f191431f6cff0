/*
 * Handles the user info reply for the main screen. From the first element of user_info it stores
 * the name as the poster name and picks a profile image URL, then updates the header. With no
 * image it shows the name's first letter in upper case. With an image it loads it into the
 * circular view with Picasso. Network failures and malformed JSON are only logged, and the UI is
 * not touched.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import app.prefs.PreferenceStore;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoCallback implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResponse(Call<String> call, Response<String> response) {
        MainActivity mainActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body()).getJSONArray("user_info").getJSONObject(0);
                // The static preference store shared through MainActivity is used, not a field of
                // this callback.
                PreferenceStore preferenceStore = MainActivity.prefStore;
                preferenceStore.setOtpPostedBy(mainActivity.getApplicationContext(), jsonObject.getString("name"));
                // If image is empty, imageurl is stored, even when it is empty too. If only
                // imageurl is empty, image is stored. If both are filled, image is stored, as at
                // registration.
                if (jsonObject.getString("image").equalsIgnoreCase("")) {
                    preferenceStore.setQuizProfileImage(mainActivity.getApplicationContext(), jsonObject.getString("imageurl"));
                } else if (jsonObject.getString("imageurl").equalsIgnoreCase("")) {
                    preferenceStore.setQuizProfileImage(mainActivity.getApplicationContext(), jsonObject.getString("image"));
                } else {
                    preferenceStore.setQuizProfileImage(mainActivity.getApplicationContext(), jsonObject.getString("image"));
                }
                // The choice below uses whatever the store returns for the image just written.
                if (preferenceStore.getQuizProfileImage(mainActivity.getApplicationContext()).equalsIgnoreCase("")) {
                    // With neither an image nor a name, the header views are left as they were.
                    if (preferenceStore.getOtpPostedBy(mainActivity.getApplicationContext()).equalsIgnoreCase("")) {
                        return;
                    }
                    ((TextView) mainActivity.findViewById(R.id.txtTagTT)).setText("" + Character.toUpperCase(preferenceStore.getOtpPostedBy(mainActivity.getApplicationContext()).charAt(0)));
                    // The letter badge and the image view are switched as a pair, so only one of
                    // them is shown.
                    mainActivity.findViewById(R.id.imgPPP).setVisibility(View.GONE);
                    mainActivity.findViewById(R.id.relProfile).setVisibility(View.VISIBLE);
                    return;
                }
                mainActivity.findViewById(R.id.imgPPP).setVisibility(View.VISIBLE);
                mainActivity.findViewById(R.id.relProfile).setVisibility(View.GONE);
                // Loads with no placeholder and no fade. The null callback means load results are
                // not reported here.
                RequestCreator request = Picasso.get().load(preferenceStore.getQuizProfileImage(mainActivity.getApplicationContext()));
                request.noPlaceholder();
                request.noFade();
                request.into((CircularImageView) mainActivity.findViewById(R.id.imgPPP), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final MainActivity activity;

    public UserInfoCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
