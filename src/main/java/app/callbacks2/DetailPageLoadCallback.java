/*
 * Retrofit callback that fills DetailPageActivity's products from a JSON array of image-text
 * records, then calls showProductCards. Each element must hold text_img_id, image, image_text,
 * is_display and flag. The first missing key throws a JSONException that ends the loop and hides
 * the progress bar; items added before it stay in the list.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.beans.ImageTextItem;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailPageLoadCallback implements Callback<String> {
  public final DetailPageActivity activity;

  public DetailPageLoadCallback(DetailPageActivity activity) { this.activity = activity; }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (!response.isSuccessful()) {
      activity.progressBar.setVisibility(View.GONE);
      return;
    }
    try {
      JSONArray imageArray = new JSONArray(response.body());
      for (int i=0; i<imageArray.length(); ++i) {
        ImageTextItem item = new ImageTextItem(imageArray.getJSONObject(i).getString("text_img_id"),
            imageArray.getJSONObject(i).getString("image"), imageArray.getJSONObject(i).getString("image_text"),
            imageArray.getJSONObject(i).getString("is_display"), imageArray.getJSONObject(i).getString("flag"));
        // Only items whose is_display equals "1", ignoring case, are kept. The progress bar is not
        // hidden on this success path.
        if (item.getIsDisplay().equalsIgnoreCase("1")) activity.products.add(item);
      }

      activity.showProductCards();

    } catch (JSONException e) { e.printStackTrace(); activity.progressBar.setVisibility(View.GONE); }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.progressBar.setVisibility(View.GONE);
  }
}
