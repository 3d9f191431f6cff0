/*
 * Finishes the edit-information screen when the server answers with status 200, returning -1
 * (Activity.RESULT_OK) to the caller. Any other status shows the server's message in a toast and
 * keeps the screen open.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EditInformationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditInformationCallback implements Callback<String> {

    public final EditInformationActivity activity;

    public EditInformationCallback(EditInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Only a 2xx response with a parsable body reaches the progress-bar reset. Other HTTP
        // codes and parse errors leave its visibility unchanged.
        if (response.isSuccessful()) {
            try {
                JSONObject root = new JSONObject(response.body());
                int status = root.getInt("status");
                EditInformationActivity activity = this.activity;
                if (status == 200) {
                    activity.setResult(-1);
                    activity.finish();
                } else {
                    // The toast uses the activity's own activity field as its context.
                    Toast.makeText(activity.activity, root.getString("message"), Toast.LENGTH_SHORT).show();
                }
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
