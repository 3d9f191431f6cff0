/*
 * Retrofit callback for saving a tourism entry: the success code of the first edit_tourisam item
 * chooses between uploading detail images (200) and showing an already-added toast (404).
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddTourismActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddTourismCallback4 implements Callback<String> {
    public final AddTourismActivity activity;
    public final String first, second;

    /**
     * Only first and fifth are kept: the field second is assigned the fifth argument, and the
     * second, third and fourth arguments are not stored.
     */
    public AddTourismCallback4(AddTourismActivity activity, String first, String second, String third, String fourth, String fifth) {
        this.activity = activity;
        this.first = first;
        this.second = fifth;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jsonArray = jsonObject.getJSONArray("edit_tourisam");

                // success is compared as a string, ignoring case; getString turns a numeric 200 in
                // the JSON into "200", so it matches too.
                if (jsonArray.getJSONObject(0).getString("success").equalsIgnoreCase("200")) {
                    AddTourismActivity.uploadDetailImages(activity, first, second);
                } else if (jsonArray.getJSONObject(0).getString("success").equalsIgnoreCase("404")) {
                    Toast.makeText(activity.hostActivity, "This Tourism is already added", Toast.LENGTH_SHORT).show();
                    activity.progressBar.setVisibility(View.GONE);
                }
                // For codes other than 200 and 404 nothing is shown and the method returns here.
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
