/*
 * Handles the server reply for image-text items. A successful body is parsed as a JSON array and
 * each object becomes an ImageTextItem. Only items with is_display "1" are appended to the owner's
 * items, and then the owner's showItems draws them into the given layout.
 */
package app.ui;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.elverel.stepupgujarat.beans.ImageTextItem;

public final class ProductListCallback implements Callback<String> {

    public final ScreenContext owner;
    public final View layout;

    public ProductListCallback(ScreenContext owner, View layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // An unsuccessful status does nothing and a network failure only logs, so in both cases
        // showItems is not called and the list stays as it was.
        if (response.isSuccessful()) {

            try {
                JSONArray array = new JSONArray(response.body());

                for (int i = 0; i < array.length(); i++) {
                    ImageTextItem imageTextItem = new ImageTextItem(array.getJSONObject(i).getString("text_img_id"),
                            array.getJSONObject(i).getString("image"), array.getJSONObject(i).getString("image_text"), array.getJSONObject(i).getString("is_display"), array.getJSONObject(i).getString("flag"));

                    if(imageTextItem.getIsDisplay().equalsIgnoreCase("1")){
                        owner.items.add(imageTextItem);
                    }
                }

                owner.showItems(layout);

            } catch (JSONException e) {
                // A missing key or malformed body stops the loop here. Items parsed before the bad
                // element stay in owner.items, but showItems is skipped.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
