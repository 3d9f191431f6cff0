/*
 * Handles the reply to adding a positive-world post. The first object in the body's add_product
 * array carries a status, and 201 ends the flow with the activity's "already exists" toast.
 * Otherwise it may set two preference flags, then passes the returned social_id to the static
 * share and image-upload helpers on AddPositiveWorldActivity. A non-2xx reply, a JSON error or a
 * network failure hides the progress bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddPositiveWorldCallback2 implements Callback<String> {
    public final AddPositiveWorldActivity activity;

    public AddPositiveWorldCallback2(AddPositiveWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jsonArray = jsonObject.getJSONArray("add_product");
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                int status = jsonObject1.getInt("status");
                // Status 201 stops here, before any flag is set or any upload is started.
                if (status == 201) {
                    Toast.makeText(activity.selfActivity, activity.alreadyExistMessage, Toast.LENGTH_SHORT).show();
                    activity.progressBar.setVisibility(View.GONE);
                    return;
                }
                PreferenceStore prefs = activity.prefs;
                // The flags are set only when the screen was opened with fromMain set.
                if (activity.fromMain) {
                    prefs.setFromOtp(activity.getApplicationContext(), true);
                    prefs.setFromPositive(activity.getApplicationContext(), true);
                }
                int socialId = jsonObject1.getInt("social_id");
                // Sharing starts before the image upload; both use the same social_id, as a string
                // for the share and as an int for the upload.
                AddPositiveWorldActivity.shareUpdate(activity, String.valueOf(socialId));

                AddPositiveWorldActivity.uploadImages(activity, socialId);
                // Returning here skips the hide below, so on this path the progress bar stays
                // visible.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-2xx reply or a JSON error, for example an empty add_product array that
        // makes getJSONObject(0) throw.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
