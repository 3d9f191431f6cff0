/*
 * Handles a reply for TourismListActivity by parsing the body as JSON and hiding the progress bar.
 * Every outcome, whether success, unparseable body, HTTP error or network failure, ends with the
 * progress bar hidden, and none of them changes the list data.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.TourismListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourismListCallback implements Callback<String> {
  public final TourismListActivity $$activity;

  public TourismListCallback(TourismListActivity activity) {
    this.$$activity = activity;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        JSONObject response1 = new JSONObject(response.body());
        $$activity.progressBar.setVisibility(View.GONE);
        // Returning skips the second hide below; a parse failure falls through to it instead.
        return;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    $$activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    $$activity.progressBar.setVisibility(View.GONE);
  }
}
