/*
 * Handles the follow-up gallery request. It parses a JSON array of images, appends those marked
 * for display to the presenter's gallery list, and then shows the gallery. GalleryResponseCallback
 * queues it after already filling that list, so these images come after the first response's
 * images instead of replacing them.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.beans.GalleryImage;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GalleryLoadCallback implements Callback<String> {
    public final BrandPresenter gallery;
    public final View view;

    public GalleryLoadCallback(@NonNull View view1, BrandPresenter brandPresenter, String dispatchId, String userId, String typeId) {
        gallery = brandPresenter;
        view = view1;
    }

    @Override
    public final void onResponse(@NonNull Call<String> call, Response<String> response) {
        // An unsuccessful HTTP response is dropped and nothing is shown.
        if (!response.isSuccessful()) {
            return;
        }

        JSONArray data;
        GalleryImage image;
        BrandPresenter presenter = gallery;
        try {
            data = new JSONArray(response.body());

            for (int i = 0; i < data.length(); i++) {

                image = new GalleryImage(data.getJSONObject(i).getString("gallary_img_id"),
                        data.getJSONObject(i).getString("image"),
                        data.getJSONObject(i).getString("flag"),
                        data.getJSONObject(i).getString("is_display"));

                if (image.getIsDisplay().equalsIgnoreCase("1")) {
                    presenter.galleryImages.add(image);
                }
            }

            BrandPresenter.showGallery(view, presenter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
    }
}
