/*
 * Retrofit callback that dismisses and cancels the adapter's shared progress dialog when a request
 * completes, on failure, error status or success. A successful body is parsed as a JSON object
 * purely as a check and then discarded. No toast or other message is shown.
 */
package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * JsonDismissCallbackB
 *
 * <p>Callback B for dismissing a progress dialog after a network call completes.</p>
 */
public final class JsonDismissCallbackB implements Callback<String> {
    public final KanoNotificationAdapter adapter;
    public JsonDismissCallbackB(KanoNotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failed call still closes the dialog after printing the trace, so the spinner never
        // stays up.
        t.printStackTrace();
        KanoNotificationAdapter adapter = this.adapter;
        adapter.progressDialog.dismiss();
        adapter.progressDialog.cancel();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String strResponse;

        if (response.isSuccessful()) {
            strResponse = response.body();

            try {
                // A JSONException from a bad body leads to the catch, which closes the dialog just
                // the same.
                new JSONObject(strResponse);

                KanoNotificationAdapter adapter = this.adapter;
                adapter.progressDialog.dismiss();
                adapter.progressDialog.cancel();
            } catch (JSONException e) {
                e.printStackTrace();
                KanoNotificationAdapter adapter = this.adapter;
                adapter.progressDialog.dismiss();
                adapter.progressDialog.cancel();
            }
        } else {
            KanoNotificationAdapter adapter = this.adapter;
            adapter.progressDialog.dismiss();
            adapter.progressDialog.cancel();
        }
    }
}
