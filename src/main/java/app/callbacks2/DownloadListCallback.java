/*
 * Handles a download list reply. A 2xx body whose status is 200 shows Success, another status
 * shows the server's message, and a non-2xx reply shows the HTTP message. The progress bar is
 * hidden on every path except a body that fails to parse.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.DownloadListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DownloadListCallback implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        DownloadListActivity downloadListActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.getInt("status") == 200) {
                    Toast.makeText(downloadListActivity.getApplicationContext(), "Success", 0).show();
                } else {
                    // When status is not 200, a message key is required. Without it getString
                    // throws, and the catch leaves the progress bar visible.
                    Toast.makeText(downloadListActivity, jsonObject.getString("message"), 0).show();
                }
                this.activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
            // Shows the HTTP status message from the reply in a short toast.
            Toast.makeText(downloadListActivity, response.message(), 0).show();
        }
    }

    public final DownloadListActivity activity;

    public DownloadListCallback(DownloadListActivity downloadListActivity) {
        this.activity = downloadListActivity;
    }
}
