/*
 * Handles the reply to saving a quick link. A body whose status field is 200 returns RESULT_OK to
 * the caller and closes the screen, and any other status shows the server's message in a toast.
 * The progress bar is hidden on every path.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class QuickLinkSaveCallback2 implements retrofit2.Callback<String>   {

    public final EditAddQuickLinkActivity activity;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject responseJson = new JSONObject(response.body());
                int strStatus = responseJson.getInt("status");
                // The status tested is the one inside the JSON body, separate from the HTTP code
                // checked above; for example, HTTP 200 with status 400 shows the message.
                if (strStatus == 200) {
                    this.activity.setResult(Activity.RESULT_OK);
                    this.activity.finish();
                } else {
                    Toast.makeText(this.activity, responseJson.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.activity.progress_bar.setVisibility(View.GONE);
        } else {
            this.activity.progress_bar.setVisibility(View.GONE);
            // The toast shows the HTTP code, for example Request failed: 500.
            Toast.makeText(this.activity, "Request failed: " + response.code(), Toast.LENGTH_SHORT).show();
        }
    }

    public QuickLinkSaveCallback2(EditAddQuickLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progress_bar.setVisibility(View.GONE);
    }
}
