/*
 * Loads a detail page's text-and-image items and starts the next requests. On a 2xx reply it shows
 * three cards and rebuilds activity.products from the JSON array, keeping only items whose
 * is_display is "1". If the first kept item's flag is "1" it requests keyword service data;
 * otherwise it shows the product cards. It then requests the dashboard gallery, handled by
 * DetailGalleryCallback. The progress bar is hidden here only on a non-2xx reply, a JSON error or
 * a network failure; on success it stays visible.
 */
package app.callbacks2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.beans.ImageTextItem;

import org.json.JSONArray;
import org.json.JSONException;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailPageLoadCallback3 implements Callback<String> {
    public final DetailPageActivity activity;
    /**
     * itemId, detailId, categoryId and typeId are only passed on, unchanged, to the follow-up
     * requests.
     */
    public final String itemId;
    public final String detailId;
    public final String categoryId;
    public final String typeId;

    public DetailPageLoadCallback3(DetailPageActivity activity, String itemId, String detailId, String categoryId, String typeId) {
        this.activity = activity;
        this.itemId = itemId;
        this.detailId = detailId;
        this.categoryId = categoryId;
        this.typeId = typeId;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                activity.findViewById(R.id.cardService).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.cardSeven).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.viewService).setVisibility(View.VISIBLE);
                JSONArray jsonArray = new JSONArray(response.body());
                // The list is cleared before the loop so that a reload does not keep items from an
                // earlier reply.
                activity.products.clear();
                // isNull(0) is true both for an empty array and for a null first entry; either
                // case skips the item branch but still reaches the gallery request.
                if (!jsonArray.isNull(0)) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // activity.product is overwritten on each pass, and only the list keeps
                        // earlier items. A missing key makes getString throw, which drops the
                        // whole reply, including the gallery request.
                        activity.product = new ImageTextItem(
                                jsonArray.getJSONObject(i).getString("text_img_id"),
                                jsonArray.getJSONObject(i).getString("image"),
                                jsonArray.getJSONObject(i).getString("image_text"),
                                jsonArray.getJSONObject(i).getString("is_display"),
                                jsonArray.getJSONObject(i).getString("flag"));
                        // For example, items with is_display 1, 0 and 1 keep the first and the
                        // third.
                        if (activity.product.getIsDisplay().equalsIgnoreCase("1")) {
                            activity.products.add(activity.product);
                        }
                    }
                    if (activity.products.isEmpty()) {
                        // No item was kept, so neither the detail page nor the product cards load.
                    } else if (activity.products.get(0).getFlag().equalsIgnoreCase("1")) {
                        // The first kept item's flag picks the path for the whole list; flags 1
                        // then 0 still load keyword services.
                        ApiClient.getApiService().getOverServicesTextImageKeyword(itemId, activity.brandId, detailId).enqueue(new DetailPageLoadCallback(activity));
                    } else {
                        activity.showProductCards();
                    }
                }
                // This request sits after the item branch, so the gallery loads even when no item
                // was kept.
                ApiClient.getApiService().getDashGalleryImage(itemId, typeId, categoryId).enqueue(new DetailGalleryCallback(activity, itemId, detailId));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
