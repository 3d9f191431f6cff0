/*
 * Completes mobile-number registration from the server's "register" array. On success it copies
 * the typed name and temporary phone into the stored preferences, chooses the profile image, marks
 * the user registered, and starts MainActivity before finishing this screen. A failure code shows
 * a toast, a non-2xx response hides the progress bar and shows a toast, and a JSON error is only
 * logged.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.prefs.PreferenceStore;

public final class MobileRegisterCallback implements Callback<String> {

    public final GetMobileNumberOnlyActivity activity;

    public MobileRegisterCallback(GetMobileNumberOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject root = new JSONObject(response.body());
                JSONArray array = root.getJSONArray("register");
                // image and imageurl are read before success is checked, so a reply missing either
                // key throws JSONException even when registration failed.
                String imageString = array.getJSONObject(0).getString("image");
                String imageUrlString = array.getJSONObject(0).getString("imageurl");
                if (array.getJSONObject(0).getString("success").equalsIgnoreCase("200")) {
                    PreferenceStore ph = activity.preferenceHelper;
                    GetMobileNumberOnlyActivity activity = this.activity;
                    ph.setOtpPostedBy(activity.getApplicationContext(), activity.nameInput.getText().toString());
                    PreferenceStore ph2 = activity.preferenceHelper;
                    // The temporary phone entered on this screen becomes the stored OTP phone only
                    // after the server confirms.
                    ph2.setOtpPhone(activity.getApplicationContext(), ph2.getTempPhone(activity.getApplicationContext()));
                    // Image choice: if both are empty, "" is stored; otherwise image wins over
                    // imageurl. For example, image "" and imageurl "u" stores "u".
                    if (imageString.equalsIgnoreCase("") & imageUrlString.equalsIgnoreCase("")) {
                        activity.preferenceHelper.setQuizProfileImage(activity.getApplicationContext(), "");
                    } else if (!imageString.equalsIgnoreCase("")) {
                        activity.preferenceHelper.setQuizProfileImage(activity.getApplicationContext(), imageString);
                    } else if (!imageUrlString.equalsIgnoreCase("")) {
                        activity.preferenceHelper.setQuizProfileImage(activity.getApplicationContext(), imageUrlString);
                    }
                    activity.preferenceHelper.setFromOtp(activity.getApplicationContext(), false);
                    Intent intent = new Intent(activity.self, MainActivity.class);
                    PreferenceStore ph3 = activity.preferenceHelper;
                    ph3.setRegistered(activity.getApplicationContext(), true);
                    ph3.setIsStateSelected(activity.getApplicationContext(), true);
                    ph3.resetFirebaseTtt(activity.getApplicationContext());
                    intent.addFlags(67108864);
                    intent.putExtra("FROMMOBILACT", false);
                    // The progress bar is not hidden on this path because the screen finishes
                    // right after starting MainActivity.
                    activity.startActivity(intent);
                    // -1 is Activity.RESULT_OK, returned to the screen that started this one.
                    activity.setResult(-1);
                    activity.finish();
                } else {
                    Toast.makeText(activity.self, "Something Wrong!!!", Toast.LENGTH_SHORT).show();
                    activity.progressBar.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "There is no any data", Toast.LENGTH_SHORT).show();
        }
    }
}
