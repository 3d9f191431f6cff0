/*
 * Fills PromoteDetailPageActivity's detail view from a response whose body is a JSON array. The
 * brand, phone and address given to the constructor go into their text views, and Glide loads the
 * "image" URL of the first array element as a bitmap. When the bitmap arrives it is shown, and
 * Palette's dark vibrant swatch, if any, colours the background, tints the location and call icons
 * and colours the brand text. Errors are only logged.
 */
package com.elverel.stepupgujarat.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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



public final class PromoteDetailCallback implements Callback<String> {

	public final PromoteDetailPageActivity activity;
	public final String address;
	public final String phone;
	public final String brand;

	/**
	 * The shown text comes from these arguments, not from the response. Note the argument order
	 * brand, phone, address.
	 */
	public PromoteDetailCallback(PromoteDetailPageActivity activity, String brand, String phone, String address) {
		this.activity = activity;
		this.brand = brand;
		this.phone = phone;
		this.address = address;
	}

	@Override
	public void onResponse(Call < String > call, Response < String > response) {
		String myResult;
		if (response.isSuccessful()) {
			final JSONObject jsonArray;
			try {
				myResult = response.body();
				final JSONArray jsonRootObject = new JSONArray(myResult);
				// An empty array makes getJSONObject(0) throw. The catch then returns before any
				// text is set or any image is requested.
				jsonArray = jsonRootObject.getJSONObject(0);
				((TextView) this.activity.findViewById(R.id.txtBrand)).setText(this.brand);
				((TextView) this.activity.findViewById(R.id.txtPhone)).setText(this.phone);
				((TextView) this.activity.findViewById(R.id.txtAddHome)).setText(this.address);
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			// A missing "image" key throws JSONException here, which the generic catch logs. The
			// text views stay filled.
			try {
				// Glide is bound to the activity's own activity field as its context.
				RequestBuilder<Bitmap> builder = Glide.with(this.activity.activity).asBitmap();
				builder.load(jsonArray.getString("image"));
				builder.into(new CustomTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						final Bitmap bitmap = (Bitmap) resource;
						((ImageView) PromoteDetailCallback.this.activity.findViewById(R.id.relImage)).setImageBitmap(bitmap);
						// Palette generation runs synchronously inside the Glide callback on the
						// loaded bitmap.
						final Palette palette = Palette.from(bitmap).generate();
						Target swatchTarget = Target.DARK_VIBRANT;
						Palette.Swatch swatch = palette.getSwatchForTarget(swatchTarget);
						// With no dark vibrant colour, the image is still shown but no colours
						// change.
						if (swatch != null) {
							PromoteDetailCallback.this.activity.findViewById(R.id.relBackSet).setBackgroundColor(swatch.getRgb());
							int color = swatch.getRgb();
							Drawable locationIcon = ((ImageView) PromoteDetailCallback.this.activity.findViewById(R.id.imgLocationHome)).getDrawable();
							// The call icon and the brand text receive the same swatch colour.
							DrawableCompat.setTint(locationIcon, color);
							Drawable callIcon = ((ImageView) PromoteDetailCallback.this.activity.findViewById(R.id.imgCall)).getDrawable();
							DrawableCompat.setTint(callIcon, color);
							((TextView) PromoteDetailCallback.this.activity.findViewById(R.id.txtBrand)).setTextColor(color);
						}
					}

					@Override
					public void onLoadCleared(Drawable placeholder) {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(Call < String > call, Throwable t) {
		// Failures are only logged, and the views keep whatever they showed before.
		t.printStackTrace();
	}
}
