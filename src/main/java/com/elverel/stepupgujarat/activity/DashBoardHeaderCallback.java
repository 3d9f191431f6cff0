package com.elverel.stepupgujarat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the dashboard header with brand, phone and address, then tints it from a palette swatch of
 * the loaded image.
 */
public final class DashBoardHeaderCallback implements Callback<String> {
  public final DashBoardActivity activity;
  public final String brand;
  public final String phone;
  public final String address;
  public final boolean share;
  public final String shareText;

  public DashBoardHeaderCallback(DashBoardActivity activity, String brand, String phone, String address, String shareText) {
    this.activity = activity;
    this.brand = brand;
    this.phone = phone;
    this.address = address;
    // share is fixed to false, so a loaded bitmap always goes to bannerImage instead of starting a
    // share.
    this.share = false;
    this.shareText = shareText;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        JSONArray dObjectArr = new JSONArray(response.body());
        // Only the first object's "image" field is used. An empty array throws JSONException here,
        // before any view is touched.
        JSONObject dObject = dObjectArr.getJSONObject(0);
        ((TextView) activity.findViewById(R.id.txtBrand)).setText(brand);
        ((TextView) activity.findViewById(R.id.txtPhone)).setText(phone);
        ((TextView) activity.findViewById(R.id.txtAddHome)).setText(address);
        // This inner catch keeps an image-request error from skipping the relBackSet snapshot
        // below.
        try {
          dd.x_2 resize = dd.t_2.d().f(dObject.getString("image"));
          resize.b(R.drawable.placeholder);
          resize.i(R.drawable.placeholder);
          resize.f(new dd.c0_2() {
            @Override
            public void b(Bitmap loadedImage) {
              ((ImageView) activity.findViewById(R.id.relImage)).setImageBitmap(loadedImage);
              k1.b_2 p = new k1.b_2.b_3(loadedImage).a();
              k1.c_2 target = k1.c_2.f;
              k1.b_2.d_2 vibrantSwatch = (k1.b_2.d_2) p.c.getOrDefault(target, null);
              // With no swatch for the target, colours stay as they are and only the bitmap is
              // shown.
              if (vibrantSwatch != null) {
                activity.findViewById(R.id.relBackSet).setBackgroundColor(vibrantSwatch.d);
                i0.a_2.g(((ImageView) activity.findViewById(R.id.imgLocationHome)).getDrawable(), vibrantSwatch.d);
                i0.a_2.g(((ImageView) activity.findViewById(R.id.imgCall)).getDrawable(), vibrantSwatch.d);
                ((TextView) activity.findViewById(R.id.txtBrand)).setTextColor(vibrantSwatch.d);
              }
              if (share) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                Uri fileUri = Uri.fromFile(MediaUtils.saveViewImage(DashBoardActivity.instance, activity.findViewById(R.id.relImageV)));
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                share.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n" + activity.shareSuffix);
                activity.startActivity(Intent.createChooser(share, "Share Image"));
              } else {
                activity.bannerImage.setImageBitmap(loadedImage);
              }
            }

            @Override
            public void a() {
              Bitmap mainFlightBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.placeholder)).getBitmap();
              ((ImageView) activity.findViewById(R.id.relImage)).setImageBitmap(mainFlightBitmap);
            }

            @Override
            public void c() {

            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Captured as soon as the image request is set up, not inside the callback, so it holds
        // whatever relBackSet shows at that moment.
        activity.imageFile = MediaUtils.saveViewImage(DashBoardActivity.instance, activity.findViewById(R.id.relBackSet));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    // Failures only log; no view changes and there is no progress bar to hide.
    t.printStackTrace();
  }
}
