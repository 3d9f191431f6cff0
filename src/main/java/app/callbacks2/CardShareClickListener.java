/*
 * Handles a share tap on a detail page by preparing what the share needs. It sets the activity's
 * share text for the stored language and builds a detail link from the district and the encoded
 * brand name. If no image URL was given, it requests a slider image for the brand's subcategory
 * and hands the brand name, city text, registration number and link to ShareImageCallback.
 * Otherwise it loads the given image with Picasso into a DetailShareCallback target that receives
 * the owner and the link.
 */
package app.callbacks2;
import com.elverel.stepupgujarat.activity.ProductDetailCallback;

import android.view.View;

import app.network.ApiClient;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DetailShareCallback;
import com.squareup.picasso.Picasso;

public final class CardShareClickListener implements View.OnClickListener {
    public final ProductDetailCallback owner;
    public final String district;
    public final String imageUrl;

    @Override
    public void onClick(View v) {
        DetailPageActivity detPa = owner.activity;
        // Language codes 3, 2 and 1 each pick a different share text resource; any other code
        // leaves the activity's earlier shareText unchanged.
        if (detPa.preferences.getLanguage(detPa.getApplicationContext())==3)
            detPa.shareText = detPa.getResources().getString(R.string.text_play_store);
        else if (detPa.preferences.getLanguage(detPa.getApplicationContext())==2)
            detPa.shareText = detPa.getResources().getString(R.string.txt_play_hindi);
        else if (detPa.preferences.getLanguage(detPa.getApplicationContext())==1)
            detPa.shareText = detPa.getResources().getString(R.string.txt_play_gujju);
        String brandRef = "https://www.cards.example/card-detail?distric=" + district + "&name=" + detPa.encodedName;
        // An empty image URL means there is nothing to load directly, so an image is requested
        // from the server for the subcategory instead.
        if (imageUrl.equalsIgnoreCase("")) {
            // Turns the plus-encoded name back into spaces, e.g. "Blue+Cafe" becomes "Blue Cafe".
            String brandName = detPa.encodedName.replaceAll("\\+", " ");
            String brandCityName = owner.cityVillageId + " ( " + owner.address + " ) ";
            DetailPageActivity detailPageActivity = owner.activity;
            String brandCategory = detailPageActivity.subCategoryId;
            String registrationNo = owner.registrationNo;
            ApiClient.getService().getHomeSliderImage(brandCategory).enqueue(new ShareImageCallback(detailPageActivity, brandName, brandCityName, registrationNo, brandRef));
        } else {
            // The bar is shown before the asynchronous Picasso load starts; this listener never
            // hides it itself.
            owner.activity.progressBar.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(imageUrl)
                    .into(new DetailShareCallback(owner, brandRef));
        }
    }

    public CardShareClickListener(ProductDetailCallback owner, String district, String imageUrl) {
        this.owner = owner;
        this.district = district;
        this.imageUrl = imageUrl;
    }
}
