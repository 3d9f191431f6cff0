/*
 * Closes the progress dialog held by a KanoNotificationAdapter once a Retrofit string call ends,
 * whatever its outcome. Network failure, error status, bad JSON and good JSON each end by
 * dismissing and then cancelling that same dialog.
 */
package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DialogCallback implements Callback<String> {
    public final KanoNotificationAdapter owner;

    public DialogCallback(KanoNotificationAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        owner.progressDialog.dismiss();
        owner.progressDialog.cancel();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded; parsing only decides which branch runs, and a
                // body that is not a JSON object lands in the catch.
                new JSONObject(response.body());
                owner.progressDialog.dismiss();
                owner.progressDialog.cancel();
            } catch (JSONException e) {
                e.printStackTrace();
                owner.progressDialog.dismiss();
                owner.progressDialog.cancel();
            }
        } else {
            owner.progressDialog.dismiss();
            owner.progressDialog.cancel();
        }
    }
}
