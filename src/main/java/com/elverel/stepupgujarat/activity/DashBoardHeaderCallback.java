/*
 * Fills the dashboard header. The brand, phone and address passed in go to their text views, and
 * the image URL from the first object of the reply's JSON array is loaded into a Picasso Target.
 * When the bitmap arrives it is shown in relImage, and the Palette vibrant swatch, if found,
 * colours the header background, both icons and the brand text. The bitmap then goes to
 * bannerImage, or, in the share branch, relImageV is saved and a share chooser opens. Right after
 * starting the load, relBackSet is snapshotted into activity.tmpFile. Errors are only printed, and
 * no progress bar is touched here.
 */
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.palette.graphics.Palette;

public final class DashBoardHeaderCallback implements Callback<String> {
  public final DashBoardActivity activity;
  public final String brand;
  public final String phone;
  public final String address;
  /**
   * The constructor always sets this to false because it takes no such argument, so loaded bitmaps
   * go to bannerImage.
   */
  public final boolean share;
  public final String shareText;

  public DashBoardHeaderCallback(DashBoardActivity activity, String brand, String phone, String address, String shareText) {
    this.activity = activity;
    this.brand = brand;
    this.phone = phone;
    this.address = address;
    this.share = false;
    this.shareText = shareText;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        JSONArray dObjectArr = new JSONArray(response.body());
        // An empty array throws here, skipping both the text fills and the snapshot.
        JSONObject dObject = dObjectArr.getJSONObject(0);
        ((TextView) activity.findViewById(R.id.txtBrand)).setText(brand);
        ((TextView) activity.findViewById(R.id.txtPhone)).setText(phone);
        ((TextView) activity.findViewById(R.id.txtAddHome)).setText(address);
        // This inner catch-all prints a missing "image" key or a request-building failure. The
        // texts stay set and tmpFile is still saved below.
        try {
          RequestCreator resize = Picasso.get().load(dObject.getString("image"));
          resize.error(R.drawable.placeholder);
          resize.placeholder(R.drawable.placeholder);
          Target headerTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap loadedImage, Picasso.LoadedFrom from) {
              ((ImageView) activity.findViewById(R.id.relImage)).setImageBitmap(loadedImage);
              Palette p = Palette.from(loadedImage).generate();
              androidx.palette.graphics.Target target = androidx.palette.graphics.Target.VIBRANT;
              Palette.Swatch vibrantSwatch = p.getSwatchForTarget(target);
              // Palette may find no vibrant swatch, for example on a greyscale image, and then the
              // default colours stay.
              if (vibrantSwatch != null) {
                activity.findViewById(R.id.relBackSet).setBackgroundColor(vibrantSwatch.getRgb());
                DrawableCompat.setTint(((ImageView) activity.findViewById(R.id.imgLocationHome)).getDrawable(), vibrantSwatch.getRgb());
                DrawableCompat.setTint(((ImageView) activity.findViewById(R.id.imgCall)).getDrawable(), vibrantSwatch.getRgb());
                ((TextView) activity.findViewById(R.id.txtBrand)).setTextColor(vibrantSwatch.getRgb());
              }
              if (share) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                Uri fileUri = Uri.fromFile(MediaUtils.saveViewImage(DashBoardActivity.instance, activity.findViewById(R.id.relImageV)));
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                // The shared text is shareText, then a blank line, then the activity's
                // shareSuffix.
                share.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n" + activity.shareSuffix);
                activity.startActivity(Intent.createChooser(share, "Share Image"));
              } else {
                activity.bannerImage.setImageBitmap(loadedImage);
              }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
              // The placeholder must be a bitmap resource for this cast to BitmapDrawable to hold.
              Bitmap mainFlightBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.placeholder)).getBitmap();
              ((ImageView) activity.findViewById(R.id.relImage)).setImageBitmap(mainFlightBitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }
          };
          // The view tag keeps a strong reference, since Picasso holds Targets weakly and could
          // drop this one before it loads.
          activity.findViewById(R.id.relImage).setTag(R.id.relImage, headerTarget);
          resize.into(headerTarget);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // This runs right after the load is started, not from onBitmapLoaded, so the snapshot
        // shows relBackSet as it is when this line executes.
        activity.tmpFile = MediaUtils.saveViewImage(DashBoardActivity.instance, activity.findViewById(R.id.relBackSet));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
  }
}
