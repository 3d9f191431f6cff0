/*
 * Retrofit callback that turns the brand detail response into the state and views of a
 * DetailPageActivity. onResponse reads the first object of a JSON array whose keys each hold small
 * arrays (ads, brand, district, brand image, vision, section counts). It writes brand fields onto
 * the activity, shows, hides and fills its views, and attaches click listeners. Those listeners
 * receive this callback so they can later read the address, mobile, email and arrays kept in its
 * fields. It then chains a brand info request, unless a stored flag and brand id both match, and
 * the product detail load. A missing key sends parsing to the catch, which hides the scroll view
 * and shows a toast.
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

import app.callbacks2.ActionClickListener3;
import app.callbacks2.BrandDashboardClickListener;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.ClickDispatcher3;
import app.callbacks2.DetailClickDispatcher;
import app.callbacks2.DialogClickHandler;
import app.callbacks2.ViewClickListener;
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
 * loadBrandDetails creates one instance per request and passes the district id as userId. The
 * listeners built in onResponse keep a reference to it after the response is handled.
 */
public final class BrandDetailCallback implements Callback<String> {
    public final DetailPageActivity activity;
    public final String userId;
    /**
     * The parsed arrays stay in fields, not locals, so listeners that get this callback can read
     * them when clicked.
     */
    public JSONArray adsArray;
    public JSONArray brandArray;
    public JSONArray brandImageArray;
    public JSONArray visionArray;
    public String districtName;
    /**
     * address and cityVillageId arrive as the string "null" when the server sends a JSON null;
     * onResponse blanks them before display.
     */
    public String address;
    public String cityVillageId;
    public String mobile;
    public String registrationNo;
    public String email;
    /** Picasso holds a target only weakly, so the share picture's is kept here until it loads. */
    public BrandShareCallback shareTarget;

