/*
 * Retrofit callback for an EditGalleryImageActivity request. It reads a JSON status from a
 * successful reply and either closes the screen with RESULT_OK or shows the server's message.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditGalleryImageCallback2 implements Callback<String> {
    public final EditGalleryImageActivity activity;

    public EditGalleryImageCallback2(EditGalleryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        // Only HTTP 2xx replies are read; the JSON status checked below is separate from the HTTP
        // code.
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int statusCode = jsonObject.getInt("status");
                EditGalleryImageActivity a = activity;
                // Example: {"status":200} finishes with RESULT_OK, and
                // {"status":400,"message":"x"} shows x as a toast.
                if (statusCode == 200) {
                    a.setResult(Activity.RESULT_OK);
                    a.finish();
                } else {
                    Toast.makeText(a, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
                a.progress_bar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progress_bar.setVisibility(View.GONE);
    }
}
