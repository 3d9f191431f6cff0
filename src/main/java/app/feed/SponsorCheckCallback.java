/*
 * Chooses which sponsor screen to open once the server reports how many sponsor entries the user
 * has. A count of "0" in the first element of the "user_spon" array opens the add screen; any
 * other count opens the edit screen with flags marking it as reached from the user side. The
 * progress dialog passed in is dismissed on each handled outcome.
 */
package app.feed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SponsorCheckCallback implements Callback<String> {
    public final HomeFragment fragment;
    public final ProgressDialog progressDialog;
    public SponsorCheckCallback(HomeFragment homeFragment, ProgressDialog progressDialog) {
        this.fragment = homeFragment;
        this.progressDialog = progressDialog;
    }
    @Override

    public final void onResponse(Call<String> call, Response<String> response) {
        HomeFragment hf = fragment;
        if (response.isSuccessful()) {
            try {
                JSONArray column = new JSONObject(response.body()).getJSONArray("user_spon");
                // The count is compared as text, so only "0" (in any case) selects the add screen.
                // An empty user_spon array or a missing count throws JSONException, and no screen
                // opens.
                boolean hasNoSponsor = column.getJSONObject(0).getString("count").equalsIgnoreCase("0");
                Intent intent;
                if (hasNoSponsor) {
                    intent = new Intent(HomeFragment.activity, AddSponserAdvActivity.class);
                } else {
                    intent = new Intent(HomeFragment.activity, EditSponsorActivity.class);
                    // The edit screen gets FROMHOME and fromRenew as false and FROMUSER as true;
                    // the add screen gets no extras.
                    intent.putExtra("FROMHOME", false);
                    intent.putExtra("fromRenew", false);
                    intent.putExtra("FROMUSER", true);
                }
                // The new activity is started before the dialog is dismissed, both within this
                // callback.
                hf.startActivity(intent);
                final Dialog contextOf = progressDialog;
                // isShowing() guards the dismiss, so a dialog already closed elsewhere is left
                // alone.
                if (contextOf.isShowing()) {
                    contextOf.dismiss();
                }
            } catch (JSONException e) {
                // On a malformed body or a missing key, no screen is opened and only the dialog is
                // closed.
                e.printStackTrace();
                final Dialog contextOf = progressDialog;
                if (contextOf.isShowing()) {
                    contextOf.dismiss();
                }
            }
        } else {
            final Dialog contextOf = progressDialog;
            if (contextOf.isShowing()) {
                contextOf.dismiss();
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // Network or conversion failure: the error is logged and the dialog closed, with no
        // navigation.
        th.printStackTrace();
        final Dialog contextOf = progressDialog;
        if (contextOf.isShowing()) {
            contextOf.dismiss();
        }
    }

}
