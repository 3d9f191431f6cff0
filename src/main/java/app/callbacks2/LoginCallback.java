/*
 * Handles the reply to a mobile-number login. A successful body must be an object whose "register"
 * array holds, in its first element, "image", "imageurl" and "success". A success of "200" saves
 * the session details, picks a profile image, opens MainActivity and finishes the login screen
 * with RESULT_OK. Any other success value, a parse failure or an HTTP error shows a toast and
 * hides the progress bar. A network failure only logs and hides the progress bar.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<String> {
    public final GetMobileNumberOnlyActivity activity;

    public LoginCallback(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // Only the first element of "register" is read. An empty array throws
                // JSONException and ends in the catch below.
                JSONArray jsonArray = jsonObject.getJSONArray("register");
                // Both image keys are read before the success check. If either is missing, the
                // JSONException catch runs, hides the progress bar and shows a toast.
                String profile_image = jsonArray.getJSONObject(0).getString("image");
                String imageUrl = jsonArray.getJSONObject(0).getString("imageurl");

                if (jsonArray.getJSONObject(0).getString("success").equalsIgnoreCase("200")) {
                    // Saves the entered name as the poster and promotes the temporary phone to the
                    // OTP phone before the login flags are set.
                    activity.preferenceHelper.setOtpPostedBy(activity.getApplicationContext(), activity.nameInput.getText().toString());
                    activity.preferenceHelper.setOtpPhone(activity.getApplicationContext(), activity.preferenceHelper.getTempPhone(activity.getApplicationContext()));

                    // "image" takes priority over "imageurl", and two empty values store an empty
                    // string. For example, image "" with imageurl "a.jpg" stores "a.jpg".
                    if (profile_image.equalsIgnoreCase("") & imageUrl.equalsIgnoreCase("")) {
                        activity.preferenceHelper.setQuizProfileImage(activity.getApplicationContext(), "");
                    } else if (!profile_image.equalsIgnoreCase("")) {
                        activity.preferenceHelper.setQuizProfileImage(activity.getApplicationContext(), profile_image);
                    } else if (!imageUrl.equalsIgnoreCase("")) {
                        activity.preferenceHelper.setQuizProfileImage(activity.getApplicationContext(), imageUrl);
                    }

                    activity.preferenceHelper.setFromOtp(activity.getApplicationContext(), false);
                    Intent intent = new Intent(activity.self, MainActivity.class);
                    activity.preferenceHelper.setLoggedIn(activity.getApplicationContext(), true);
                    activity.preferenceHelper.setIsStateSelected(activity.getApplicationContext(), true);
                    activity.preferenceHelper.resetFirebaseTtt(activity.getApplicationContext());
                    // CLEAR_TOP removes activities above an existing MainActivity. Setting the
                    // result before finish passes RESULT_OK back to whichever screen started this
                    // one for a result.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("FROMMOBILACT", false);
                    activity.startActivity(intent);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    Toast.makeText(activity.self, "Something Wrong!!!", Toast.LENGTH_SHORT).show();
                    activity.progressBar.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.self, "Something Wrong!!!", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "There is no any data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // Unlike the error paths in onResponse, a network failure shows no toast.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
