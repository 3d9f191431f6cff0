/*
 * Handles the reply to the mobile-number login request. A successful HTTP reply is parsed as JSON.
 * Only when the first register entry has success "200" does it save the user's name, phone and
 * profile image in preferences, set the login flags and replace the screen with MainActivity.
 * Network failures and non-successful replies hide the progress bar; a JSON parse error only
 * prints its trace and returns.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MobileNumberLoginCallback implements Callback<String> {
   public final GetMobileNumberOnlyActivity activity;

   public MobileNumberLoginCallback(GetMobileNumberOnlyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call<String> call, Throwable error) {
      error.printStackTrace();
      this.activity.progressBar.setVisibility(View.GONE);
   }

   @Override
   public final void onResponse(Call<String> call, Response<String> response) {
      GetMobileNumberOnlyActivity activity = this.activity;
      if (response.isSuccessful()) {
         String image;
         String imageUrl;
         PreferenceStore prefs;
         try {
            // Reads the first entry of the register array; an empty array or a missing key throws
            // JSONException and ends at the catch below.
            JSONArray register = (new JSONObject(response.body())).getJSONArray("register");
            image = register.getJSONObject(0).getString("image");
            imageUrl = register.getJSONObject(0).getString("imageurl");
            if (!register.getJSONObject(0).getString("success").equalsIgnoreCase("200")) {
               Toast.makeText(activity.self, "Something Wrong!!!", 0).show();
               activity.progressBar.setVisibility(View.GONE);
               return;
            }

            prefs = activity.preferenceHelper;
         } catch (JSONException e) {
            e.printStackTrace();
            return;
         }

         prefs.setOtpPostedBy(activity.getApplicationContext(), activity.nameInput.getText().toString());
         // The temporary phone stored earlier becomes the OTP phone only now, after the server
         // accepted the login.
         prefs.setOtpPhone(activity.getApplicationContext(), prefs.getTempPhone(activity.getApplicationContext()));
         // Prefers image over imageurl: e.g. image "" and imageurl "a.jpg" stores "a.jpg", and
         // both empty stores "".
         if (image.equalsIgnoreCase("") & imageUrl.equalsIgnoreCase("")) {
            prefs.setQuizProfileImage(activity.getApplicationContext(), "");
         } else if (!image.equalsIgnoreCase("")) {
            prefs.setQuizProfileImage(activity.getApplicationContext(), image);
         } else if (!imageUrl.equalsIgnoreCase("")) {
            prefs.setQuizProfileImage(activity.getApplicationContext(), imageUrl);
         }

         prefs.setFromOtp(activity.getApplicationContext(), false);
         Intent intent = new Intent(activity.self, MainActivity.class);
         prefs.setLoggedIn(activity.getApplicationContext(), true);
         prefs.setIsStateSelected(activity.getApplicationContext(), true);
         prefs.resetFirebaseTtt(activity.getApplicationContext());
         // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, and setResult(-1) below is RESULT_OK for the
         // screen that launched this one.
         intent.addFlags(67108864);
         intent.putExtra("FROMMOBILACT", false);
         activity.startActivity(intent);
         activity.setResult(-1);
         activity.finish();
      } else {
         activity.progressBar.setVisibility(View.GONE);
         Toast.makeText(activity.getApplicationContext(), "There is no any data", 0).show();
      }

   }
}
