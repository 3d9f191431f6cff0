/*
 * Handles the first gallery request for a view. It reveals the gallery views and collects the
 * images whose is_display is "1" into the presenter. It then either shows them or, when the first
 * kept image has flag "1", fetches keyword gallery images and leaves the showing to
 * GalleryLoadCallback. The ids and token are kept to build that follow-up request.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.network.ApiClient;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.GalleryImage;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GalleryResponseCallback implements Callback<String> {
    public final String token;
    public final BrandPresenter gallery;
    public final View view;
    public final String typeId;
    public final String dispatchId;
    public final String userId;

    public GalleryResponseCallback(@NonNull View view1, BrandPresenter brandPresenter, String dispatchId, String userId, String typeId, String token) {

        gallery = brandPresenter;
        view = view1;
        this.dispatchId = dispatchId;
        this.userId = userId;
        this.typeId = typeId;
        this.token = token;
    }

    @Override
    public final void onResponse(@NonNull Call<String> call, Response<String> response) {
        View view1 = view;
        if (!response.isSuccessful()) {
            return;
        }

        JSONArray data;
        GalleryImage image;
        BrandPresenter presenter = gallery;
        try {
            // Both gallery views are made visible before parsing, so they stay visible even when
            // the response turns out empty or malformed.
            view1.findViewById(R.id.cardGallery).setVisibility(View.VISIBLE);
            view1.findViewById(R.id.viewGallery).setVisibility(View.VISIBLE);
            data = new JSONArray(response.body());

            // isNull(0) is true for an empty array, since index 0 then holds no value, so an empty
            // response returns here.
            if (data.isNull(0))
                return;

            for (int i = 0; i < data.length(); i++) {

                image = new GalleryImage(data.getJSONObject(i).getString("gallary_img_id"),
                        data.getJSONObject(i).getString("image"),
                        data.getJSONObject(i).getString("flag"),
                        data.getJSONObject(i).getString("is_display"));

                if (image.getIsDisplay().equalsIgnoreCase("1")) {
                    presenter.galleryImages.add(image);
                }
            }
            // If no image is marked for display, nothing is shown and no follow-up request is
            // made.
            if (presenter.galleryImages.isEmpty())
                return;
            // Only the first kept image's flag decides; for example, kept images with flags 1,0
            // trigger the keyword request.
            if (presenter.galleryImages.get(0).getFlag().equalsIgnoreCase("1")) {
                String info = dispatchId;
                String id = userId;
                String module = typeId;
                View gView = view;

                String token1 = token;
                Call<String> call1 = ApiClient.getApi().getKeywordGalleryImages(id, token1, module);

                call1.enqueue(new GalleryLoadCallback(gView, presenter, info, id, module));
                return;
            }
            BrandPresenter.showGallery(view1, presenter);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
    }
}
