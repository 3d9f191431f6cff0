/*
 * Retrofit completion callback that dismisses and cancels the adapter's shared progress dialog on
 * every outcome. It never reads the response body and shows no message. On failure it also prints
 * the stack trace.
 */
package app.sync;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DismissCallback
 *
 * <p>General network callback that dismisses a progress dialog
 * upon completion.</p>
 */
public final class DismissCallback implements Callback<String> {
    public final KanoNotificationAdapter adapter;
    public DismissCallback(KanoNotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        KanoNotificationAdapter adapter = this.adapter;
        adapter.progressDialog.dismiss();
        adapter.progressDialog.cancel();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Both branches act the same, so the status code changes nothing here.
        if (response.isSuccessful()) {
            KanoNotificationAdapter adapter = this.adapter;
            adapter.progressDialog.dismiss();
            adapter.progressDialog.cancel();
        } else {
            KanoNotificationAdapter adapter = this.adapter;
            adapter.progressDialog.dismiss();
            adapter.progressDialog.cancel();
        }
    }
}
