/*
 * Handles the string reply for a brand detail page. It parses a JSON array whose first object
 * holds ad, brand, district, slider, vision, count and contact arrays, and copies their values
 * into fields and views of the DetailPageActivity it holds. The activity's brand, district and
 * subcategory ids, website link, coordinates and notice are overwritten here. Button click
 * listeners are attached with this callback, whose public fields keep the parsed counts and
 * contacts. After a full parse it may start a brand info request, and it then starts the product
 * detail load; every reply or failure hides the progress bar.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.elverel.stepupgujarat.R;

import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActionClickListener7;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ClickHandler;
import app.callbacks2.MultiClickListener2;
import app.callbacks2.ViewClickDispatcher3;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailPageCallback implements Callback<String> {
    /**
     * Contact values from the first brand_name entry; the address and city id hold "" rather than
     * the text "null" once onResponse has passed the null checks.
     */
    public String branchAddress;
    public String cityVillageId;
    public String mobileNo, email;
    /**
     * Count strings, each read from a nested [[{count}]] array in the reply; they stay null until
     * a successful reply is parsed that far.
     */
    public String downloadCount;
    public String recentPostCount;
    public String recentVideoCount;
    public String importantLinkCount;

    public String registrationNo;
    /**
     * The page this callback fills; this callback writes its public fields directly instead of
     * returning values.
     */
    public final DetailPageActivity detailPage;
    /**
     * The subcategory id given at construction; it stays fixed, while detailPage.subCategoryId is
     * replaced with the reply's sub_cate_id.
     */
    public final String subCategoryId;
    public String districtName;
    /**
     * The arrays from the last parsed reply, kept after onResponse returns.
     */
    public JSONArray brandArray, brandImageArray, adsArray, visionArray;

    public DetailPageCallback(DetailPageActivity detailPage, String subCategoryId) {
        this.detailPage = detailPage;
        this.subCategoryId = subCategoryId;
    }

    @SuppressLint("SetTextI18n") @Override public void onResponse(Call<String> call,
                                  Response<String> response) {
        // A non-success reply skips all parsing and only hides the progress bar at the end.
        if (response.isSuccessful()) {

            try {
                // The scroll and ad views are shown before parsing, so a JSONException part way
                // through leaves them visible with only the values set so far.
                detailPage.detailScroll.setVisibility(View.VISIBLE);
                detailPage.adLayout.setVisibility(View.VISIBLE);
                JSONArray jobj = new JSONArray(response.body());

                // Only the first array element is used; an empty array makes getJSONObject throw,
                // which the catch below logs.
                JSONObject jobjects = jobj.getJSONObject(0);
                adsArray = jobjects.getJSONArray("ads_img");
                brandArray = jobjects.getJSONArray("brand_name");

                JSONArray disJsonAerray = jobjects.getJSONArray("distric");
                districtName = disJsonAerray.getJSONObject(0).getString("name");
                detailPage.districtId = disJsonAerray.getJSONObject(0).getString("dist_id");


                detailPage.brandName = brandArray.getJSONObject(0).getString("brand_name");

                detailPage.brandId = brandArray.getJSONObject(0).getString("brand_id");


                // Ad type "1" shows an image, "2" a link and "3" text, and "" hides the ad layout;
                // any other value leaves the ad layout visible with nothing set by this code.
                String adTypeValue = adsArray.getJSONObject(0).getString("type");
                detailPage.subCategoryId = brandArray.getJSONObject(0).getString("sub_cate_id");


                if (adTypeValue.equalsIgnoreCase("1")) {
                    String imageUrl = adsArray.getJSONObject(0).getString("image");
                    DetailPageActivity.showImageAd(detailPage, imageUrl);
                } else if (adTypeValue.equalsIgnoreCase("2")) {
                    String adUrlLink = adsArray.getJSONObject(0).getString("url");
                    DetailPageActivity.showLinkAd(detailPage, adUrlLink);
                } else if (adTypeValue.equalsIgnoreCase("3")) {
                    String adText = adsArray.getJSONObject(0).getString("text");
                    DetailPageActivity.showTextAd(detailPage, adText);
                } else if (adTypeValue.equalsIgnoreCase("")) {
                    detailPage.adLayout.setVisibility(View.GONE);
                }


                detailPage.brandId = brandArray.getJSONObject(0).getString("brand_id");

                brandImageArray = jobjects.getJSONArray("brand_imag");

                detailPage.websiteUrl = brandImageArray.getJSONObject(0).getString("website_link");

                // The listener gets the constructor's subCategoryId, not the sub_cate_id value
                // just read from the reply.
                detailPage.addLayout.setOnClickListener(new ActionClickListener7(this, 0, subCategoryId));

                // An empty time_day hides the hours row; otherwise its text is shown as sent.
                if (brandImageArray.getJSONObject(0).getString("time_day").equalsIgnoreCase("")) {
                    detailPage.timeLayout.setVisibility(View.GONE);
                } else {

                    detailPage.timeLayout.setVisibility(View.VISIBLE);
                    detailPage.timeText.setText(brandImageArray.getJSONObject(0).getString("time_day"));

                }

                String brName = brandArray.getJSONObject(0).getString("brand_name");

                // Html.fromHtml drops markup and decodes entities, so the stored brand name is
                // plain text.
                String cleanBrandname = Html.fromHtml("" + brName).toString();

                detailPage.preferences.setBrandName(detailPage.getApplicationContext(), cleanBrandname);
                String logoimageUrl = "" + brandImageArray.getJSONObject(0).getString("image");

                // The first slider image is used as the cover picture handed to the share
                // listener.
                JSONArray sliderArray = jobjects.getJSONArray("homslider");
                String coverimageUrl = sliderArray.getJSONObject(0).getString("image");

                detailPage.latitude = brandImageArray.getJSONObject(0).getString("latitude");
                detailPage.longitude = brandImageArray.getJSONObject(0).getString("longitude");


                // The non-short-circuit & still needs both values empty to disable the location
                // row; if only one coordinate is empty, it stays clickable.
                if (detailPage.latitude.equalsIgnoreCase("") & detailPage.longitude
                        .equalsIgnoreCase("")) {
                    detailPage.locationLayout.setClickable(false);
                } else {
                    detailPage.locationLayout.setClickable(true);
                }

                detailPage.shareButton.setOnClickListener(new MultiClickListener2(this, 0, coverimageUrl));

                visionArray = jobjects.getJSONArray("vison");

                // isNull(0) is also true for an empty array, so a missing vision entry shows the
                // create-vision layout and a header with the full brand name.
                if (visionArray.isNull(0)) {
                    detailPage.visionImage.setVisibility(View.GONE);
                    detailPage.findViewById(R.id.relCreateVision).setVisibility(View.VISIBLE);
                    DetailPageActivity.setBrandHeader(detailPage, detailPage.brandName, detailPage.subCategoryName, districtName);
                    detailPage.visionImage.setVisibility(View.GONE);
                    detailPage.findViewById(R.id.viewVision).setVisibility(View.GONE);

                } else {

                    detailPage.findViewById(R.id.relCreateVision).setVisibility(View.GONE);

                    detailPage.visionImage.setVisibility(View.VISIBLE);
                    // An entry with an empty image falls through to the create-vision layout, like
                    // a missing entry.
                    if (!visionArray.getJSONObject(0).getString("image").isEmpty()) {
                        Uri uri = Uri.parse("" + visionArray.getJSONObject(0).getString("image"));
                        Picasso loader = Picasso.get();
                        RequestCreator request = loader.load(uri);
                        request.fit();
                        request.centerCrop();
                        request.placeholder(R.drawable.placeholder);
                        request.into(detailPage.visionImage, null);
                    } else {
                        detailPage.visionImage.setVisibility(View.GONE);
                        detailPage.findViewById(R.id.relCreateVision).setVisibility(View.VISIBLE);
                        // The header uses only the part of the name before the first "~", so "Abc
                        // Store~Bhuj" is shown as "Abc Store".
                        if (detailPage.brandName.contains("~")) {
                            String newName = detailPage.brandName;
                            String brndName = newName.substring(0, newName.indexOf("~"));

                            DetailPageActivity.setBrandHeader(detailPage, brndName, detailPage.subCategoryName, districtName);
                        } else {
                            DetailPageActivity.setBrandHeader(detailPage, detailPage.brandName, detailPage.subCategoryName, districtName);
                        }
                        detailPage.visionImage.setVisibility(View.GONE);
                        detailPage.findViewById(R.id.viewVision).setVisibility(View.GONE);

                    }

                }


                String whatsappNo = brandImageArray.getJSONObject(0).getString("whatsapp_no");
                detailPage.notice = brandImageArray.getJSONObject(0).getString("notis");


                // Each count array nests its object one level deeper, as [[{"count": ...}]]; a
                // missing level throws JSONException and skips the rest of the page setup.
                JSONArray downloadCountArray = jobjects.getJSONArray("dow_count");
                JSONArray downloadCArray = downloadCountArray.getJSONArray(0);
                JSONObject downloadJobject = downloadCArray.getJSONObject(0);
                downloadCount = downloadJobject.getString("count");


                JSONArray feedbackCountArray = jobjects.getJSONArray("feedback");
                JSONArray feedbackCArray = feedbackCountArray.getJSONArray(0);
                JSONObject feedbackJobject = feedbackCArray.getJSONObject(0);
                String feedbackCount = feedbackJobject.getString("count");

                //Recent posts
                JSONArray rPostCountArray = jobjects.getJSONArray("recent_post");
                JSONArray rPostCArray = rPostCountArray.getJSONArray(0);
                JSONObject rPostJobject = rPostCArray.getJSONObject(0);
                recentPostCount = rPostJobject.getString("count");

                //Recent videos
                JSONArray rVideoCountArray = jobjects.getJSONArray("recent_videos");
                JSONArray rVideoCArray = rVideoCountArray.getJSONArray(0);
                JSONObject rVideoJobject = rVideoCArray.getJSONObject(0);
                recentVideoCount = rVideoJobject.getString("count");

                //Important links
                JSONArray iLinkCountArray = jobjects.getJSONArray("important_link");
                JSONArray iLinkCArray = iLinkCountArray.getJSONArray(0);
                JSONObject iLinkJobject = iLinkCArray.getJSONObject(0);
                importantLinkCount = iLinkJobject.getString("count");


                // These listeners receive this callback; the contact fields they may read are set
                // just below in the same onResponse run.
                detailPage.downloadButton.setOnClickListener(new ClickDispatcher2(7, this));


                detailPage.recentPostsButton.setOnClickListener(new ActivityClickListener(8, this));

                detailPage.recentVideosButton.setOnClickListener(new ActionClickListener5(6, this));

                detailPage.importantLinkButton.setOnClickListener(new ViewClickDispatcher3(5, this));


                branchAddress = brandArray.getJSONObject(0).getString("bran_add");
                cityVillageId = brandArray.getJSONObject(0).getString("city_village_id");

                mobileNo = brandArray.getJSONObject(0).getString("mo_1");
                registrationNo = brandArray.getJSONObject(0).getString("regi_no");
                email = brandArray.getJSONObject(0).getString("email");


                // For a name with "~", displayName keeps the part before it and encodedName is
                // that part trimmed and URL-encoded, so "Abc Store ~Bhuj" gives displayName "Abc
                // Store " and encodedName "Abc+Store". Without "~", both hold the unencoded full
                // name.
                if (detailPage.brandName.contains("~")) {
                    String newName = detailPage.brandName;
                    String brndName = newName.substring(0, newName.indexOf("~"));

                    try {
                        detailPage.encodedName = URLEncoder.encode(brndName.trim(), "utf-8");
                        detailPage.displayName = brndName;
                    } catch (UnsupportedEncodingException ignored) {
                    }
                } else {
                    detailPage.displayName = detailPage.encodedName = detailPage.brandName;
                }

                // With no logo URL, the display name is drawn as text with a left-to-right
                // gradient whose width is the measured text width, so the two colours span the
                // whole word.
                if (logoimageUrl.equalsIgnoreCase("")) {
                    detailPage.findViewById(R.id.imgLogo).setVisibility(View.GONE);
                    detailPage.logoText.setVisibility(View.VISIBLE);
                    detailPage.logoText.setText(detailPage.displayName);
                    // The width must be measured after setText, from the same paint, so the
                    // gradient end matches the drawn text.
                    float width = detailPage.logoText.getPaint().measureText(detailPage.displayName);
                    Shader textShader = new LinearGradient(0, 0, width, detailPage.logoText.getTextSize(), new int[]{
                            Color.parseColor("#4d4d4c"),
                            Color.parseColor("#c31f3a"),
                    }, null, Shader.TileMode.CLAMP);
                    detailPage.logoText.getPaint().setShader(textShader);
                    detailPage.logoText.setTextColor(detailPage.getResources().getColor(R.color.black));

                } else {
                    detailPage.findViewById(R.id.imgLogo).setVisibility(View.VISIBLE);
                    Uri uri = Uri.parse(logoimageUrl);
                    Picasso loader = Picasso.get();
                    RequestCreator request = loader.load(uri);
                    request.fit();
                    request.centerCrop();
                    request.placeholder(R.drawable.large_placeholer);
                    request.into(detailPage.logoImage, null);
                }


                // Only spaces are escaped in the district name, for example "Kutch East" becomes
                // "Kutch%20East"; the fallback link is built only when the reply has no
                // website_link.
                String disEncoded = districtName.replaceAll(" ", "%20");
                if (detailPage.websiteUrl.equalsIgnoreCase("")) {
                    detailPage.websiteUrl = "https://www.cards.example/card-detail?distric=" + disEncoded + "&name=" + detailPage.encodedName;
                }


                detailPage.chatButton.setOnClickListener(new ClickHandler(this, 0, whatsappNo));

                // Android's JSONObject.getString returns the text "null" for a JSON null, so these
                // checks turn such values into empty strings before display.
                if (branchAddress.equals("null")) {
                    branchAddress = "";
                }

                if (cityVillageId.equals("null")) {
                    cityVillageId = "";
                }

                if (!email.equals("")) {
                    detailPage.emailText.setText("" + email);
                } else {
                    detailPage.emailLayout.setVisibility(View.GONE);
                }

                // With address "Main Road" and city id "12" the line reads "Main Road (12 )".
                detailPage.addressText.setText(branchAddress + " (" + cityVillageId + " )");
                // The first mobile line shows the registration number and the second the mobile
                // number.
                detailPage.mobileText1.setText("" + registrationNo);
                detailPage.mobileText2.setText("" + mobileNo);
                // The details row is hidden when the mobile number is empty.
                if (mobileNo.equals("") | response.equals("")) {
                    detailPage.detailText.setVisibility(View.GONE);
                }

                // The brand info request is skipped only when the COUNT_DETAIL flag in the
                // STEPUPKUTCH preferences is true and the stored brand id equals this brand id,
                // ignoring case. In every other case it runs.
                if (!(detailPage.getApplicationContext()
                        .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("COUNT_DETAIL", false)
                        & detailPage.preferences.getBrandIdLower(detailPage.getApplicationContext()).equalsIgnoreCase(detailPage.brandId))) {

                    String distIdLocal = null;

                    // The district sent is the saved post district when the isDistPostFrom flag is
                    // set, otherwise the saved district id.
                    if (detailPage.preferences.isDistPostFrom(detailPage.getApplicationContext())) {
                        distIdLocal = detailPage.preferences.getDistPost(detailPage.getApplicationContext());
                    } else {
                        distIdLocal = detailPage.preferences.getDistrictId(detailPage.getApplicationContext());
                    }
                    DetailPageActivity.requestBrandInfo(detailPage, distIdLocal, detailPage.brandId);
                }

                // An empty notice hides the scrolling notice row and shows the more label instead;
                // otherwise the two are swapped.
                if (detailPage.notice.equalsIgnoreCase("")) {
                    detailPage.movingLayout.setVisibility(View.GONE);
                    detailPage.moreLabel.setVisibility(View.VISIBLE);
                } else {
                    detailPage.movingLayout.setVisibility(View.VISIBLE);

                    detailPage.movingText.setText(detailPage.notice);
                    detailPage.moreLabel.setVisibility(View.GONE);
                }


                String subCatDetails = brandArray.getJSONObject(0).getString("subcat_details");
                // This call is made only after every step above succeeds, and it receives both the
                // constructor's subcategory id and the one from the reply.
                DetailPageActivity.loadProductDetails(detailPage, subCategoryId, detailPage.subCategoryId, detailPage.brandId, subCatDetails);

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        // This line runs for both successful and failed replies, including after a caught
        // JSONException.
        detailPage.progressBar.setVisibility(View.GONE);
    }

    @Override public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        detailPage.progressBar.setVisibility(View.GONE);
    }
}
