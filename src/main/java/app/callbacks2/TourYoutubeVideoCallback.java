/*
 * Handles the reply to editing a tour YouTube video. A body whose status is 200 returns RESULT_OK
 * to the screen that started this one and finishes it. Any other status shows the server's message
 * in a short toast.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EditTourYoutubeVideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourYoutubeVideoCallback implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Every reply hides the progress bar; only a 2xx reply with status 200 finishes the screen.
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int i = jsonObject.getInt("status");
                EditTourYoutubeVideoActivity editTourYoutubeVideoActivity = this.activity;
                if (i == 200) {
                    // -1 is Activity.RESULT_OK. It is set before finish() so the starting screen
                    // receives it.
                    editTourYoutubeVideoActivity.setResult(-1);
                    editTourYoutubeVideoActivity.finish();
                } else {
                    // A missing message key throws here and lands in the catch, which still hides
                    // the progress bar.
                    Toast.makeText(editTourYoutubeVideoActivity.activityRef, jsonObject.getString("message"), 0).show();
                }
                this.activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.progressBar.setVisibility(View.GONE);
            }
        } else this.activity.progressBar.setVisibility(View.GONE);
    }

    public final EditTourYoutubeVideoActivity activity;

    public TourYoutubeVideoCallback(EditTourYoutubeVideoActivity editTourYoutubeVideoActivity) {
        this.activity = editTourYoutubeVideoActivity;
    }
}
