/*
 * Handles the server reply to a request that saves one dashboard recent entry for
 * AddDashboardRecentActivity. On success it passes the new record's id to the activity's image
 * upload step. The callback reads and writes only the activity it was built with (its progress
 * view and its context field), so it must be given the activity that started the request.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddDashboardRecentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Retrofit callback for saving a dashboard recent-activity record: on status 200 it
// continues with the returned id, otherwise it hides the progress view and shows a toast.
public final class AddDashboardRecentCallback implements Callback<String> {
    public final AddDashboardRecentActivity activity;

    public AddDashboardRecentCallback(AddDashboardRecentActivity addDashboardRecentActivity) {
        this.activity = addDashboardRecentActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx HTTP code and a JSON status other than 200 end the same way: the progress view
        // is hidden and a generic toast is shown.
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body());
                int status = json.getInt("status");
                AddDashboardRecentActivity addDashboardRecentActivity = this.activity;
                if (status == 200) {
                    // Returning here skips hiding the progress view, so it stays visible while
                    // uploadImages runs with the returned id.
                    AddDashboardRecentActivity.uploadImages(addDashboardRecentActivity, json.getInt("id"));
                    return;
                }
                addDashboardRecentActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(addDashboardRecentActivity.activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(this.activity.activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
