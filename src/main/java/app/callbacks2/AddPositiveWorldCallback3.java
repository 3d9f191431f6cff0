/*
 * Handles the reply to adding a positive world post. The first element of the add_product array
 * decides the outcome. Status 201 shows the activity's already-exists message, and any other
 * status shares the new post by its social_id and submits the status. Network failures, non-2xx
 * replies and malformed JSON hide the progress bar.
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

public final class AddPositiveWorldCallback3 implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        AddPositiveWorldActivity addPositiveWorldActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body()).getJSONArray("add_product").getJSONObject(0);
                // Both branches return early, leaving the progress bar as it is.
                if (jsonObject.getInt("status") == 201) {
                    Toast.makeText(addPositiveWorldActivity.selfActivity, addPositiveWorldActivity.alreadyExistMessage, 0).show();
                    return;
                } else {
                    // social_id is read as an int and passed on as its decimal string, so 57
                    // becomes "57".
                    AddPositiveWorldActivity.shareUpdate(addPositiveWorldActivity, String.valueOf(jsonObject.getInt("social_id")));
                    addPositiveWorldActivity.submitStatus();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addPositiveWorldActivity.progressBar.setVisibility(View.GONE);
    }

    public final AddPositiveWorldActivity activity;

    public AddPositiveWorldCallback3(AddPositiveWorldActivity addPositiveWorldActivity) {
        this.activity = addPositiveWorldActivity;
    }
}
