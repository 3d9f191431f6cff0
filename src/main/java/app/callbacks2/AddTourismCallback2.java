/*
 * Handles the reply to adding tourism content. On a 2xx reply it empties the activity's photo and
 * YouTube lists, reports each removal to the shared adapter, and requests the full tourism data
 * again for the same tour and date, passing that reply to TourismDetailCallback. A non-2xx reply
 * does nothing here; a network failure hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.AddTourismActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddTourismCallback2 implements Callback<String> {
    public final AddTourismActivity activity;
    public final String dateText;

    public AddTourismCallback2(AddTourismActivity activity, String dateText) {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // Each size is read before its list is cleared, because notifyItemRangeRemoved
                // needs the count; for example, 3 photos reports the removal of positions 0 to 2.
                int photoCount = activity.photoUrls.size();
                activity.photoUrls.clear();
                activity.detailImageAdapter.notifyItemRangeRemoved(0, photoCount);
                int linkCount = activity.youtubeLinks.size();
                activity.youtubeLinks.clear();
                // The same adapter receives both removals, each starting at position 0.
                activity.detailImageAdapter.notifyItemRangeRemoved(0, linkCount);
                String tourId = activity.tourId;
                String dateText = this.dateText;
                activity.progressBar.setVisibility(View.VISIBLE);
                // enqueue returns at once, so the progress bar is shown and hidden again straight
                // away while the reload runs in the background.
                ApiClient.getApiService().getTourismAllData(tourId, dateText)
                        .enqueue(new TourismDetailCallback(activity, dateText));
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
