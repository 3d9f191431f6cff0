/*
 * Fills the dashboard's product cards from a JSON array reply. Every entry becomes an
 * ImageTextItem, only those whose is_display is 1 are appended to the activity's productList, and
 * showProductCards is then called. The progress bar is hidden here only on HTTP error, parse error
 * or call failure; the success path returns without touching it.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.beans.ImageTextItem;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public final class DashboardCallback implements retrofit2.Callback<String>   {

    public final DashBoardActivity activity;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                ImageTextItem items;
                JSONArray jsonArray = new JSONArray(response.body());
                for (int i = 0; i < jsonArray.length(); ++i) {
                    // Each entry must have all five keys. One missing key throws JSONException,
                    // which leaves earlier items in productList and skips showProductCards.
                    items = new ImageTextItem(jsonArray.getJSONObject(i).getString("text_img_id"), jsonArray.getJSONObject(i).getString("image"), jsonArray.getJSONObject(i).getString("image_text"), jsonArray.getJSONObject(i).getString("is_display"), jsonArray.getJSONObject(i).getString("flag"));
                    if (items.getIsDisplay().equalsIgnoreCase("1")) {
                        this.activity.productList.add(items);
                    }
                }
                this.activity.showProductCards();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }

    public DashboardCallback(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
