/*
 * Reads the first object of the JSON array in a successful response, shows the brand and phone
 * passed to the constructor, and loads that object's "image" URL as a bitmap with Glide. When the
 * bitmap arrives it is shown in homeImageView and a palette is generated from it; the dark vibrant
 * swatch's color, if there is one, becomes the background of relBackSet, the tint of the location
 * and call icons and the brand text color. Failures are only logged, and no progress indicator is
 * touched here.
 */
package com.elverel.stepupgujarat.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elverel.stepupgujarat.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the brand and phone, loads the home image and tints the screen with
 * a color picked from the image.
 */
public final class HomeImageCallback implements Callback<String> {

    public final HomeImageSetActivity activity;
    public final String brand;
    public final String phone;

    /**
     * brand and phone are plain text, shown as given once the response parses.
     */
    public HomeImageCallback(HomeImageSetActivity activity, String brand, String phone) {
        this.activity = activity;
        this.brand = brand;
        this.phone = phone;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        HomeImageSetActivity a = activity;
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONArray(response.body());
                // An empty array makes getJSONObject(0) throw a JSONException, so brand and phone
                // stay unset and no image is loaded.
                JSONObject item = jsonArray.getJSONObject(0);

                TextView brandView = (TextView) a.findViewById(R.id.txtBrand);
                brandView.setText(this.brand);
                TextView phoneView = (TextView) a.findViewById(R.id.txtPhone);
                phoneView.setText(this.phone);

                // This inner catch covers a missing "image" key and errors thrown while starting
                // the Glide request; the target methods below run later, outside it.
                try {
                    String imageUrl = item.getString("image");

                    Glide
                            .with(a.self)
                            .asBitmap()
                            .load(imageUrl)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Bitmap bitmap = (Bitmap) resource;
                                    a.homeImageView.setImageBitmap(bitmap);

                                    // Palette generation here is synchronous, on the thread that
                                    // delivers the bitmap.
                                    Palette palette = Palette.from(bitmap).generate();
                                    Target target = Target.DARK_VIBRANT;
                                    Palette.Swatch swatch = palette.getSwatchForTarget(target);

                                    // Without a dark vibrant swatch the image is still shown, but
                                    // no colors change.
                                    if (swatch != null) {
                                        int backgroundImageColor = swatch.getRgb();

                                        View homeBodyView = a.findViewById(R.id.relBackSet);
                                        homeBodyView.setBackgroundColor(backgroundImageColor);

                                        ImageView imgLocationHome = a.findViewById(R.id.imgLocationHome);

                                        // Tinting works on the drawables already set on the two
                                        // image views.
                                        Drawable locationDrawable = imgLocationHome.getDrawable();
                                        DrawableCompat.setTint(locationDrawable, backgroundImageColor);

                                        ImageView imgCall = a.findViewById(R.id.imgCall);

                                        Drawable phoneDrawable = imgCall.getDrawable();
                                        DrawableCompat.setTint(phoneDrawable, backgroundImageColor);

                                        TextView txtBrand = a.findViewById(R.id.txtBrand);
                                        txtBrand.setTextColor(backgroundImageColor);
                                    }
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
