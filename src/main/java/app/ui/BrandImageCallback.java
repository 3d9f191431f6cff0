/*
 * Retrofit callback that fills a brand card from a JSON reply and then either shows or shares the
 * result. On a successful response, onResponse picks a share link by the stored language and
 * writes the brand, phone and address texts. It then reads the "image" URL from the first object
 * of the JSON array body and hands it to a Picasso Target. When the bitmap arrives, the Target
 * shows it, tints the card from its vibrant colour and then, depending on shareImage, either
 * shares a snapshot of the card or copies the bitmap into imageView.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.MediaUtils;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.elverel.stepupgujarat.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.drawable.Drawable;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.palette.graphics.Palette;

public final class BrandImageCallback implements Callback<String> {
  public final String brandName;
  public final boolean shareImage;
  public final BrandPresenter presenter;
  /**
   * Not final because onResponse assigns it before the image load starts; the Target later reads
   * it into the share text.
   */
  public String shareUrl;
  public final View view;
  public final Activity activity;
  public final String address;
  public final String phone;
  public final String message;
  public final ImageView imageView;

  public BrandImageCallback(BrandPresenter presenter, Activity activity,
      View view, String brandName, String phone,
      String address, boolean shareImage, String message,
      ImageView imageView) {
    this.presenter = presenter;
    this.activity = activity;
    this.view = view;
    this.brandName = brandName;
    this.phone = phone;
    this.address = address;
    this.shareImage = shareImage;
    this.message = message;
    this.imageView = imageView;
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    // A network failure is only logged; the card views stay as they were.
    t.printStackTrace();
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    View view = this.view;
    BrandPresenter presenter = this.presenter;
    Activity activity = this.activity;
    // A non-successful response falls through and does nothing, not even a log.
    if (response.isSuccessful()) {
      try {
        // Language codes 3, 2 and 1 each select a different share-link string; any other value
        // leaves shareUrl with whatever it held before.
        int language = presenter.prefs.getLanguage(
            activity.getApplicationContext());
        if (language == 3) {
          shareUrl = activity.getResources().getString(R.string.text_play_store);
        } else if (presenter.prefs.getLanguage(
            activity.getApplicationContext()) == 2) {
          shareUrl = activity.getResources().getString(R.string.txt_play_hindi);
        } else if (presenter.prefs.getLanguage(
            activity.getApplicationContext()) == 1) {
          shareUrl = activity.getResources().getString(R.string.txt_play_gujju);
        }
        TextView txtBrand = view.findViewById(R.id.txtBrand);
        txtBrand.setText(brandName);
        TextView txtPhone = view.findViewById(R.id.txtPhone);
        txtPhone.setText(phone);
        TextView txtAddHome = view.findViewById(R.id.txtAddHome);
        txtAddHome.setText(address);
        // An empty array, or a first element without "image", throws JSONException, which the
        // catch below only logs; the texts set above stay filled.
        JSONArray jsonArray = new JSONArray(response.body());
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        String brandImage = jsonObject.getString("image");
        RequestCreator imageRequest = Picasso.get().load(brandImage);
        // Because the load goes into a Target, these drawables reach only onPrepareLoad and
        // onBitmapFailed, which do not use them.
        imageRequest.placeholder(R.drawable.placeholder);
        imageRequest.error(R.drawable.placeholder);
        Target target = new Target() {

          @Override
          public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // The error drawable is ignored; the placeholder resource is loaded again as a bitmap
            // and shown in relImage.
            Bitmap bit = ((BitmapDrawable) activity.getResources()
                .getDrawable(R.drawable.placeholder)).getBitmap();
            ImageView relImage = view.findViewById(R.id.relImage);
            relImage.setImageBitmap(bit);
          }

          @Override
          public final void onPrepareLoad(Drawable placeHolderDrawable) {

          }

          @Override
          public final void onBitmapLoaded(Bitmap bit, Picasso.LoadedFrom from) {
            ImageView relImage = view.findViewById(R.id.relImage);
            relImage.setImageBitmap(bit);
            // Palette runs synchronously here on the loaded bitmap; if there is no vibrant swatch,
            // the background, icon tints and brand colour keep their current values.
            Palette palette = Palette.from(bit).generate();
            Palette.Swatch paletteSwatch = palette
                .getSwatchForTarget(androidx.palette.graphics.Target.VIBRANT);
            if (paletteSwatch != null) {
              View relBackSet = view.findViewById(R.id.relBackSet);
              int paletteTitleColor = paletteSwatch.getRgb();
              relBackSet.setBackgroundColor(paletteTitleColor);
              ImageView imgLocationHome = view.findViewById(
                      R.id.imgLocationHome);
              DrawableCompat.setTint(imgLocationHome.getDrawable(),
                  paletteTitleColor);
              ImageView imgCall = view.findViewById(R.id.imgCall);
              DrawableCompat.setTint(imgCall.getDrawable(), paletteTitleColor);
              TextView txtBrand = view.findViewById(R.id.txtBrand);
              txtBrand.setTextColor(paletteTitleColor);
            }
            if (shareImage) {
              Intent intent = new Intent("android.intent.action.SEND");
              intent.setType("image/*");
              // The image and the colours are applied before this snapshot is taken, so the shared
              // file shows the finished card.
              View relImageV = view.findViewById(R.id.relImageV);
              File shareFile = MediaUtils.saveViewImage(activity, relImageV);
              intent.putExtra("android.intent.extra.STREAM",
                  FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", shareFile));
              // The share text is the message, a blank line, then the link chosen from the
              // language, e.g. "Hello\n\n<link>".
              intent.putExtra("android.intent.extra.TEXT",
                  message + "\n\n" + shareUrl);
              activity.startActivity(Intent.createChooser(intent, "Share Image"));
            } else {
              imageView.setImageBitmap(bit);
            }
          }
        };
        // The card view keeps the target reachable until the load completes.
        view.setTag(R.id.relImage, target);
        imageRequest.into(target);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
