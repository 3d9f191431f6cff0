/*
 * Appends records from a JSON array to ServiceProductListActivity's products, keeping only those
 * whose is_display is "1". It then sets a new ServiceProductAdapter, built on that list and a
 * ServiceProductListListener, on the activity's recycler view. This callback never clears the
 * list, so repeated calls add to it. Non-success responses and failures change nothing on screen.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.ServiceProductListActivity;
import com.elverel.stepupgujarat.beans.ImageTextItem;

import org.json.JSONArray;
import org.json.JSONException;

import app.ui.ServiceProductAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServiceProductListCallback implements Callback<String> {
    public final ServiceProductListActivity activity;

    public ServiceProductListCallback(ServiceProductListActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) { try { JSONArray jsonArray = new JSONArray(response.body());
            // A JSONException on any element stops the loop; items added before it remain and no
            // adapter is set.
            for (int i = 0; i < jsonArray.length(); i++) {
                ImageTextItem product = new ImageTextItem(jsonArray.getJSONObject(i).getString("text_img_id"),
                        jsonArray.getJSONObject(i).getString("image"),
                        jsonArray.getJSONObject(i).getString("image_text"),
                        jsonArray.getJSONObject(i).getString("is_display"),
                        jsonArray.getJSONObject(i).getString("flag")); if (product.getIsDisplay().equalsIgnoreCase("1")) {
                    activity.products.add(product); } } int DEFAULT_VALUE = activity.DEFAULT_VALUE;
            ServiceProductListListener productListener = new ServiceProductListListener(activity);
            ServiceProductAdapter productAdapter = new ServiceProductAdapter(activity.thisActivity, activity.products, productListener);
            activity.recyclerView.setAdapter(productAdapter);
        } catch (JSONException e) { e.printStackTrace(); } } } @Override
    public void onFailure(Call<String> call, Throwable t) { t.printStackTrace();
    } }
