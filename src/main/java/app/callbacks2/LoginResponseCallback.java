/*
 * Completes a mobile-number login from a JSON string reply. When the first entry of its "register"
 * array reports success "200", it stores the number, country code, profile image and login flags
 * in the activity's session store. It then opens MainActivity and closes the login screen with
 * RESULT_OK. Every other outcome dismisses the progress dialog: a different success code,
 * malformed JSON, a non-2xx reply or a network failure. Only the different-code and non-2xx cases
 * also show a toast.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.GetMobileNumberWebActivity;
import com.elverel.stepupgujarat.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback<String> {
    public final GetMobileNumberWebActivity activity;
    public final String mobileNumber;
    public final String countryCode;

    public LoginResponseCallback(GetMobileNumberWebActivity activity, String mobileNumber, String countryCode) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.countryCode = countryCode;
    }

    @Override
    public void onResponse(Call<String> call, final Response<String> response) {
        final GetMobileNumberWebActivity ctx = activity;
        if (response.isSuccessful()) {
            try {
                // The body is parsed as one JSON object. A missing "register" key, an empty array,
                // or absent image, imageurl or success fields throw JSONException and land in the
                // catch below.
                String jsonData = response.body();
                JSONObject Jobject = new JSONObject(jsonData);
                JSONArray jsonArray = Jobject
                        .getJSONArray("register");
                String image = jsonArray.getJSONObject(0).getString("image");
                String imgUrl = jsonArray.getJSONObject(0).getString("imageurl");

                if (jsonArray.getJSONObject(0).getString("success")
                        .equalsIgnoreCase("200")) {

                    ctx.sessionStore.setOtpPostedBy(ctx.getApplicationContext(), mobileNumber);
                    ctx.sessionStore.setOtpPhone(ctx.getApplicationContext(), countryCode);
                    // Chooses the profile image, preferring "image" over "imageurl" and storing ""
                    // when both are empty; for example, image "" with imageurl "x.png" stores
                    // "x.png".
                    if (image.equalsIgnoreCase("") & imgUrl.equalsIgnoreCase(""))
                        ctx.sessionStore.setQuizProfileImage(ctx.getApplicationContext(), "");
                    else if (!image.equalsIgnoreCase(""))
                        ctx.sessionStore.setQuizProfileImage(ctx.getApplicationContext(), image);
                    else if (!imgUrl.equalsIgnoreCase(""))
                        ctx.sessionStore.setQuizProfileImage(ctx.getApplicationContext(), imgUrl);

                    ctx.sessionStore.setFromOtp(ctx.getApplicationContext(), false);

                    // The intent is built from hostActivity, while the session store calls use the
                    // application context.
                    Intent intent = new Intent(ctx.hostActivity,
                            MainActivity.class);
                    ctx.sessionStore.setLoggedIn(ctx.getApplicationContext(), true);
                    ctx.sessionStore.setIsStateSelected(ctx.getApplicationContext(), true);
                    ctx.sessionStore.resetFirebaseTtt(ctx.getApplicationContext());
                    // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MainActivity in
                    // the task rather than stacking a new one on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("FROMMOBILACT", false);
                    ctx.startActivity(intent);
                    ctx.setResult(Activity.RESULT_OK);
                    ctx.finish();
                    // The dialog is dismissed after finish(). Each cancel/dismiss pair has its own
                    // try, so a dialog exception is only logged and never ends the callback early.
                    try {
                        ctx.progressDialog.cancel();
                        ctx.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ctx.progressDialog.cancel();
                        ctx.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(ctx.hostActivity, "Something Wrong!!!", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON only logs and dismisses the dialog; the user sees no toast in
                // this case.
                try {
                    ctx.progressDialog.cancel();
                    ctx.progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // A non-2xx reply dismisses the dialog and shows a toast on the application context.
            try {
                ctx.progressDialog.cancel();
                ctx.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(ctx.getApplicationContext(), "There is no any data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        final GetMobileNumberWebActivity ctx = activity;
        t.printStackTrace();
        // A network or conversion failure is logged and the dialog dismissed, with no message
        // shown.
        try {
            ctx.progressDialog.cancel();
            ctx.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
