/*
 * Handles the Retrofit reply to the mobile-number request: on success it makes the country picker
 * clickable again and, if the body parses as a JSON object, registers the user. The progress bar
 * is hidden after a failure, after an unsuccessful reply, and after either parse outcome.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MobileNumberCallback3 implements Callback<String> {
   public final GetMobileNumberOnlyActivity activity;

   public MobileNumberCallback3(GetMobileNumberOnlyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call<String> call, Throwable t) {
      t.printStackTrace();
      this.activity.progressBar.setVisibility(View.GONE);
   }

   @Override
   public final void onResponse(Call<String> call, Response<String> response) {
      if (response.isSuccessful()) {
         try {
            this.activity.countryPicker.setCcpClickable(true);
            // The parsed object is not kept; parsing only gates registerUser, because a
            // JSONException skips it and falls through to the hide below.
            new JSONObject(response.body());
            GetMobileNumberOnlyActivity.registerUser(this.activity);
            this.activity.progressBar.setVisibility(View.GONE);
            return;
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      this.activity.progressBar.setVisibility(View.GONE);
   }
}
