package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the notification image upload. Only a successful reply whose body parses
 * as JSON resets the picker; an error status also hides the progress bar.
 */
public final class NotificationImageCallback implements Callback<String> {
    public final NotificationImageCreationActivity activity;

    public NotificationImageCallback(NotificationImageCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        NotificationImageCreationActivity a = activity;
        if (response.isSuccessful()) {
            try {
                // Parsed only to make sure the body is valid JSON
                JSONObject jsonObject = new JSONObject(response.body());
                // Clearing the selection goes with hiding the remove control and showing the image
                // layout again, so the screen is back in its empty state.
                a.imageFile = null;
                a.galleryLayout.setVisibility(View.GONE);
                a.initialLayout.setVisibility(View.VISIBLE);
                a.findViewById(R.id.relGallery).setVisibility(View.GONE);
                Toast.makeText(a.activity, "Added Successfully", Toast.LENGTH_SHORT).show();
                a.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            a.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
