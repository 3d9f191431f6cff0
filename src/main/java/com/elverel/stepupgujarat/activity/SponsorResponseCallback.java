/*
 * Handles the sponsor lookup response for EditSponsorActivity: the body is parsed as a JSON array
 * into Sponsor objects, each with its gallery images decoded by Gson, and appended to the
 * activity's sponsorList. Only the first sponsor then fills the edit form, decides which email and
 * area views show, sets the image and gallery flags, and has its id saved to shared preferences.
 * All state lives in the activity's public fields, which this callback writes directly. The
 * progress view is hidden on success and also on the empty, unsuccessful, failed and parse-error
 * paths.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.Sponsor;

import app.ui.MultipleImageAdapter;
import app.prefs.PreferenceStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SponsorResponseCallback implements Callback<String> {

    /**
     * Target activity; every view update and result field goes through this reference.
     */
    public final EditSponsorActivity activity;

    public SponsorResponseCallback(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResponse(Call<String> call, Response<String> response) {
        // A response outside the 2xx range skips parsing and only hides the progress view below.
        if (response.isSuccessful()) {
            try {
                String _response = response.body();
                JSONArray _jsonArray = new JSONArray(_response);
                for (int i = 0; i < _jsonArray.length(); i++) {
                    // Each getString throws JSONException when a key is missing, which aborts the
                    // loop and every later form step, leaving the sponsors parsed so far in the
                    // list.
                    final Sponsor _sponsorModel = new Sponsor(_jsonArray.getJSONObject(i).getString("adve_id"), _jsonArray.getJSONObject(i).getString("title"),
                            _jsonArray.getJSONObject(i).getString("text"), _jsonArray.getJSONObject(i).getString("dist_id"),
                            _jsonArray.getJSONObject(i).getString("type"), _jsonArray.getJSONObject(i).getString("logo"),
                            _jsonArray.getJSONObject(i).getString("image"), _jsonArray.getJSONObject(i).getString("is_display"),
                            _jsonArray.getJSONObject(i).getString("link"), _jsonArray.getJSONObject(i).getString("youtub_link"),
                            _jsonArray.getJSONObject(i).getString("end_date"), _jsonArray.getJSONObject(i).getString("date"));
                    activity.sponsorList.add(_sponsorModel);

                    final JSONArray _multipleImg = _jsonArray.getJSONObject(i).getJSONArray("spons_adsv");
                    // Index i names the sponsor added just above only when sponsorList was empty
                    // before this response. The spons_adsv array is turned back into text so Gson
                    // can map it onto ImageText objects through the token's type.
                    activity.sponsorList.get(i).setImageTexts((ArrayList<ImageText>) new Gson().fromJson(_multipleImg.toString(), new SponsorAdListType().b));
                }
                // Reset before the hidden images are counted below, so each response starts from
                // zero.
                activity.hiddenImageCount = 0;
                // With no sponsor there is nothing to fill, so only the progress view is hidden.
                if (activity.sponsorList.isEmpty()) {
                    activity.progressBar.setVisibility(View.GONE);
                    return;
                }
                // Only the first sponsor drives the form from here on; later entries stay in
                // sponsorList and are not used by this callback.
                EditSponsorActivity.applySponsorFlags(activity, activity.sponsorList.get(0).getDistId(), activity.sponsorList.get(0).getEmailFlag());
                // Email flag "0" reveals the email and area views; any other value hides them and
                // clears the email text, which is set again from the sponsor further down.
                if (activity.sponsorList.get(0).getEmailFlag().equalsIgnoreCase("0")) {
                    activity.findViewById(R.id.intEmail).setVisibility(View.VISIBLE);
                    activity.emailLayout.setVisibility(View.VISIBLE);
                    activity.emailLabel.setVisibility(View.VISIBLE);
                    activity.areaLayout.setVisibility(View.VISIBLE);
                    activity.emailDivider.setVisibility(View.VISIBLE);
                    activity.areaCheckBox.setVisibility(View.VISIBLE);
                    activity.emailInput.setVisibility(View.VISIBLE);
                } else {
                    activity.emailDivider.setVisibility(View.GONE);
                    activity.areaLayout.setVisibility(View.GONE);
                    activity.areaCheckBox.setVisibility(View.GONE);
                    activity.emailLabel.setVisibility(View.GONE);
                    activity.emailInput.setVisibility(View.GONE);
                    activity.emailInput.setText("");
                    activity.emailLayout.setVisibility(View.GONE);
                }

                // Runs after the email block, so a district id of "0" shows the area views again
                // and checks the box even when the else branch above hid them.
                if (activity.sponsorList.get(0).getDistId().equalsIgnoreCase("0")) {
                    activity.areaCheckBox.setChecked(true);
                    activity.areaLayout.setVisibility(View.VISIBLE);
                    activity.areaCheckBox.setVisibility(View.VISIBLE);
                }

                PreferenceStore preferences = activity.preferences;
                Context applicationContext = activity.getApplicationContext();
                String sponsorId = activity.sponsorList.get(0).getAdveId();
                // A new editor on the STEPUPKUTCH file (mode 0, private) replaces the store's
                // editor; apply writes the id asynchronously.
                preferences.editor = applicationContext.getSharedPreferences("STEPUPKUTCH", 0).edit();
                preferences.editor.putString("SponsorId", sponsorId);
                preferences.editor.apply();

                // An empty image URL selects the no-image option; any other value selects the
                // image option.
                if (activity.sponsorList.get(0).getImage().equalsIgnoreCase("")) {
                    activity.imageAdOption.setChecked(false);
                    activity.noImageAdOption.setChecked(true);
                } else {
                    activity.imageAdOption.setChecked(true);
                    activity.noImageAdOption.setChecked(false);
                }

                // Gallery images are appended to sponsorImages and shown through a new
                // MultipleImageAdapter, and those with isDisplay "0" are counted; for example
                // isDisplay values "1", "0", "0" give hiddenImageCount 2.
                if (activity.sponsorList.get(0).getImageTexts().size() != 0) {
                    activity.sponsorImages.addAll(activity.sponsorList.get(0).getImageTexts());
                    activity.imageAdapter = new MultipleImageAdapter(activity.context, activity.sponsorImages, activity.imageListener, true);
                    activity.imageRecyclerView.setAdapter(activity.imageAdapter);
                    for (int i = 0; i < activity.sponsorList.get(0).getImageTexts().size(); i++) {
                        if (activity.sponsorList.get(0).getImageTexts().get(i).getIsDisplay().equalsIgnoreCase("0")) {
                            activity.hiddenImageCount++;
                        }
                    }
                }

                // Concatenation with "" turns each getter result into text, so a null field would
                // appear as the word null.
                activity.emailInput.setText("" + activity.sponsorList.get(0).getEmail());
                activity.titleInput.setText("" + activity.sponsorList.get(0).getTitle());
                activity.descriptionField.setText("" + activity.sponsorList.get(0).getDescription());
                activity.linkInput.setText("" + activity.sponsorList.get(0).getLink());
                activity.txtYoutubeUrl.setText("" + activity.sponsorList.get(0).getYoutubeLink());
                EditSponsorActivity.refreshLayout(activity);

                String _logoImage = activity.sponsorList.get(0).getLogo();
                if (!_logoImage.equalsIgnoreCase("")) {
                    // Picasso scales the logo to the view's bounds with a center crop and shows
                    // the placeholder while loading and on error; an empty logo URL leaves the
                    // view as it was.
                    RequestCreator request = Picasso.get().load(_logoImage);
                    request.fit();
                    request.centerCrop();
                    request.placeholder(R.drawable.placeholder);
                    request.error(R.drawable.placeholder);
                    request.into(activity.logoImage, null);
                }
                String _adImage = activity.sponsorList.get(0).getImage();
                // Without an ad image the placeholder view shows; otherwise the placeholder and
                // hint are hidden and the image is loaded the same way as the logo.
                if (_adImage.equalsIgnoreCase("")) {
                    activity.adImagePlaceholder.setVisibility(View.VISIBLE);
                } else {
                    activity.adImagePlaceholder.setVisibility(View.GONE);
                    activity.adImageHint.setVisibility(View.GONE);
                    RequestCreator request = Picasso.get().load(_adImage);
                    request.fit();
                    request.centerCrop();
                    request.placeholder(R.drawable.placeholder);
                    request.error(R.drawable.placeholder);
                    request.into(activity.adImage, null);
                }

                // galleryFlag and imageFlag record, as 1 or 0, whether gallery images and a main
                // ad image exist.
                if (activity.sponsorList.get(0).getImageTexts().size() == 0) {
                    activity.galleryFlag = 0;
                } else {
                    activity.galleryFlag = 1;
                }

                if (activity.sponsorList.get(0).getImage().equalsIgnoreCase("")) {
                    activity.imageFlag = 0;
                } else {
                    activity.imageFlag = 1;
                }

                // Types "1", "2" and "3" select the YouTube, banner and multiple-image radios; any
                // other type leaves all three unchanged.
                if (activity.sponsorList.get(0).getType().equalsIgnoreCase("1")) {
                    activity.youtubeRadio.setChecked(true);
                } else if (activity.sponsorList.get(0).getType().equalsIgnoreCase("2")) {
                    activity.bannerRadio.setChecked(true);
                } else if (activity.sponsorList.get(0).getType().equalsIgnoreCase("3")) {
                    activity.multipleRadio.setChecked(true);
                }
            } catch (JSONException e2) {
                // A parse error stops the form fill midway; execution then continues to hide the
                // progress view.
                e2.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // A network or conversion failure is printed and only the progress view is hidden; no form
        // field is touched.
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