    public BrandDetailCallback(DetailPageActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * On a network or conversion failure only the spinner is hidden; the scroll view keeps
     * whatever visibility it had.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx response skips all parsing and falls through to hiding the progress bar.
        if (response.isSuccessful()) {
            // The scroll view is shown before parsing; if parsing throws, the catch hides it
            // again.
            DetailPageActivity.getDetailScroll(activity).setVisibility(View.VISIBLE);
            try {
                DetailPageActivity.getAdLayout(activity).setVisibility(View.VISIBLE);
                JSONArray languageArray;
                // The body must be a JSON array whose element 0 is an object; an empty array or a
                // non-array body throws JSONException into the catch.
                languageArray = new JSONArray(response.body());
                JSONObject jsonObject = languageArray.getJSONObject(0);
                adsArray = jsonObject.getJSONArray("ads_img");
                brandArray = jsonObject.getJSONArray("brand_name");
                activity.brandName = brandArray.getJSONObject(0).getString("brand_name");
                activity.subCategoryId = brandArray.getJSONObject(0).getString("sub_cate_id");
                activity.subCategoryName = brandArray.getJSONObject(0).getString("sub_name");
                JSONArray disArray = jsonObject.getJSONArray("distric");
                districtName = disArray.getJSONObject(0).getString("name");
                activity.districtId = disArray.getJSONObject(0).getString("dist_id");
                // Only the first ad is used, and its type string picks how the ad block is filled.
                String type = adsArray.getJSONObject(0).getString("type");

                // Type "1" shows an image, "2" a link thumbnail and "3" HTML text, and an empty
                // type hides the block. Any other value leaves the block visible with nothing set
                // here.
                if (type.equalsIgnoreCase("1")) {
                    DetailPageActivity.showImageAd(activity, adsArray.getJSONObject(0).getString("image"));
                } else if (type.equalsIgnoreCase("2")) {
                    DetailPageActivity.showLinkAd(activity, adsArray.getJSONObject(0).getString("url"));
                } else if (type.equalsIgnoreCase("3")) {
                    DetailPageActivity.showTextAd(activity, adsArray.getJSONObject(0).getString("text"));
                } else if (type.equalsIgnoreCase("")) {
                    DetailPageActivity.getAdLayout(activity).setVisibility(View.GONE);
                }
                brandImageArray = jsonObject.getJSONArray("brand_imag");
                // An empty website_link is replaced further down with a generated card URL built
                // from the district and the encoded name.
                DetailPageActivity.setWebsiteUrl(activity, brandImageArray.getJSONObject(0).getString("website_link"));
                activity.latitude = brandImageArray.getJSONObject(0).getString("latitude");
                activity.longitude = brandImageArray.getJSONObject(0).getString("longitude");
                activity.notice = brandImageArray.getJSONObject(0).getString("notis");
                activity.token = brandImageArray.getJSONObject(0).getString("token");
                // The notification button is shown only when the brand has a non-empty token and
                // the stored OTP phone equals a fixed number; every other case hides it.
                if (!activity.token.equalsIgnoreCase("")) {
                    if (DetailPageActivity.getAppPreferences(activity).getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550100123")) {
                        activity.notificationButton.setVisibility(View.VISIBLE);
                    } else {
                        activity.notificationButton.setVisibility(View.GONE);
                    }
                } else {
                    activity.notificationButton.setVisibility(View.GONE);
                }
                // An empty notice hides the marquee row and shows the "more" label; otherwise the
                // notice scrolls in movingText, which onCreate selected so its marquee runs.
                if (activity.notice.equalsIgnoreCase("")) {
                    activity.movingLayout.setVisibility(View.GONE);
                    DetailPageActivity.getMoreLabel(activity).setVisibility(View.VISIBLE);
                } else {
                    activity.movingLayout.setVisibility(View.VISIBLE);
                    activity.movingText.setText(activity.notice);
                    DetailPageActivity.getMoreLabel(activity).setVisibility(View.GONE);
                }
                // The non-short-circuit & still evaluates both sides. Location becomes unclickable
                // only when latitude and longitude are both empty, so one non-empty value keeps it
                // clickable.
                if (activity.latitude.equalsIgnoreCase("") & activity.longitude.equalsIgnoreCase("")) {
                    DetailPageActivity.getLocationLayout(activity).setClickable(false);
                } else {
                    DetailPageActivity.getLocationLayout(activity).setClickable(true);
                }
                // brand_id comes from the brand image object, not from the intent. It is reused
                // for the listeners, postViewCount, requestBrandInfo and loadProductDetails below.
                final String brand_id = brandImageArray.getJSONObject(0).getString("brand_id");
                activity.addLayout.setOnClickListener(new BrandDashboardClickListener(this, brand_id, userId));
                if (brandImageArray.getJSONObject(0).getString("time_day").equalsIgnoreCase("")) {
                    DetailPageActivity.getTimeLayout(activity).setVisibility(View.GONE);
                } else {
                    DetailPageActivity.getTimeLayout(activity).setVisibility(View.VISIBLE);
                    DetailPageActivity.getTimeText(activity).setText(brandImageArray.getJSONObject(0).getString("time_day"));
                }
                // Html.fromHtml strips markup and decodes entities before the name is stored, so
                // "A &amp; B" is saved as "A & B".
                String name = "" + brandArray.getJSONObject(0).getString("brand_name");
                String lName = Html.fromHtml(name).toString();
                DetailPageActivity.getAppPreferences(activity).setBrandName(activity.getApplicationContext(), lName);
                // adv, the first home slider image, is handed to the share dialog handler below.
                String adv = jsonObject.getJSONArray("homslider").getJSONObject(0).getString("image");
                String img = "" + brandImageArray.getJSONObject(0).getString("image");
                visionArray = jsonObject.getJSONArray("vison");
                // org.json reports isNull(0) as true both for an empty array and for a JSON null
                // at index 0. Either case shows the create-vision layout and fills the header.
                if (visionArray.isNull(0)) {
                    activity.visionImage.setVisibility(View.GONE);
                    activity.findViewById(R.id.relCreateVision).setVisibility(View.VISIBLE);
                    // Only the text before the first "~" becomes the header name, so "Sun
                    // Traders~North" shows "Sun Traders".
                    if (activity.brandName.contains("~")) {
                        int index = activity.brandName.indexOf("~");
                        String finalBrand = activity.brandName.substring(0, index);
                        DetailPageActivity.setBrandHeader(activity, finalBrand, activity.subCategoryName, districtName);
                    } else {
                        DetailPageActivity.setBrandHeader(activity, activity.brandName, activity.subCategoryName, districtName);
                    }
                    activity.visionImage.setVisibility(View.GONE);
                    activity.findViewById(R.id.viewVision).setVisibility(View.GONE);
                } else {
                    activity.findViewById(R.id.relCreateVision).setVisibility(View.GONE);
                    activity.visionImage.setVisibility(View.VISIBLE);
                    // An empty vision image string falls back to the same layout as a missing
                    // vision entry.
                    if (!visionArray.getJSONObject(0).getString("image").isEmpty()) {
                        Uri uri = Uri.parse("" + visionArray.getJSONObject(0).getString("image"));
                        RequestCreator request = Picasso.get().load(uri);
                        request.fit();
                        request.centerInside();
                        request.placeholder(R.drawable.placeholder);
                        request.into(activity.visionImage);
                    } else {
                        activity.visionImage.setVisibility(View.GONE);
                        activity.findViewById(R.id.relCreateVision).setVisibility(View.VISIBLE);
                        if (activity.brandName.contains("~")) {
                            int index = activity.brandName.indexOf("~");
                            String finalBrand = activity.brandName.substring(0, index);
                            DetailPageActivity.setBrandHeader(activity, finalBrand, activity.subCategoryName, districtName);
                        } else {
                            DetailPageActivity.setBrandHeader(activity, activity.brandName, activity.subCategoryName, districtName);
                        }
                        activity.visionImage.setVisibility(View.GONE);
                        activity.findViewById(R.id.viewVision).setVisibility(View.GONE);
                    }
                }
                final String whatsAppNo = brandImageArray.getJSONObject(0).getString("whatsapp_no");

                // The counts are read but not used.
                jsonObject.getJSONArray("dow_count").getJSONArray(0).getJSONObject(0).getString("count");
                // Even though the counts are discarded, each chain throws if its key or nested
                // array is missing. A response lacking any of the five counts therefore ends in
                // the catch.
                jsonObject.getJSONArray("feedback").getJSONArray(0).getJSONObject(0).getString("count");
                jsonObject.getJSONArray("recent_post").getJSONArray(0).getJSONObject(0).getString("count");
                jsonObject.getJSONArray("recent_videos").getJSONArray(0).getJSONObject(0).getString("count");
                jsonObject.getJSONArray("important_link").getJSONArray(0).getJSONObject(0).getString("count");

                // Each listener is given this callback, so at click time it can read the fields
                // parsed here. These calls replace the listeners onCreate set on the same buttons.
                activity.downloadButton.setOnClickListener(new ActionClickListener3(5, this));
                activity.recentPostsButton.setOnClickListener(new ClickDispatcher(5, this));
                activity.recentVideosButton.setOnClickListener(new ClickDispatcher3(3, this));
                activity.importantLinkButton.setOnClickListener(new ViewClickListener(6, this));

                address = brandArray.getJSONObject(0).getString("bran_add");
                cityVillageId = brandArray.getJSONObject(0).getString("city_village_id");
                mobile = brandArray.getJSONObject(0).getString("mo_1");
                registrationNo = brandArray.getJSONObject(0).getString("regi_no");
                final String cateId = brandArray.getJSONObject(0).getString("subcat_details");
                // postViewCount runs only when regi_no equals the stored OTP phone, compared
                // without regard to case.
                if (registrationNo.equalsIgnoreCase(DetailPageActivity.getAppPreferences(activity).getOtpPhone(activity.getApplicationContext()))) {
                    DetailPageActivity.postViewCount(activity, brand_id);
                }
                String finalWhatsAppNo = whatsAppNo;
                // The chat button's listener carries the WhatsApp number read from the brand image
                // object.
                DetailPageActivity.getChatButton(activity).setOnClickListener(new DetailClickDispatcher(this, 0, finalWhatsAppNo));
                email = brandArray.getJSONObject(0).getString("email");
                // With a "~", encodedName is the URL-encoded, trimmed prefix: "Sun Traders ~North"
                // gives "Sun+Traders". Without one, the raw name serves as both display and
                // encoded name. UTF-8 support is guaranteed by Java, so the empty catch is not
                // reached in practice.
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
                // With no logo image, the display name is drawn as a text logo painted with a
                // two-colour gradient instead.
                if (img.equalsIgnoreCase("")) {
                    activity.findViewById(R.id.imgLogo).setVisibility(View.GONE);
                    activity.logoText.setVisibility(View.VISIBLE);
                    activity.logoText.setText(activity.displayName);
                    // height actually holds the measured text width. The gradient runs diagonally
                    // from (0,0) to (width, textSize): for a 240-pixel-wide name at size 48 it
                    // ends at (240,48) and is clamped beyond that.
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
                    request.into(DetailPageActivity.getLogoImage(activity));
                }
                // Spaces in the district name become %20 for the URL: "North Zone" gives
                // "North%20Zone".
                String dis = districtName.replaceAll(" ", "%20");
                // This runs after encodedName is set, so a generated URL always has the name part
                // filled in.
                if (DetailPageActivity.getWebsiteUrl(activity).equalsIgnoreCase("")) {
                    DetailPageActivity.setWebsiteUrl(activity, "https://www.locallink.example/card-detail?distric=" + dis + "&name=" + activity.encodedName);
                }
                // The share handler receives the %20-encoded district and the slider image URL
                // parsed above.
                DetailPageActivity.getShareButton(activity).setOnClickListener(new DialogClickHandler(this, dis, adv, 0));
                if (address.equals("null")) {
                    address = "";
                }
                if (cityVillageId.equals("null")) {
                    cityVillageId = "";
                }
                String email1 = email;
                // An empty email hides the whole email row instead of showing an empty field.
                if (!email1.equals("")) {
                    activity.emailText.setText("" + email);
                } else {
                    DetailPageActivity.getEmailLayout(activity).setVisibility(View.GONE);
                }
                // The address line is shown as "address (city )". For example, "12 Main Rd" with
                // an empty city id shows "12 Main Rd ( )".
                activity.addressText.setText(address + " (" + cityVillageId + " )");
                activity.mobileText1.setText("" + registrationNo);
                activity.mobileText2.setText("" + mobile);
                // detailText is hidden when the second mobile number is empty.
                if (mobile.equals("")) {
                    activity.detailText.setVisibility(View.GONE);
                }
                DetailPageActivity.verifyActivity(activity);
                Context applicationContext = activity.getApplicationContext();
                // requestBrandInfo is skipped only when COUNT_DETAIL is true and the stored brand
                // id matches brand_id, ignoring case. If either condition fails, the request is
                // sent.
                if (!(applicationContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("COUNT_DETAIL", false) &
                        DetailPageActivity.getAppPreferences(activity).getBrandIdLower(activity.getApplicationContext()).equalsIgnoreCase(brand_id))) {
                    // The district sent is the posted district when isDistPostFrom is set,
                    // otherwise the stored district id, the same choice onCreate makes.
                    DetailPageActivity.requestBrandInfo(activity, DetailPageActivity.getAppPreferences(activity).isDistPostFrom(activity.getApplicationContext()) ? DetailPageActivity.getAppPreferences(activity).getDistPost(activity.getApplicationContext()) : DetailPageActivity.getAppPreferences(activity).getDistrictId(activity.getApplicationContext()), brand_id);
                }
                // userId here is the district id passed in by loadBrandDetails. cateId is the raw
                // subcat_details string.
                DetailPageActivity.loadProductDetails(activity, userId, activity.subCategoryId, brand_id, cateId);
                // The success path returns here, so this method does not hide the progress bar.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                DetailPageActivity.getDetailScroll(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Data Not Found", Toast.LENGTH_SHORT).show();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
