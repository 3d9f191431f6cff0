/*
 * Fills the sponsor-advertisement form from a server reply. The reply is parsed as a JSON array
 * into activity.sponsorList, and each sponsor gets its spons_adsv gallery entries attached; only
 * the first sponsor then fills the title, description, link and radio buttons. The first sponsor's
 * main image, logo and gallery images are fetched with Picasso, and each bitmap goes through
 * activity.saveBitmap. The main image's result lands in logoPath, the logo's in bottomPath and the
 * gallery's in imagePaths, so these fields fill in after onResponse has returned. Every Target is
 * parked in activity.imageTargets while its download runs.
 */
package com.elverel.stepupgujarat.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.Sponsor;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import android.graphics.drawable.Drawable;

public final class AddSponserAdvLoadCallback implements Callback<String> {
  public final AddSponserAdvActivity activity;

  public AddSponserAdvLoadCallback(AddSponserAdvActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        JSONArray dObjectArr = new JSONArray(response.body());
        for (int i = 0; i < dObjectArr.length(); i++) {
          // Every listed key must be present. A missing key throws JSONException, which abandons
          // the loop, keeps the sponsors already added and falls through to hide the progress bar.
          Sponsor sponsor = new Sponsor(dObjectArr.getJSONObject(i).getString("adve_id"),
              dObjectArr.getJSONObject(i).getString("title"),
              dObjectArr.getJSONObject(i).getString("text"),
              dObjectArr.getJSONObject(i).getString("dist_id"),
              dObjectArr.getJSONObject(i).getString("type"),
              dObjectArr.getJSONObject(i).getString("logo"),
              dObjectArr.getJSONObject(i).getString("image"),
              dObjectArr.getJSONObject(i).getString("is_display"),
              dObjectArr.getJSONObject(i).getString("link"),
              dObjectArr.getJSONObject(i).getString("youtub_link"),
              dObjectArr.getJSONObject(i).getString("end_date"),
              dObjectArr.getJSONObject(i).getString("date"));
          activity.sponsorList.add(sponsor);
          JSONArray jsonArray = dObjectArr.getJSONObject(i).getJSONArray("spons_adsv");
          Gson g = new Gson();
          // The token's b field gives Gson the generic List<ImageText> type, which a class literal
          // cannot carry because of erasure.
          Type bType = new SponserAdListTypeToken().b;
          ArrayList<ImageText> beans = g.fromJson(jsonArray.toString(), bType);
          // Index i is the sponsor just added only while sponsorList was empty on entry: two JSON
          // entries land at 0 and 1 and receive their own galleries.
          activity.sponsorList.get(i).setImageTexts(beans);
        }
        // Everything below reads index 0, so an empty array stops here.
        if (activity.sponsorList.isEmpty()) {
          activity.progressBar.setVisibility(View.GONE);
          return;
        }
        if (!activity.sponsorList.get(0).getImage().isEmpty()) {
          // The image is requested twice. This request only shows it fitted and centre-cropped in
          // adImageView, while the Target below receives the full bitmap to save.
          RequestCreator request = Picasso.get().load(activity.sponsorList.get(0).getImage());
          request.fit();
          request.centerCrop();
          request.into(activity.adImageView, null);
          Target imageTarget = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }

            @Override
            public void onBitmapLoaded(Bitmap loadedImage, Picasso.LoadedFrom from) {
              activity.logoPath = activity.saveBitmap(loadedImage);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }
          };
          // Picasso holds a Target only weakly, so this list keeps the anonymous target alive;
          // otherwise it could be collected before saveBitmap runs.
          activity.imageTargets.add(imageTarget);
          Picasso.get().load(activity.sponsorList.get(0).getImage()).into(imageTarget);
        }
        // The logo follows the same two-step load: it is shown in bottomImageView after the
        // background is cleared, then saved into bottomPath.
        if (!activity.sponsorList.get(0).getLogo().equals("")) {
          activity.bottomImageView.setBackground(null);
          RequestCreator request = Picasso.get().load(activity.sponsorList.get(0).getLogo());
          request.fit();
          request.centerCrop();
          request.into(activity.bottomImageView, null);
          Target logoTarget = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }

            @Override
            public void onBitmapLoaded(Bitmap loadedImage, Picasso.LoadedFrom from) {
              activity.bottomPath = activity.saveBitmap(loadedImage);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }
          };
          activity.imageTargets.add(logoTarget);
          Picasso.get().load(activity.sponsorList.get(0).getLogo()).into(logoTarget);
        }
        // There is one Target per gallery entry. Paths are appended in the order downloads finish,
        // not list order, and a failed download adds nothing, so three entries may yield fewer
        // than three paths.
        if (activity.sponsorList.get(0).getImageTexts().size() != 0) {
          for (int i = 0; i < activity.sponsorList.get(0).getImageTexts().size(); i++) {
            Target galleryTarget = new Target() {
              @Override
              public void onPrepareLoad(Drawable placeHolderDrawable) {

              }

              @Override
              public void onBitmapLoaded(Bitmap loadedImage, Picasso.LoadedFrom from) {
                activity.imagePaths.add(activity.saveBitmap(loadedImage).toString());
              }

              @Override
              public void onBitmapFailed(Exception e, Drawable errorDrawable) {

              }
            };
            activity.imageTargets.add(galleryTarget);
            Picasso.get().load(activity.sponsorList.get(0).getImageTexts().get(i).getImg()).into(galleryTarget);
          }
        }
        activity.titleEdit.setText(activity.sponsorList.get(0).getTitle());
        activity.descEdit.setText(activity.sponsorList.get(0).getDescription());
        activity.linkEdit.setText(activity.sponsorList.get(0).getLink());
        // Type "1", "2" and "3" check the YouTube, banner and multiple-image radios. Any other
        // value leaves all three as they were.
        if (activity.sponsorList.get(0).getType().equalsIgnoreCase("1")) {
          activity.youtubeRadio.setChecked(true);
        } else if (activity.sponsorList.get(0).getType().equalsIgnoreCase("2")) {
          activity.bannerRadio.setChecked(true);
        } else if (activity.sponsorList.get(0).getType().equalsIgnoreCase("3")) {
          activity.multipleImageRadio.setChecked(true);
        }
        // The yes/no pair reflects whether the first sponsor has a main image. Both buttons are
        // set so neither keeps its earlier state.
        if (activity.sponsorList.get(0).getImage().equalsIgnoreCase("")) {
          activity.yesRadio.setChecked(false);
          activity.noRadio.setChecked(true);
        } else {
          activity.yesRadio.setChecked(true);
          activity.noRadio.setChecked(false);
        }
        // This return skips the progress-bar hide below. The bar is hidden here only on an empty
        // list, HTTP errors, parse errors and failures.
        return;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    activity.progressBar.setVisibility(View.GONE);
    t.printStackTrace();
  }
}
