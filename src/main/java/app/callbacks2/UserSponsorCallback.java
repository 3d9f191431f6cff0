/*
 * Sends a sponsor-expiry reminder to the user whose token comes back in the reply. It reads token
 * from the first user_token entry and picks the message language from the stored setting: 1
 * Gujarati, 2 Hindi, 3 English. The message includes the poster name and sponsorEndDate and is
 * sent through MediaUtils.fetchWithActivity with code "56". Any other language value sends
 * nothing. Every path ends with the progress bar hidden.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserSponsorCallback implements Callback<String> {
    public final UserSponsorListActivity activity;
    /**
     * Inserted into the message text exactly as given; no date parsing happens here.
     */
    public final String sponsorEndDate;

    public UserSponsorCallback(UserSponsorListActivity activity, String sponsorEndDate) {
        this.activity = activity;
        this.sponsorEndDate = sponsorEndDate;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jsonArray = jsonObject.getJSONArray("user_token");
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                String token = jsonObject1.getString("token");
                PreferenceStore prefs = activity.prefs;
                // Only the first check uses lan; the checks for 2 and 3 read the stored language
                // again.
                int lan = prefs.getLanguage(activity.getApplicationContext());
                String message;
                if (lan == 1) {
                    message = "નમસ્તે " + prefs.getOtpPostedBy(activity.getApplicationContext()) + ", તમારા દ્વારા પોસ્ટ કરવામાં આવેલ સ્પોન્સર એડની અવધિ " + sponsorEndDate + "ના દિવસે પૂરી થાય છે.\n" +
                            "બેનિફિટ ચાલુ રાખવા માટે સર્વિસ રિન્યુ કરાવવા વિનંતી.\n" +
                            "ધન્યવાદ.\n" +
                            "આપનો દિવસ શુભ રહે...";
                    // Each send uses the static UserSponsorListActivity.instance, not this
                    // callback's activity field.
                    MediaUtils.fetchWithActivity(UserSponsorListActivity.instance, token, message, "56");
                } else if (prefs.getLanguage(activity.getApplicationContext()) == 2) {
                    message = "नमस्ते " + prefs.getOtpPostedBy(activity.getApplicationContext()) + ", आपके द्वारा पोस्ट की गई स्पॉन्सर एड की अवधि " + sponsorEndDate + " के दिन खत्म हो रही है ।\n" +
                            "बेनिफिट जारी रखने के लिए कृपया आपकी सर्विस रिन्यू करवाए।\n" +
                            "धन्यवाद।\n" +
                            "आपका दिन शुभ रहे ।";
                    MediaUtils.fetchWithActivity(UserSponsorListActivity.instance, token, message, "56");
                } else if (prefs.getLanguage(activity.getApplicationContext()) == 3) {
                    message = "Hello " + prefs.getOtpPostedBy(activity.getApplicationContext()) + ", Your sponsor advertisement is going to be seen upto " + sponsorEndDate + " Please renew it to continue your benefits.\n" +
                            "Kind regards.\n" +
                            "Have a nice day...";
                    MediaUtils.fetchWithActivity(UserSponsorListActivity.instance, token, message, "56");
                }
                // Hidden whether or not a message went out, for example when the language is 0.
                activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-2xx reply or a JSON error, such as a missing user_token array.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
