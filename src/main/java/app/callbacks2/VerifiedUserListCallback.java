/*
 * Retrofit callback that, once the response body parses as JSON, clears the activity's districts
 * and users, tells the adapter the old rows are gone and requests the state's districts again
 * through another callback.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.VerifiedUserListActiivity;

import app.network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifiedUserListCallback implements Callback<String> {

    public final VerifiedUserListActiivity activity;

    public VerifiedUserListCallback(VerifiedUserListActiivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is discarded; this only checks that the body is valid JSON,
                // and a malformed body jumps to the catch.
                new JSONObject(response.body());
                activity.districts.clear();
                // The size is taken before clear so the adapter can be told how many rows went,
                // e.g. 7 users gives notifyItemRangeRemoved(0, 7).
                int s = activity.users.size();
                activity.users.clear();
                activity.adapter.notifyItemRangeRemoved(0, s);
                activity.progressBar.setVisibility(View.VISIBLE);
                // The enqueued callback is a different class of the same name in the activity
                // package; enqueue returns at once, so the next line hides the bar before that
                // request finishes.
                ApiClient.getClient().getSateinDistrict().enqueue(new com.elverel.stepupgujarat.activity.VerifiedUserListCallback(activity));
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
