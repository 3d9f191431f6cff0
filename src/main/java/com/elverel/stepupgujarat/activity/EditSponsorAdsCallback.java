/*
 * Fills the edit-sponsor form from the server's sponsor array. Each entry becomes a Sponsor, and
 * its spons_adsv gallery is parsed by Gson into ImageText items; these go into the activity's
 * sponsorList. Only entry 0 drives the form: field visibility, radio and checkbox states, text
 * inputs, the logo and ad image loaded through Picasso, and the imageFlag, galleryFlag and
 * hiddenImageCount values. The progress bar is hidden after success, after an empty list, after a
 * JSON error, after an unsuccessful reply and after a network failure.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.Sponsor;

import app.ui.MultipleImageAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditSponsorAdsCallback implements Callback<String> {
  /**
   * The activity whose fields this callback reads and writes; the callback keeps no state of its
   * own.
   */
  public final EditSponsorActivity activity;

  public EditSponsorAdsCallback(EditSponsorActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      try {
        JSONArray array = new JSONArray(response.body());

        for (int i = 0; i < array.length(); i++) {
          // getString throws JSONException when a key is missing. That abandons the rest of the
          // parse, and any sponsors added before it stay in the list.
          Sponsor var = new Sponsor(array.getJSONObject(i).getString("adve_id")
              , array.getJSONObject(i).getString("title")
              , array.getJSONObject(i).getString("text")
              , array.getJSONObject(i).getString("dist_id")
              , array.getJSONObject(i).getString("type")
              , array.getJSONObject(i).getString("logo")
              , array.getJSONObject(i).getString("image")
              , array.getJSONObject(i).getString("is_display")
              , array.getJSONObject(i).getString("link")
              , array.getJSONObject(i).getString("youtub_link")
              , array.getJSONObject(i).getString("end_date")
              , array.getJSONObject(i).getString("date"));


          activity.sponsorList.add(var);
          JSONArray jsonArray = array.getJSONObject(i).getJSONArray("spons_adsv");
          Gson gson = new Gson();
          // The type token supplies List<ImageText> so Gson can build typed items from the
          // spons_adsv array.
          Type dataType = new SponsorAdItemListType().type;
          ArrayList<ImageText> item = gson.fromJson(jsonArray.toString(), dataType);
          // Assumes sponsorList was empty before this reply, so that index i is the sponsor added
          // just above.
          activity.sponsorList.get(i).setImageTexts(item);
        }

        // Everything below reads entry 0; an empty list leaves the form unfilled.
        if (activity.sponsorList.isEmpty()) {
          activity.progressBar.setVisibility(View.GONE);
          return;
        }
        String area = activity.sponsorList.get(0).getDistId();
        // This runs before the explicit visibility settings below, so any view that both touch
        // ends with the value set below.
        EditSponsorActivity.applySponsorFlags(activity, area, activity.sponsorList.get(0).getEmailFlag());

        // An email flag of "0" shows the email, title and area inputs. Any other value hides them
        // and clears the title.
        if (activity.sponsorList.get(0).getEmailFlag().equalsIgnoreCase("0")) {
          activity.findViewById(R.id.intEmail).setVisibility(View.VISIBLE);
          activity.emailInput.setVisibility(View.VISIBLE);

          activity.emailLabel.setVisibility(View.VISIBLE);
          activity.areaLayout.setVisibility(View.VISIBLE);
          activity.areaCheckBox.setVisibility(View.VISIBLE);
          activity.titleInput.setVisibility(View.VISIBLE);
          activity.emailLayout.setVisibility(View.VISIBLE);
        } else {
          activity.emailLayout.setVisibility(View.GONE);
          activity.areaLayout.setVisibility(View.GONE);
          activity.areaCheckBox.setVisibility(View.GONE);
          activity.emailLabel.setVisibility(View.GONE);
          activity.titleInput.setVisibility(View.GONE);
          activity.titleInput.setText("");
          activity.emailInput.setVisibility(View.GONE);
        }
        // A district id of "0" checks the area checkbox and makes the area views visible, even if
        // the else branch above had hidden them.
        if (activity.sponsorList.get(0).getDistId().equalsIgnoreCase("0")){
          activity.areaCheckBox.setChecked(true);
          activity.areaLayout.setVisibility(View.VISIBLE);
          activity.areaCheckBox.setVisibility(View.VISIBLE);
        }
        // An empty main image string selects the no-image option; any other value selects the
        // image option.
        if (activity.sponsorList.get(0).getImage().equalsIgnoreCase("")) {
          activity.imageAdOption.setChecked(false);
          activity.noImageAdOption.setChecked(true);
        } else {
          activity.imageAdOption.setChecked(true);
          activity.noImageAdOption.setChecked(false);
        }

        activity.hiddenImageCount = 0;
        // Gallery images are appended to sponsorImages without clearing it, and a new adapter is
        // built over that list.
        if (activity.sponsorList.get(0).getImageTexts().size() != 0) {
          activity.sponsorImages.addAll(activity.sponsorList.get(0).getImageTexts());
          activity.imageAdapter = new MultipleImageAdapter(activity.context, activity.sponsorImages, activity.imageListener, true);
          activity.imageRecyclerView.setAdapter(activity.imageAdapter);

          // Counts gallery images whose display flag is "0", from the zero set above.
          for (int i = 0; i < activity.sponsorList.get(0).getImageTexts().size(); i++) {
            if (activity.sponsorList.get(0).getImageTexts().get(i).getIsDisplay().equalsIgnoreCase("0")) {
              activity.hiddenImageCount++;
            }
          }
        }

        // imageFlag and galleryFlag record whether entry 0 has a main image and any gallery
        // images. For example, an empty image with two gallery items gives imageFlag 0 and
        // galleryFlag 1.
        if (activity.sponsorList.get(0).getImage().equalsIgnoreCase("")) {
          activity.imageFlag = 0;
        } else {
          activity.imageFlag = 1;
        }
        if (activity.sponsorList.get(0).getImageTexts().size() == 0) {
          activity.galleryFlag = 0;
        } else {
          activity.galleryFlag = 1;
        }
        String title = activity.sponsorList.get(0).getTitle();
        String promo = activity.sponsorList.get(0).getEmail();
        String video = activity.sponsorList.get(0).getYoutubeLink();
        String des = activity.sponsorList.get(0).getDescription();
        String link = activity.sponsorList.get(0).getLink();

        activity.titleInput.setText("" + title);
        activity.emailInput.setText("" + promo);
        activity.txtYoutubeUrl.setText("" + video);
        activity.linkInput.setText("" + link);
        activity.descriptionField.setText("" + des);
        // Runs once the inputs already hold entry 0's values.
        EditSponsorActivity.refreshLayout(activity);

        final String logo = activity.sponsorList.get(0).getLogo();
        // An empty logo URL skips loading and leaves the logo view as it was.
        if (!logo.equalsIgnoreCase("")) {
          // fit() scales the image to the view's measured size and centerCrop fills the view by
          // cropping. The placeholder covers both loading and error, and the null callback means
          // no completion notice.
          final RequestCreator request = Picasso.get().load(logo);
          request.fit();
          request.centerCrop();
          request.placeholder(R.drawable.placeholder);
          request.error(R.drawable.placeholder);
          request.into(activity.logoImage, null);
        }
        final String image = activity.sponsorList.get(0).getImage();
        // Without an ad image, the placeholder stays visible. With one, the placeholder and hint
        // are hidden and the image loads the same way as the logo.
        if (image.equalsIgnoreCase("")) {
          activity.adImagePlaceholder.setVisibility(View.VISIBLE);
        } else {
          activity.adImagePlaceholder.setVisibility(View.GONE);
          activity.adImageHint.setVisibility(View.GONE);
          final RequestCreator request = Picasso.get().load(image);
          request.fit();
          request.centerCrop();
          request.placeholder(R.drawable.placeholder);
          request.error(R.drawable.placeholder);
          request.into(activity.adImage, null);
        }
        // Types "1", "2" and "3" check the YouTube, banner and multiple-image radios. Any other
        // value leaves all three unchanged.
        if (activity.sponsorList.get(0).getType().equalsIgnoreCase("1")) {
          activity.youtubeRadio.setChecked(true);
        } else if (activity.sponsorList.get(0).getType().equalsIgnoreCase("2")) {
          activity.bannerRadio.setChecked(true);
        } else if (activity.sponsorList.get(0).getType().equalsIgnoreCase("3")) {
          activity.multipleRadio.setChecked(true);
        }
        activity.progressBar.setVisibility(View.GONE);
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    }
    // Also reached after an unsuccessful reply or a JSON error, so the progress bar is hidden in
    // those cases too.
    activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.progressBar.setVisibility(View.GONE);
  }
}
