/*
 * Retrofit callback for a delete request from the notification list. It closes the adapter's
 * shared progress dialog whether the call fails, returns an error status or succeeds. It adds a
 * long "Successfully Deleted." toast only on a successful status whose body parses as a JSON
 * object. The object is parsed only as a check and then thrown away.
 */
package app.sync;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DeleteToastCallbackC
 *
 * <p>Callback C for handling a delete response with a Toast confirmation.</p>
 */
public final class DeleteToastCallbackC implements Callback<String> {
    public final KanoNotificationAdapter adapter;
    public final Context context;
    /**
     * The Activity is held as a plain Context, needed only for Toast.makeText.
     */
    public DeleteToastCallbackC(KanoNotificationAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.context = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure only prints the stack trace, with no message for the user.
        t.printStackTrace();
        KanoNotificationAdapter adapter = this.adapter;
        adapter.progressDialog.dismiss();
        adapter.progressDialog.cancel();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String strResponse;

        if(response.isSuccessful()) {
            strResponse = response.body();

            try {
                // If the body is not a JSON object, JSONException is thrown here and the toast
                // line is skipped.
                new JSONObject(strResponse);

                Toast.makeText(this.context, "Successfully Deleted.", Toast.LENGTH_LONG).show();

                KanoNotificationAdapter adapter = this.adapter;
                adapter.progressDialog.dismiss();
                adapter.progressDialog.cancel();
            } catch (JSONException e) {
                e.printStackTrace();
                KanoNotificationAdapter adapter = this.adapter;
                adapter.progressDialog.dismiss();
                adapter.progressDialog.cancel();
            }
        } else{
            // An unsuccessful status closes the dialog without reading the body.
            KanoNotificationAdapter adapter = this.adapter;
            adapter.progressDialog.dismiss();
            adapter.progressDialog.cancel();
        }
    }
}
