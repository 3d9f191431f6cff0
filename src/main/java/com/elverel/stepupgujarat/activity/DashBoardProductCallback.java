/*
 * Drives the product step of the dashboard's chained loading. DashBoardSliderCallback starts it,
 * and it runs between the slider and gallery requests. It parses the product array into
 * activity.productList and swaps the section's icon between add and edit. It then shows the cards
 * or hands off to DashboardCallback. On a successful parse it either starts the gallery request
 * or, on a reload, hides the progress bar. An empty section adds to the activity's pending
 * counters, and any failure hides the progress bar.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;

import app.callbacks2.DashboardCallback;
import app.callbacks2.DashboardGalleryCallback;
import app.network.ApiClient;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashBoardProductCallback implements Callback<String> {
    public final DashBoardActivity activity;
    public final String userId;
    public final String token;

    public DashBoardProductCallback(DashBoardActivity activity, String userId, String token) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        // Only a successful status is parsed. Any other status falls through to hiding the
        // progress bar.
        if (response.isSuccessful()) {
            try {
                JSONArray productJson = new JSONArray(response.body());
                // Clearing first leaves the list empty in the "no products" branch, because only
                // the other branch assigns a new list.
                activity.productList.clear();
                // isNull(0) is true both for an empty array and for a JSON null first element.
                // Either one marks the section as not yet filled in.
                if (productJson.isNull(0)) {
                    // pendingCount is shared with DashBoardSliderCallback, which also adds one for
                    // an empty slider. Both sections empty gives 2.
                    activity.pendingCount += 1;
                    activity.servicePending = 1;
                    ((ImageView) activity.findViewById(R.id.imgSercPrdEdit)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_add_white_24dp));
                } else {
                    ((ImageView) activity.findViewById(R.id.imgSercPrdEdit)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_edit_white));
                    activity.servicePending = 0;
                    Gson gson1 = new Gson();
                    Type arrayList1 = new ProductInfoTypeToken().b;
                    // Gson builds a fresh list that replaces the cleared one. Index 0 exists here,
                    // because isNull(0) was false.
                    activity.productList = gson1.fromJson(productJson.toString(), arrayList1);
                    // Only the first product's flag is checked. "1" (any case) sends display
                    // through the keyword request and DashboardCallback, and any other value shows
                    // the cards at once.
                    if (activity.productList.get(0).getFlag().equalsIgnoreCase("1")) {
                        ApiClient.getApi().getOverServicesTextImageKeyword(userId, activity.brandId, token).enqueue(new DashboardCallback(activity));
                    } else {
                        activity.showProductCards();
                    }
                }
                // On a reload the chain stops here instead of fetching the gallery again.
                if (activity.isReloaded) {
                    activity.progressBar.setVisibility(View.GONE);
                } else {
                    // The gallery request is the next step, so the progress bar is left visible
                    // for it.
                    ApiClient.getApi().getDashGalleryImage(userId, activity.brandId, activity.categoryId).enqueue(new DashboardGalleryCallback(activity, userId, token));
                }
                // Returning skips the hide at the end, which keeps the bar up while the chain
                // continues.
                return;
            } catch (JSONException e) {
                // A body that is not a JSON array is logged and then falls through to hide the
                // bar.
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // A network failure ends the chain here, and no later requests start.
        activity.progressBar.setVisibility(View.GONE);
    }
}
