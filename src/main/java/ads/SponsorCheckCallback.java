/*
 * Receives the reply of a Retrofit call that reports the user's sponsor count and opens the
 * matching screen from the home fragment. A count of "0" opens AddSponserAdvActivity, and any
 * other value opens EditSponsorActivity with three boolean extras. Every outcome dismisses the
 * supplied progress dialog if it is still showing.
 */
package ads;

import android.app.ProgressDialog;
import android.content.Intent;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SponsorCheckCallback implements Callback<String> {
    public final HomeFragment fragment;
    public final ProgressDialog progressDialog;

    public SponsorCheckCallback(HomeFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Reads user_spon[0].count as a string; only "0" counts as new, so "00" or "1"
                // both open the edit screen.
                boolean isNew = new JSONObject(response.body()).getJSONArray("user_spon").getJSONObject(0).getString("count").equalsIgnoreCase("0");
                Intent intent;

                if (isNew) {
                    // The add screen is started with no extras, and both intents use the static
                    // HomeFragment.activity as their context.
                    intent = new Intent(HomeFragment.activity, AddSponserAdvActivity.class);
                } else {
                    intent = new Intent(HomeFragment.activity, EditSponsorActivity.class);
                    intent.putExtra("FROMHOME", false);
                    intent.putExtra("fromRenew", false);
                    intent.putExtra("FROMUSER", true);
                }

                // The dialog is dismissed only after startActivity returns, so it stays up while
                // the launch is requested.
                fragment.startActivity(intent);

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
