/*
 * Retrofit callback for the lookup by phone number that loadDetailsFromStatus starts. It fills a
 * DetailPageActivity from a JSON array whose first object holds small arrays per section.
 * onResponse writes brand data onto the activity, fills and toggles views, and keeps counts,
 * address, mobile and email in its own fields for the listeners it installs, which receive this
 * callback. On success it chains requestBrandInfo, unless the stored flag and brand id match, and
 * loadProductDetails, then returns without hiding the spinner. A missing key lands in the catch,
 * which hides the scroll view and shows a toast.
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
import android.widget.Toast;

import com.elverel.stepupgujarat.R;

import app.callbacks2.CardShareClickListener;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickListener;
import app.callbacks2.MultiClickHandler;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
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

/**
 * Handles getStatusDetail. It uses the same response layout as BrandDetailCallback. It takes
 * activity.brandId from the response, leaves subCategoryName unset, sets the brand header, and keeps
 * the section counts. userId holds the district id passed from loadDetailsFromStatus.
 */
public final class ProductDetailCallback implements Callback<String> {
    public final DetailPageActivity activity;
    public final String userId;
    public JSONArray adsArray;
    public JSONArray brandArray;
    public JSONArray brandImageArray;
    /**
     * Count strings parsed from the nested count arrays and kept for the listeners; the feedback
     * count is only read, not stored.
     */
    public String downloadCount;
    public String recentPostCount;
    public String recentVideosCount;
    public String importantLinkCount;
    public JSONArray visionArray;
    public String districtName;
    /**
     * address and cityVillageId are blanked when the server sends the string "null".
     */
    public String address;
    public String cityVillageId;
    public String mobile;
    public String registrationNo;
    public String email;

