/*
 * Retrofit callback for adding a positive-world post: it reads the first add_product entry, shows
 * the activity's already-exist message when status is 201, and otherwise shares the new social_id
 * and submits the status.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddPositiveWorldCallback4 implements Callback<String> {
    public final AddPositiveWorldActivity activity;

    public AddPositiveWorldCallback4(AddPositiveWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonHome = new JSONObject(response.body());
                // Only index 0 is read; an empty array throws JSONException, which ends at the
                // progress-bar hide below.
                JSONObject object = jsonHome.getJSONArray("add_product").getJSONObject(0);
                // On 201 the method returns right after the toast, leaving the progress bar as it
                // is.
                if (object.getInt("status") == 201) {
                    Toast.makeText(activity.selfActivity, activity.alreadyExistMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                // social_id is read as an int and turned into a string; shareUpdate runs before
                // submitStatus.
                AddPositiveWorldActivity.shareUpdate(activity, String.valueOf(object.getInt("social_id")));
                activity.submitStatus();
                return;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-2xx response or a JSON error.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
