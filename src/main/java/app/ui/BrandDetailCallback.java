/*
 * Loads one brand's detail response into an already inflated detail screen, and keeps the parsed
 * values in public fields that the click listeners and share targets read later. onResponse parses
 * the body as a JSON array and reads its first object in a fixed order: brand info, district, the
 * brand image block, slider, vision and the count arrays. Along the way it sets view visibility
 * and text, starts Picasso image loads, saves a few values to presenter.prefs and attaches
 * listeners that receive this instance. It ends by calling BrandPresenter.bindBrandDetails.
 * onFailure, and any JSONException thrown during parsing, turn off the presenter's loader and show
 * a short toast.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.callbacks.ActionClickListener;

import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.SwitchClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrandDetailCallback implements Callback<String> {

    /**
     * Request id passed on to the feedback and download listeners, to showEditOptions and to
     * bindBrandDetails.
     */
    public final String requestId;
    /**
     * Set from "website_link" only when the first brand_imag entry is present; otherwise it stays
     * null.
     */
    public String website;
    /**
     * Like latitude, filled only inside the brand_imag block. Blank values make the location row
     * unclickable.
     */
    public String longitude;
    public String latitude;
    /**
     * Text for the scrolling notice line; an empty string hides that line and shows lblMore
     * instead.
     */
    public String notice;
    public final BrandPresenter presenter;
    public final View rootView;
    public String brandName;
    public JSONArray visionArray;
    public JSONArray brandImageArray;
    public JSONArray sliderArray;
    public JSONArray brandArray;
    /**
     * Read from the first brand_name entry; passed to bindBrandHeader and bindBrandDetails.
     */
    public String subCategoryId;
    /**
     * Holds the server value, which can be the literal string "null"; that string is replaced with
     * "" before txtAddress is set.
     */
    public String address;
    public String cityVillageId;
    public String districtId;
    public String mobile;
    /**
     * Shown in txtMob1 and compared with the stored OTP phone to decide whether edit options
     * appear.
     */
    public String registrationNo;
    public String email;
    public String districtName;
    /**
     * Starts as "" in the constructor. After a response it holds the first homslider image URL,
     * not the logo URL.
     */
    public String imageUrl;
    public String summary;
    /**
     * Read by ShareImageCallback and put after the title in the shared text.
     */
    public String shareMessage;
    public String subCategoryName;
    /**
     * Both start empty. ShareTarget adds playStoreText after the link, separated by a blank line.
     */
    public String playStoreText = "", encodedName = "";

    /** Shares the brand's banner image with the page link (ActionClickListener5 case 3). */
    public static final class ShareTarget implements com.squareup.picasso.Target {
        /**
         * The detail instance supplies both the Activity that starts the chooser and
         * playStoreText.
         */
        public final BrandDetailCallback detail;
        public final String link;

        public ShareTarget(BrandDetailCallback detail, String link) {
            this.detail = detail;
            this.link = link;
        }

        @Override
        public void onBitmapLoaded(android.graphics.Bitmap bitmap, Picasso.LoadedFrom from) {
            // The Activity is read at load time, so it is the presenter's current activity field.
            android.app.Activity activity = detail.presenter.activity;
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            // The bitmap is turned into a shareable stream URI by MediaUtils.buildLargeShareUri.
            intent.putExtra(android.content.Intent.EXTRA_STREAM, app.callbacks.MediaUtils.buildLargeShareUri(bitmap, activity));
            intent.putExtra(android.content.Intent.EXTRA_TEXT, link + "\n\n" + detail.playStoreText);
            activity.startActivity(android.content.Intent.createChooser(intent, "Share Image"));
        }

        /**
         * If the load fails, no chooser is opened and nothing is shown to the user.
         */
        @Override
        public void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
        }
    }


    /**
     * Only stores references; no views are touched until a response arrives.
     */
    public BrandDetailCallback(BrandPresenter presenter, View rootView, String requestId) {
        this.presenter = presenter;
        this.rootView = rootView;
        this.requestId = requestId;
        imageUrl = "";
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {

        // Failures are logged, the loader is turned off and a short message is shown.
        t.printStackTrace();
        presenter.listener.setLoading(false);
        Toast.makeText(BrandPresenter.getActivity(presenter).getApplicationContext(), "Could not load details", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only successful responses are processed. Any other status returns without changing the views
     * or the loader.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {
            try {
                // Only the first object of the body array is read. A missing key or an empty array
                // throws JSONException, which stops binding partway: earlier view updates stay and
                // the loader is turned off in the catch below.
                JSONArray array = new JSONArray(response.body());

                JSONObject object;
                object = array.getJSONObject(0);
                // Only checks that the key is present
                object.getJSONArray("ads_img");

                // Brand name, subcategory and its details all come from the first element of
                // brand_name. An empty array throws here, before any view is changed.
                brandArray = object.getJSONArray("brand_name");
                brandName = brandArray.getJSONObject(0).getString("brand_name");
                subCategoryId = brandArray.getJSONObject(0).getString("sub_cate_id");
                subCategoryName = brandArray.getJSONObject(0).getString("sub_name");
                String subCatDetails = brandArray.getJSONObject(0).getString("subcat_details");

                // The district name is later shown as "Place : <name>" on the create-vision panel.
                JSONArray discArray = object.getJSONArray("distric");
                districtName = discArray.getJSONObject(0).getString("name");
                districtId = discArray.getJSONObject(0).getString("dist_id");


                brandImageArray = object.getJSONArray("brand_imag");
                // isNull(0) is true when index 0 is JSON null or the array is empty. In that case
                // the whole block is skipped, which leaves website, latitude, longitude and notice
                // null and btnChat without a listener.
                if (!brandImageArray.isNull(0)) {
                    latitude = brandImageArray.getJSONObject(0).getString("latitude");
                    longitude = brandImageArray.getJSONObject(0).getString("longitude");
                    notice = brandImageArray.getJSONObject(0).getString("notis");
                    // The token value is read only to require the key; if it is missing, parsing
                    // stops.
                    brandImageArray.getJSONObject(0).getString("token");


                    if (notice.equalsIgnoreCase("")) {
                        rootView.findViewById(R.id.lineMoving).setVisibility(View.GONE);
                        rootView.findViewById(R.id.lblMore).setVisibility(View.VISIBLE);
                    } else {
                        // Selecting the TextView lets a marquee-style notice scroll.
                        rootView.findViewById(R.id.txtMoving).setSelected(true);
                        rootView.findViewById(R.id.lineMoving).setVisibility(View.VISIBLE);
                        ((TextView) rootView.findViewById(R.id.txtMoving)).setText(notice);
                        rootView.findViewById(R.id.lblMore).setVisibility(View.GONE);
                    }


                    // The non-short-circuit & evaluates both sides. The row becomes unclickable
                    // only when both coordinates are empty, so latitude "23.0" with an empty
                    // longitude stays clickable.
                    if (latitude.equalsIgnoreCase("") & longitude.equalsIgnoreCase("")) {
                        rootView.findViewById(R.id.lineLocation).setClickable(false);
                    } else {
                        rootView.findViewById(R.id.lineLocation).setClickable(true);
                    }


                    // An empty time_day hides the timing row; otherwise its text goes into
                    // txtTime.
                    if (brandImageArray.getJSONObject(0).getString("time_day").equalsIgnoreCase("")) {
                        rootView.findViewById(R.id.lineTime).setVisibility(View.GONE);
                    } else {
                        rootView.findViewById(R.id.lineTime).setVisibility(View.VISIBLE);
                        ((TextView) rootView.findViewById(R.id.txtTime)).setText(brandImageArray.getJSONObject(0).getString("time_day"));
                    }

                    // This local shadows the imageUrl field. Here it is the logo URL, while the
                    // field is assigned the slider URL further down.
                    String imageUrl = "" + brandImageArray.getJSONObject(0).getString("image");
                    // With no logo image, the brand name is drawn as text in txtLogo in place of
                    // imgLogo.
                    if (imageUrl.equalsIgnoreCase("")) {
                        rootView.findViewById(R.id.imgLogo).setVisibility(View.GONE);
                        rootView.findViewById(R.id.txtLogo).setVisibility(View.VISIBLE);

                        // Cuts the name at the first tilde, so "Acme~Ltd" shows as "Acme".
                        if (brandName.contains("~")) {
                            int pos = brandName.indexOf("~");
                            brandName = brandName.substring(0, pos);
                        }

                        ((TextView) rootView.findViewById(R.id.txtLogo)).setText(brandName);

                        // The measured text width sets the gradient length, so the grey-to-red
                        // fade spans exactly the drawn name. Height is the text size, and CLAMP
                        // keeps the end colours beyond those bounds.
                        float width = ((TextView) rootView.findViewById(R.id.txtLogo)).getPaint().measureText(brandName);


                        Shader textShader = new LinearGradient(0, 0, width, ((TextView) rootView.findViewById(R.id.txtLogo))
                                .getTextSize(), new int[]{
                                Color.parseColor("#4d4d4c"), Color.parseColor("#c31f3a"),
                        }, null, Shader.TileMode.CLAMP);
                        ((TextView) rootView.findViewById(R.id.txtLogo)).getPaint().setShader(textShader);
                        ((TextView) rootView.findViewById(R.id.txtLogo)).setTextColor(BrandPresenter.getActivity(presenter).getResources().getColor(R.color.black));
                    } else {
                        // The logo is scaled to fill imgLogo with centre crop, and a placeholder
                        // shows while it loads.
                        rootView.findViewById(R.id.imgLogo).setVisibility(View.VISIBLE);
                        RequestCreator request = Picasso.get().load(Uri.parse(imageUrl));
                        request.fit();
                        request.centerCrop();

                        request.placeholder(R.drawable.large_placeholer);
                        request.into((ImageView) rootView.findViewById(R.id.imgLogo));
                    }


                    website = brandImageArray.getJSONObject(0).getString("website_link");
                    String number = brandImageArray.getJSONObject(0).getString("whatsapp_no");
                    // The chat button gets the WhatsApp number through ActionClickListener in mode
                    // 3.
                    rootView.findViewById(R.id.btnChat).setOnClickListener(new ActionClickListener(this, 3, number));
                }

                // The brand id is reused by every section listener attached below and by
                // bindBrandDetails.
                String brandId = brandArray.getJSONObject(0).getString("brand_id");


                // The brand name is read again, HTML-decoded and cut at the first tilde, then
                // stored in prefs. This replaces any value set in the logo branch above.
                String htmlName = Html.fromHtml(brandArray.getJSONObject(0).getString("brand_name")).toString();
                int pos = htmlName.indexOf("~");
                brandName = pos >= 0 ? htmlName.substring(0, pos) : htmlName;
                presenter.prefs.setBrandName(BrandPresenter.getActivity(presenter).getApplicationContext(), brandName);

                // Only the first slider entry is used. An empty homslider array throws here and
                // ends binding.
                sliderArray = object.getJSONArray("homslider");
                imageUrl = sliderArray.getJSONObject(0).getString("image");
                String imageId = sliderArray.getJSONObject(0).getString("image_slider_id");

                address = brandArray.getJSONObject(0).getString("bran_add");
                cityVillageId = brandArray.getJSONObject(0).getString("city_village_id");
                mobile = brandArray.getJSONObject(0).getString("mo_1");
                registrationNo = brandArray.getJSONObject(0).getString("regi_no");

                // The slider id is saved before the slider URL, which is saved after the header
                // branch.
                presenter.prefs.setHomePromptImgId(BrandPresenter.getActivity(presenter).getApplicationContext(), imageId);
                // With a slider image, the address, location and home-location views are hidden
                // and the image fills relImage. Without one, bindBrandHeader draws the header from
                // the brand name, address and village id.
                if (!imageUrl.equalsIgnoreCase("")) {
                    rootView.findViewById(R.id.reee).setVisibility(View.GONE);
                    rootView.findViewById(R.id.lineAddddd).setVisibility(View.GONE);
                    rootView.findViewById(R.id.lineLocation).setVisibility(View.GONE);
                    rootView.findViewById(R.id.imgLocationHome).setVisibility(View.GONE);

                    RequestCreator request = Picasso.get().load(imageUrl);
                    request.fit();
                    request.centerCrop();

                    request.placeholder(R.drawable.placeholder);
                    request.into((ImageView) rootView.findViewById(R.id.relImage));
                } else {

                    BrandPresenter.bindBrandHeader(
                            presenter,
                            BrandPresenter.getActivity(presenter),
                            "",
                            subCategoryId,
                            brandName,
                            address + "( " + cityVillageId + " )",
                            registrationNo,
                            false,
                            rootView,
                            (ImageView) rootView.findViewById(R.id.relImage));
                }
                // Saves the slider URL even when it is empty.
                presenter.prefs.setHomePromptImg(BrandPresenter.getActivity(presenter).getApplicationContext(), imageUrl);
                // imgLogo is made visible whichever branch ran above, including the text-logo
                // branch that hid it.
                rootView.findViewById(R.id.imgLogo).setVisibility(View.VISIBLE);

                visionArray = object.getJSONArray("vison");
                // The vision image is shown only when the first vision entry exists and has a
                // non-empty image. A null or missing entry and an empty image both show the
                // create-vision panel with name, subcategory and place.
                if (!visionArray.isNull(0)) {
                    String visionImage = visionArray.getJSONObject(0).getString("image");
                    if (!visionImage.isEmpty()) {
                        rootView.findViewById(R.id.relCreateVision).setVisibility(View.GONE);
                        rootView.findViewById(R.id.imgVision).setVisibility(View.VISIBLE);
                        RequestCreator request = Picasso.get().load(Uri.parse("" + visionArray.getJSONObject(0).getString("image")));
                        request.fit();
                        request.centerCrop();

                        request.placeholder(R.drawable.placeholder);
                        request.into((ImageView) rootView.findViewById(R.id.imgVision));
                    } else {
                        rootView.findViewById(R.id.imgVision).setVisibility(View.GONE);
                        rootView.findViewById(R.id.relCreateVision).setVisibility(View.VISIBLE);
                        ((TextView) rootView.findViewById(R.id.txtBrandName)).setText(brandName);
                        ((TextView) rootView.findViewById(R.id.txtSubCat)).setText(subCategoryName);
                        ((TextView) rootView.findViewById(R.id.txtPlace)).setText("Place : " + districtName);

                        rootView.findViewById(R.id.imgVision).setVisibility(View.GONE);
                        rootView.findViewById(R.id.viewVision).setVisibility(View.GONE);
                    }
                } else {
                    rootView.findViewById(R.id.imgVision).setVisibility(View.GONE);
                    rootView.findViewById(R.id.relCreateVision).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.txtBrandName)).setText(brandName);
                    ((TextView) rootView.findViewById(R.id.txtSubCat)).setText(subCategoryName);
                    ((TextView) rootView.findViewById(R.id.txtPlace)).setText("Place : " + districtName);

                    rootView.findViewById(R.id.imgVision).setVisibility(View.GONE);
                    rootView.findViewById(R.id.viewVision).setVisibility(View.GONE);
                }

                // These count values are not kept. Each path must exist as an array of arrays
                // holding an object with "count", otherwise the listeners below are never
                // attached.
                object.getJSONArray("dow_count").getJSONArray(0).getJSONObject(0).getString("count");
                object.getJSONArray("feedback").getJSONArray(0).getJSONObject(0).getString("count");
                object.getJSONArray("recent_post").getJSONArray(0).getJSONObject(0).getString("count");
                object.getJSONArray("recent_videos").getJSONArray(0).getJSONObject(0).getString("count");
                object.getJSONArray("important_link").getJSONArray(0).getJSONObject(0).getString("count");

                // Each section listener receives this instance or the ids, so it reads the parsed
                // fields when it is clicked.
                rootView.findViewById(R.id.btnFeedbacks).setOnClickListener(new NavigationClickListener(this, requestId, brandId, 0));
                rootView.findViewById(R.id.btnDownload).setOnClickListener(new DownloadClickListener(this, requestId, brandId));
                rootView.findViewById(R.id.btnWebsites).setOnClickListener(new SwitchClickListener(11, this));
                rootView.findViewById(R.id.btnRecentposts).setOnClickListener(new HomeClickListener(this, 1, brandId));
                rootView.findViewById(R.id.btnRecentVideos).setOnClickListener(new VideoListClickListener(this, brandId));
                rootView.findViewById(R.id.btnImpLink).setOnClickListener(new ActionClickListener6(this, 3, brandId));

                // Edit options appear only when the registration number matches the phone stored
                // after OTP, ignoring case.
                if (registrationNo.equalsIgnoreCase(presenter.prefs.getOtpPhone(BrandPresenter.getActivity(presenter).getApplicationContext()))) {
                    BrandPresenter.showEditOptions(presenter, brandId, requestId);
                }

                email = brandArray.getJSONObject(0).getString("email");

                // The share listener receives the root view and this instance; mode 3 is passed as
                // its action code.
                rootView.findViewById(R.id.relShare).setOnClickListener(new ActionClickListener5(this, 3, rootView));
                // The server can send the text "null". It is cleared so the address line shows
                // blank instead.
                if (address.equals("null")) {
                    address = "";
                }

                if (cityVillageId.equals("null")) {
                    cityVillageId = "";
                }

                rootView.findViewById(R.id.imgEdit).setVisibility(View.GONE);
                // An empty email hides the email row. The row's click listener is attached either
                // way.
                if (!email.equals("")) {
                    rootView.findViewById(R.id.lineEmail).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.txtEmail)).setText("" + email);
                } else {
                    rootView.findViewById(R.id.lineEmail).setVisibility(View.GONE);
                }

                rootView.findViewById(R.id.lineEmail).setOnClickListener(new ActionClickListener4(13, this));

                ((TextView) rootView.findViewById(R.id.txtAddress)).setText(address + " (" + cityVillageId + " )");

                ((TextView) rootView.findViewById(R.id.txtMob1)).setText("" + registrationNo);
                ((TextView) rootView.findViewById(R.id.txtMob2)).setText("" + mobile);
                // Without a second mobile number, the comma that separates the two numbers is
                // hidden.
                if (mobile.equals("")) {
                    rootView.findViewById(R.id.txtCommaDetail).setVisibility(View.GONE);
                }

                // Both numbers use action code 15, handled by two different listener classes.
                rootView.findViewById(R.id.txtMob1).setOnClickListener(new ActionClickListener2(15, this));
                rootView.findViewById(R.id.txtMob2).setOnClickListener(new ClickDispatcher5(15, this));


                // Reached only after every step above succeeds; a JSONException turns the
                // loader off in the catch below.
                presenter.listener.setLoading(false);

                // Runs last, after the loader is off, with the subcategory details read at the
                // start.
                BrandPresenter.bindBrandDetails(rootView, presenter, requestId, subCategoryId, brandId, subCatDetails);
            } catch (JSONException e) {
                // Any missing key or index lands here. Views already updated stay as they are.
                e.printStackTrace();
                presenter.listener.setLoading(false);
                Toast.makeText(BrandPresenter.getActivity(presenter).getApplicationContext(), "Could not load details", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