    public ProductDetailCallback(DetailPageActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx response skips parsing and only hides the progress bar.
        if (response.isSuccessful()) {
            activity.detailScroll.setVisibility(View.VISIBLE);
            try {
                activity.adLayout.setVisibility(View.VISIBLE);
                JSONArray languageArray;
                // The body must be a JSON array with an object at index 0; anything else throws
                // into the catch.
                languageArray = new JSONArray(response.body());
                JSONObject jsonObject = languageArray.getJSONObject(0);
                adsArray = jsonObject.getJSONArray("ads_img");
                brandArray = jsonObject.getJSONArray("brand_name");
                activity.brandName = brandArray.getJSONObject(0).getString("brand_name");
                activity.subCategoryId = brandArray.getJSONObject(0).getString("sub_cate_id");
                JSONArray disArray = jsonObject.getJSONArray("distric");
                districtName = disArray.getJSONObject(0).getString("name");
                activity.districtId = disArray.getJSONObject(0).getString("dist_id");
                String type = adsArray.getJSONObject(0).getString("type");

                // "1" image, "2" link and "3" HTML text fill the ad block, and an empty type hides
                // it. Any other type leaves it visible with nothing set.
                if (type.equalsIgnoreCase("1")) {
                    DetailPageActivity.showImageAd(activity, adsArray.getJSONObject(0).getString("image"));
                } else if (type.equalsIgnoreCase("2")) {
                    DetailPageActivity.showLinkAd(activity, adsArray.getJSONObject(0).getString("url"));
                } else if (type.equalsIgnoreCase("3")) {
                    DetailPageActivity.showTextAd(activity, adsArray.getJSONObject(0).getString("text"));
                } else if (type.equalsIgnoreCase("")) {
                    activity.adLayout.setVisibility(View.GONE);
                }
                brandImageArray = jsonObject.getJSONArray("brand_imag");
                activity.latitude = brandImageArray.getJSONObject(0).getString("latitude");
                activity.longitude = brandImageArray.getJSONObject(0).getString("longitude");
                activity.notice = brandImageArray.getJSONObject(0).getString("notis");
                activity.token = brandImageArray.getJSONObject(0).getString("token");
                // Written straight to the field here; an empty value is replaced further down with
                // a generated card URL.
                activity.websiteUrl = brandImageArray.getJSONObject(0).getString("website_link");
                // The notification button appears only for a non-empty token when the stored OTP
                // phone equals a fixed number.
                if (!activity.token.equalsIgnoreCase("")) {
                    if (activity.preferences.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550100123")) {
                        activity.notificationButton.setVisibility(View.VISIBLE);
                    } else {
                        activity.notificationButton.setVisibility(View.GONE);
                    }
                } else {
                    activity.notificationButton.setVisibility(View.GONE);
                }
                if (activity.notice.equalsIgnoreCase("")) {
                    activity.movingLayout.setVisibility(View.GONE);
                    activity.moreLabel.setVisibility(View.VISIBLE);
                } else {
                    activity.movingLayout.setVisibility(View.VISIBLE);
                    activity.movingText.setText(activity.notice);
                    activity.moreLabel.setVisibility(View.GONE);
                }
                // Both sides of & are evaluated; location is unclickable only when latitude and
                // longitude are both empty.
                if (activity.latitude.equalsIgnoreCase("") & activity.longitude.equalsIgnoreCase("")) {
                    activity.locationLayout.setClickable(false);
                } else {
                    activity.locationLayout.setClickable(true);
                }
                // brandId is set on the activity here, so the sub-page openers and later requests
                // use the id from this response.
                activity.brandId = brandImageArray.getJSONObject(0).getString("brand_id");
                activity.addLayout.setOnClickListener(new ViewClickDispatcher(7, this));
                if (brandImageArray.getJSONObject(0).getString("time_day").equalsIgnoreCase("")) {
                    activity.timeLayout.setVisibility(View.GONE);
                } else {
                    activity.timeLayout.setVisibility(View.VISIBLE);
                    activity.timeText.setText(brandImageArray.getJSONObject(0).getString("time_day"));
                }
                // The HTML-stripped brand name is saved to preferences, so "A &amp; B" is stored
                // as "A & B".
                String name = "" + brandArray.getJSONObject(0).getString("brand_name");
                String lName = Html.fromHtml(name).toString();
                activity.preferences.setBrandName(activity.getApplicationContext(), lName);
                String adv = jsonObject.getJSONArray("homslider").getJSONObject(0).getString("image");
                String img = "" + brandImageArray.getJSONObject(0).getString("image");
                visionArray = jsonObject.getJSONArray("vison");
                // A null or empty vision array hides the vision views. A present entry with an
                // empty image string loads nothing but leaves visionImage visible.
                if (visionArray.isNull(0)) {
                    activity.visionImage.setVisibility(View.GONE);
                    activity.findViewById(R.id.viewVision).setVisibility(View.GONE);
                } else {
                    activity.visionImage.setVisibility(View.VISIBLE);
                    if (!visionArray.getJSONObject(0).getString("image").isEmpty()) {
                        Uri uri = Uri.parse("" + visionArray.getJSONObject(0).getString("image"));
                        RequestCreator request = Picasso.get().load(uri);
                        request.fit();
                        request.centerInside();
                        request.placeholder(R.drawable.placeholder);
                        request.into(activity.visionImage, null);
                    }
                }
                final String whatsAppNo = brandImageArray.getJSONObject(0).getString("whatsapp_no");

                // Each count sits at index 0 of an inner array. A missing key or empty array
                // throws, sending the whole response to the catch.
                JSONArray downloadCountArray = jsonObject.getJSONArray("dow_count");
                downloadCount = downloadCountArray.getJSONArray(0).getJSONObject(0).getString("count");
                JSONArray feedbackCountArray = jsonObject.getJSONArray("feedback");
                // The feedback count is read only for that check; its value is discarded.
                feedbackCountArray.getJSONArray(0).getJSONObject(0).getString("count");
                JSONArray recentPostCountArray = jsonObject.getJSONArray("recent_post");
                recentPostCount = recentPostCountArray.getJSONArray(0).getJSONObject(0).getString("count");
                JSONArray recentVideCountArray = jsonObject.getJSONArray("recent_videos");
                recentVideosCount = recentVideCountArray.getJSONArray(0).getJSONObject(0).getString("count");
                JSONArray impLinkCountArray = jsonObject.getJSONArray("important_link");
                importantLinkCount = impLinkCountArray.getJSONArray(0).getJSONObject(0).getString("count");

                // These calls replace the listeners onCreate set, and each one receives this
                // callback so it can read the counts above.
                activity.downloadButton.setOnClickListener(new ViewClickDispatcher2(5, this));
                activity.recentPostsButton.setOnClickListener(new ClickActionListener3(7, this));
                activity.recentVideosButton.setOnClickListener(new ClickListener(7, this));
                activity.importantLinkButton.setOnClickListener(new ClickActions(6, this));

                address = brandArray.getJSONObject(0).getString("bran_add");
                cityVillageId = brandArray.getJSONObject(0).getString("city_village_id");
                mobile = brandArray.getJSONObject(0).getString("mo_1");
                registrationNo = brandArray.getJSONObject(0).getString("regi_no");
                // postViewCount runs only when regi_no equals the stored OTP phone, ignoring case.
                if (registrationNo.equalsIgnoreCase(activity.preferences.getOtpPhone(activity.getApplicationContext()))) {
                    DetailPageActivity.postViewCount(activity, activity.brandId);
                }
                email = brandArray.getJSONObject(0).getString("email");
                String finalWhatsAppNo = whatsAppNo;
                activity.chatButton.setOnClickListener(new MultiClickHandler(this, 0, finalWhatsAppNo));
                // With a "~", the trimmed prefix is URL-encoded: "Sun Traders ~North" gives
                // display "Sun Traders " and encoded "Sun+Traders". Without one, the raw name
                // fills both.
                if (activity.brandName.contains("~")) {
                    int index = activity.brandName.indexOf("~");
                    String finalBrand = activity.brandName.substring(0, index);
                    try {
                        String lang = "utf-8";
                        activity.encodedName = URLEncoder.encode(finalBrand.trim(), lang);
                        activity.displayName = finalBrand;
                    } catch (UnsupportedEncodingException ignored) {
                    }
                } else {
                    activity.displayName = activity.brandName;
                    activity.encodedName = activity.brandName;
                }
                // The header is always filled here, using the display name and the sub_name, which
                // is not stored on the activity.
                DetailPageActivity.setBrandHeader(activity, activity.displayName, brandArray.getJSONObject(0).getString("sub_name"), districtName);
                // An empty logo URL switches to a text logo. Its gradient runs from (0,0) to
                // (measured text width, text size).
                if (img.equalsIgnoreCase("")) {
                    activity.findViewById(R.id.imgLogo).setVisibility(View.GONE);
                    activity.logoText.setVisibility(View.VISIBLE);
                    activity.logoText.setText(activity.displayName);
                    float height = activity.logoText.getPaint().measureText(activity.displayName);
                    Shader textShader = new LinearGradient(0, 0, height, activity.logoText.getTextSize(),
                            new int[]{
                                    Color.parseColor("#4d4d4c"),
                                    Color.parseColor("#c31f3a")
                            }, null, Shader.TileMode.CLAMP);
                    activity.logoText.getPaint().setShader(textShader);
                    activity.logoText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    activity.findViewById(R.id.imgLogo).setVisibility(View.VISIBLE);
                    Uri uri = Uri.parse(img);
                    RequestCreator request = Picasso.get().load(uri);
                    request.fit();
                    request.centerInside();
                    request.placeholder(R.drawable.large_placeholer);
                    request.into(activity.logoImage, null);
                }
                // Spaces become %20, so "North Zone" gives "North%20Zone" for the generated URL
                // and the share handler.
                String dis = districtName.replaceAll(" ", "%20");
                if (activity.websiteUrl.equalsIgnoreCase("")) {
                    activity.websiteUrl = "https://www.locallink.example/card-detail?distric=" + dis + "&name=" + activity.encodedName;
                }
                activity.shareButton.setOnClickListener(new CardShareClickListener(this, dis, adv));
                if (address.equals("null")) {
                    address = "";
                }
                if (cityVillageId.equals("null")) {
                    cityVillageId = "";
                }
                String email1 = email;
                if (!email1.equals("")) {
                    activity.emailText.setText("" + email);
                } else {
                    activity.emailLayout.setVisibility(View.GONE);
                }
                // Shown as "address (city )", for example "12 Main Rd ( )" when the city id is
                // empty.
                activity.addressText.setText(address + " (" + cityVillageId + " )");
                activity.mobileText1.setText("" + registrationNo);
                activity.mobileText2.setText("" + mobile);
                if (mobile.equals("")) {
                    activity.detailText.setVisibility(View.GONE);
                }
                Context applicationContext = activity.getApplicationContext();
                // Skipped only when COUNT_DETAIL is true and the stored brand id matches the
                // response's brand id, ignoring case.
                if (!(applicationContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("COUNT_DETAIL", false) &
                        activity.preferences.getBrandIdLower(activity.getApplicationContext()).equalsIgnoreCase(activity.brandId))) {
                    // userId here is the district id, so the brand info request is made under that
                    // district.
                    DetailPageActivity.requestBrandInfo(activity, userId, activity.brandId);
                }
                final String cateId = brandArray.getJSONObject(0).getString("subcat_details");
                DetailPageActivity.loadProductDetails(activity, userId, activity.subCategoryId, activity.brandId, cateId);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                activity.detailScroll.setVisibility(View.GONE);
                Toast.makeText(activity, "Data Not Found", Toast.LENGTH_SHORT).show();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
